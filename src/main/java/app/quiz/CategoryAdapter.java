/*
 * Spinner adapter for CategoryItem values that keeps the stock ArrayAdapter views, which show each
 * item's toString text, and only centres that text, both in the closed spinner through getView and
 * in each dropdown row through getDropDownView.
 */
package app.quiz;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CategoryAdapter extends ArrayAdapter<CategoryItem>
{

public View getDropDownView(int position, View convertView, ViewGroup parent) 
{
View view = super.getDropDownView(position, convertView, parent);
// The layout passed as resource must hold a TextView with id text1.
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

public CategoryAdapter(QuizStartFragment fragStart, Context context, int resource, List<CategoryItem> objects)
{
super(context, resource, objects);
}	

}
