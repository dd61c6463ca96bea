/*
 * Created on each bind by SubjectListAdapter with the row position, so every click reads the
 * question at that position from the adapter's list at click time.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * Remembers the clicked row by saving its question under "com.example.gitabengali._IDD".
 */
public class SubjectClickListener implements View.OnClickListener {
    public final SubjectListAdapter adapter;
    public final int position;

    public SubjectClickListener(SubjectListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Store the question of the clicked item
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(adapter.context.getApplicationContext());
        String question = (String) adapter.questions.get(position);
        System.out.println("selected = " + question);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("com.example.gitabengali._IDD", question);
        // apply writes asynchronously, and each click overwrites the value saved by the previous
        // one under the same key.
        editor.apply();

        v.setSelected(true);

    }

}
