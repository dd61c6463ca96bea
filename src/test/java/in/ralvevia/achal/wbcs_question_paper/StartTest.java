package in.ralvevia.achal.wbcs_question_paper;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import app.quiz.QuestionDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void resetSharedHelper() {
        QuestionDatabaseHelper.instance = null;
    }

    /** Starts the app and prints what its first screen holds: the README's start command. */
    @Test
    public void homeListsEachCategoryOnce() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        ListView list = activity.findViewById(R.id.list);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i));
        }
        System.out.println("Screen: " + activity.getTitle() + "\nCategories: " + rows);
        assertEquals("Exam Question Bank", activity.getTitle().toString());
        assertEquals(Arrays.asList("General Knowledge", "Science"), rows);
    }
}
