/*
 * Lists each distinct quiz category from the question database and opens the next screen for the
 * tapped one. When the view is created it enlarges the cursor window, has a helper prepare and
 * open the database, then queries through the helper's shared instance and fills a plain list
 * adapter. A tap saves the category name in default preferences and passes the row's id to the
 * started activity.
 */
package app.quiz;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import in.ralvevia.achal.wbcs_question_paper.Puja;
import in.ralvevia.achal.wbcs_question_paper.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class CategoryListFragment extends Fragment
{

@SuppressLint("Range")
@Override
public void onViewCreated(View view, Bundle savedInstanceState)
{ 
 	// enlarge the cursor window to 100 MB so large rows can be read
 	try 
	{
    // The field is private and static, so it needs setAccessible and a null target; if reflection
    // fails the trace is printed and the default window size stays in effect.
    Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
    field.setAccessible(true);
    field.set(null, 1024 * 1024 * 100); 
  } 
	catch (Exception e) 
	{
    e.printStackTrace();
  }
 	ArrayList<String> categoryNames = new ArrayList<>();
  ListView listView = view.findViewById(R.id.list);
  QuestionDatabaseHelper myDbHelper = new QuestionDatabaseHelper(getContext());
  try 
	{
    myDbHelper.prepareDatabase();
  } 
	catch (IOException ioe) 
  {
    // An IOException from preparing the database becomes an Error, so nothing below runs without
    // the database in place.
    throw new Error("Unable to create database");
  }
  try 
	{
    myDbHelper.openDatabase();
  } 
	catch (SQLException sqle) 
	{
    throw sqle;
  }
  myDbHelper.close();
  // Queries go through the shared instance, not through myDbHelper, closed above.
  QuestionDatabaseHelper dbHelper = QuestionDatabaseHelper.getInstance(getContext());
  SQLiteDatabase db = dbHelper.getReadableDatabase();
	Cursor c;
	try 
	{
    String[] selectionArgs = new String[]{};
    // Yields one row per distinct category, ordered by an _id taken from that category's rows.
    String sql = "SELECT category FROM quiz_questions GROUP BY category ORDER BY _id";
    c = db.rawQuery(sql, selectionArgs);
    if (c.getCount() == 0) 
		{
      // With no rows the list gets no adapter and stays empty; only the toast tells the user.
      Toast.makeText(getActivity(), "No Data to show", Toast.LENGTH_LONG).show();	
    } 
		else 
		{
     	while (c.moveToNext()) 
		 	{
	    	String category = c.getString(c.getColumnIndex("category"));
       categoryNames.add(category);
     	}
     	ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, categoryNames);
     	listView.setAdapter(adapter);
    }
    c.close();
  } 
	finally 	{ }
  listView.setOnItemClickListener
	(
		new AdapterView.OnItemClickListener() 
  	{
    	@Override
    	public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
		 	{
      	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
				String output = (String) parent.getItemAtPosition(position);
       	SharedPreferences.Editor editor = prefs.edit();
       	// The preference under this key holds the category name, while the intent extra with the
       	// same key below holds the row id.
       	editor.putString("com.example.publisher.gitabengali._ID", output);
       	editor.apply();
      	v.setSelected(true);
      	Intent intent = new Intent(getActivity(), Puja.class);
       	// For an ArrayAdapter the id equals the position, so tapping the third row sends "2".
       	String chapterValue  = String.valueOf(id);
       	intent.putExtra("com.example.publisher.gitabengali._ID", chapterValue);	
			 	startActivity(intent);
    	}
  	}
	);
	getActivity().setTitle(getString(R.string.app_name));
}
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
{
 	return inflater.inflate(R.layout.nav_list_layout, container, false);
}
}
