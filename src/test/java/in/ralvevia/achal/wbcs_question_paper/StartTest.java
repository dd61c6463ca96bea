/*
 * Starts the home activity under Robolectric and checks its title and the exact rows its list
 * adapter returns. It then recreates the activity and checks that the container holds a single
 * child, with the shared helper's static field cleared before each test.
 */
package in.ralvevia.achal.wbcs_question_paper;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ListView;

import app.quiz.QuestionDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void resetSharedHelper() {
        // The field is static, so a value left here by an earlier test in the same run would
        // otherwise persist.
        QuestionDatabaseHelper.instance = null;
    }

    /** Starts the app and prints what its first screen holds: the README's start command. */
    @Test
    public void homeListsEachCategoryOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Runs tasks queued on the main looper, so work posted during setup has run before the
        // views are read.
        ShadowLooper.idleMainLooper();
        ListView list = activity.findViewById(R.id.list);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i));
        }
        System.out.println("Screen: " + activity.getTitle() + "\nCategories: " + rows);
        assertEquals("Exam Question Bank", activity.getTitle().toString());
        // List.equals compares the lists element by element, so this check also fixes the order
        // and rejects a repeated category.
        assertEquals(Arrays.asList("General Knowledge", "Science"), rows);

        // A recreated home screen still shows the list once.
        activity = controller.recreate().get();
        // Idles again after recreation, so queued work has run before the container is counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fragment12)).getChildCount());
    }
}
