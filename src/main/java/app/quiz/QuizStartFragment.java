/*
 * Lets the user pick a category and a question count, shows the saved high score, and starts the
 * quiz activity for a result. onViewCreated fills the category spinner from the question table and
 * the count spinner from fixed values, and reads the high score from private preferences;
 * onActivityResult relies on the views set there and writes any better score back.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import in.ralvevia.achal.wbcs_question_paper.QuizActivityExam;
import in.ralvevia.achal.wbcs_question_paper.R;

import java.util.ArrayList;

public class QuizStartFragment extends Fragment
{
  public int highscore;
  public TextView highscoreView;
  public Spinner categorySpinner, noOfQuestionsSpinner;

	@Override
 	public void onActivityResult(int requestCode, int resultCode, Intent intent) 
	{
	  super.onActivityResult(requestCode, resultCode, intent);
	  // Request code 1 matches the code used when the start button launches the quiz.
	  if (requestCode == 1 && resultCode == Activity.RESULT_OK) 
		{
      int score = intent.getIntExtra("extraScore", 0);
	    // A score only replaces the stored value when strictly higher: with highscore 7, a score
	    // of 9 is saved while 7 or 5 is ignored; a missing extra counts as 0.
	    if (score > highscore) 
			{
		  	highscore = score;
			  highscoreView.setText("Highscore: " + highscore);
      	// The file name and key must stay the same as the ones read in onViewCreated.
      	SharedPreferences.Editor editor = getContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit();
      	editor.putInt("keyHighscore", highscore);
      	editor.apply();
			}
		}
	}

	@Override
 	public void onViewCreated(View view, Bundle bundle) 
	{
    highscoreView = view.findViewById(R.id.text_view_highscore);
    categorySpinner = view.findViewById(R.id.spinner_category);
		noOfQuestionsSpinner = view.findViewById(R.id.spinner_no_questions);
    categorySpinner.setOnItemSelectedListener
		(
			new AdapterView.OnItemSelectedListener() 
			{
    		// Choosing a category has no effect here; the start button reads the current selection
    		// when pressed.
    		@Override
      	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) 
				{
				}
				@Override
    		public void onNothingSelected(AdapterView<?> arg0) 
				{			}
			}
		);
    QuestionDatabaseHelper helper = QuestionDatabaseHelper.getInstance(getContext());
		ArrayList<CategoryItem> categories = new ArrayList<>();
		// The readable database is stored in the helper's shared database field before the query
		// uses it.
		helper.database = helper.getReadableDatabase();
		Cursor cursor = helper.database.rawQuery("SELECT category FROM quiz_questions GROUP BY category ORDER BY _id", null);
		// An empty table skips the loop and leaves the category spinner with no items.
		if (cursor.moveToFirst()) 
		{
    	do 
			{
      	CategoryItem category = new CategoryItem();
      	category.name = cursor.getString(cursor.getColumnIndex("category"));
      	categories.add(category);
    	} 
			while (cursor.moveToNext());
  	}
  	cursor.close();
   ArrayAdapter<CategoryItem> categoryAdapter = new CategoryAdapter(this, getContext(), android.R.layout.simple_spinner_item, categories);
   categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
   categorySpinner.setAdapter(categoryAdapter);
   SharedPreferences prefs = getContext().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
   highscore = prefs.getInt("keyHighscore", 0);
   highscoreView.setText("Highscore: " + highscore);
	 // Counts are passed on as text, so picking 20 sends the string "20" as noOfQuestions.
	 String[] questionCounts = new String[]{"10", "20", "30", "40", "50"};
   ArrayAdapter<String> countAdapter = new CountAdapter(this, getContext(), android.R.layout.simple_spinner_item, questionCounts);
   countAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
   noOfQuestionsSpinner.setAdapter(countAdapter);
   Button button = view.findViewById(R.id.button_start_quiz);
   button.setOnClickListener
	 (
		 new View.OnClickListener() 
		 {
     	@Override
     	public void onClick(View v) 
		 	{
      	CategoryItem selectedItem = (CategoryItem) categorySpinner.getSelectedItem();
      	String selectCatName = selectedItem.name;
				String selectedNoOfQuestion = noOfQuestionsSpinner.getSelectedItem().toString();
      	Intent intent = new Intent(getActivity(), QuizActivityExam.class);
				intent.putExtra("noOfQuestions", selectedNoOfQuestion);
				intent.putExtra("extraCategoryName", selectCatName);
				// Started for a result so the finished quiz can report its score to
				// onActivityResult.
				startActivityForResult(intent, 1);
     	}
		 }
	);
	}	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle saveInstState) 
	{
   	return inflater.inflate(R.layout.first_frag, parent, false);
	}
}
