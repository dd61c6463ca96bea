/*
 * Spinner adapter over a fixed String array that keeps ArrayAdapter's default row views and
 * centres their text in both the closed spinner and the dropdown list.
 */
package app.quiz;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CountAdapter extends ArrayAdapter<String> 
{
  public CountAdapter(QuizStartFragment fragStart, Context context, int resource, String[] objects) 
  {
    super(context, resource, objects);
  }
  public View getDropDownView(int position, View convertView, ViewGroup parent) 
  {
    View view = super.getDropDownView(position, convertView, parent);
    // Works only when the row layout given as resource has a TextView with id text1, as the stock
    // spinner layouts do.
    TextView textView1 = view.findViewById(android.R.id.text1);
		textView1.setGravity(Gravity.CENTER);
		return view;
  }
  public View getView(int position, View convertView, ViewGroup parent) 
  {
    View view = super.getView(position, convertView, parent);
    TextView textView1 = view.findViewById(android.R.id.text1);
		textView1.setGravity(Gravity.CENTER);
		return view;
  }
}
