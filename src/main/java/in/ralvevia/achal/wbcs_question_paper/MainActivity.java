/*
 * Runs the question database preparation on every onCreate, before any fragment is added, and
 * keeps at most one fragment in main_container by replacing it. Menu items either swap the
 * fragment (home, exam) or start another activity, and the store item opens a dialog.
 */
package in.ralvevia.achal.wbcs_question_paper;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.quiz.HomeFragment;
import app.quiz.MoreAppsActivity;
import app.quiz.QuestionDatabaseHelper;
import app.quiz.QuizStartFragment;

import base.BaseNavActivity;

import java.io.IOException;

/**
 * The launcher. It copies the bundled database before any screen queries it, shows the home list,
 * and opens the other screens from its menu. Back opens the exit screen.
 */
public class MainActivity extends BaseNavActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        QuestionDatabaseHelper myDbHelper = new QuestionDatabaseHelper(this);
        // This runs on recreation too, and before showFragment, so fragments are only ever added
        // after preparation has returned.
        try {
            myDbHelper.prepareDatabase();
        } catch (IOException ioe) {
            // The IOException becomes an Error that nothing here catches, so the app stops rather
            // than opening screens over an unprepared database.
            throw new Error("Unable to create database");
        }

        // After recreation the fragment manager has already restored the fragment that was
        // showing. Adding HomeFragment again would replace it with a fresh home list.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        }
    }

    public void showFragment(Fragment fragment) {
        // replace removes whatever is in the container, and no back-stack entry is added. commit
        // runs later on the main thread and throws IllegalStateException if called after state has
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true is what makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // ExamTest clicks menu_exam and menu_quiz, and ScreensTest clicks menu_chapters, menu_rate
        // and menu_store, through this dispatch.
        int id = item.getItemId();
        if (id == R.id.menu_home) {
            showFragment(new HomeFragment());
        } else if (id == R.id.menu_exam) {
            showFragment(new QuizStartFragment());
        } else if (id == R.id.menu_quiz) {
            startActivity(new Intent(this, QuizActivity.class));
        } else if (id == R.id.menu_chapters) {
            // SwipeNav sets its pager up only when this extra names the page to open.
            startActivity(new Intent(this, SwipeNav.class).putExtra("com.example.gitabengali._ID", "0"));
        } else if (id == R.id.menu_rate) {
            startActivity(new Intent(this, RateNav.class));
        } else if (id == R.id.menu_store) {
            // ScreensTest expects the positive button to open the web store listing for this
            // package with hl=en.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.store_message)
                    .setPositiveButton(R.string.store_button, new StoreLinkClickListener(new MainActivityDialogHolder(this)))
                    .show();
        } else {
            // Only ids not handled above reach the superclass, whose result is returned. Every
            // handled id returns true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this activity. It stays under
        // MoreAppsActivity, whose cancel button finishes only itself.
        startActivity(new Intent(this, MoreAppsActivity.class));
    }

    // Gives the store dialog's button access to this activity
    static class MainActivityDialogHolder {
        /**
         * Read by StoreLinkClickListener when the dialog button is clicked.
         */
        final MainActivity activity;
        MainActivityDialogHolder(MainActivity activity) {
            this.activity = activity;
        }
    }
}
