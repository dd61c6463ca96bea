/*
 * Checks the screen that lists a category's questions. Tapping a row in the home list starts Puja,
 * whose title, question list and recycler rows come from that category's rows in the database.
 * Tapping a question row stores its text in the default shared preferences and selects the row.
 * Finishing goes through the loaded interstitial. A category with no rows gives a toast and an
 * empty list.
 */
package in.ralvevia.achal.wbcs_question_paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.QuestionDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    @Before
    public void resetSharedHelper() {
        // Clears the static helper so no instance left by another test is reused.
        QuestionDatabaseHelper.instance = null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tappedCategoryOpensItsQuestionsNumbered() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        // Row 1 is Science, the second category.
        shadowOf((ListView) main.findViewById(R.id.list)).performItemClick(1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Puja.class.getName(), intent.getComponent().getClassName());

        Puja puja = Robolectric.buildActivity(Puja.class, intent).setup().get();
        // The action bar title is the chosen category.
        assertEquals("Science", puja.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("What is H2O commonly called?", "Which organ pumps blood through the body?",
                "What force pulls objects towards the Earth?", "Which is the closest star to the Earth?"), puja.questions);
        RecyclerView list = puja.findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        // Setup has laid the list out, so a holder exists for position 1. Its number reads "2.",
        // so shown numbers are position + 1.
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2.", text(second, R.id.qid));
        assertEquals("Which organ pumps blood through the body?", text(second, R.id.courseName));
        assertEquals("Heart", text(second, R.id.subName));
        assertEquals("Kidney", text(second, R.id.courseNam2));
        assertEquals("Heart", text(second, R.id.courseNam3));
        assertEquals(View.VISIBLE, puja.findViewById(R.id.adView).getVisibility());

        // Tapping a row remembers its question.
        second.performClick();
        // The row's question text is stored under this key in the default shared preferences.
        assertEquals("Which organ pumps blood through the body?", PreferenceManager.getDefaultSharedPreferences(puja)
                .getString("com.example.gitabengali._IDD", null));
        assertTrue(second.isSelected());

        // Leaving shows the loaded interstitial; its dismissal closes the screen.
        puja.finish();
        // finish shows the loaded ad first. The field is null afterwards, and the activity is
        // still finishing.
        assertNull(puja.interstitialAd);
        assertTrue(puja.isFinishing());
    }

    @Test
    public void categoryWithNoRowsShowsToastAndEmptyList() {
        // The category preference is set directly, with no tap in MainActivity, to open Puja on a
        // category that has no rows.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("com.example.publisher.gitabengali._ID", "History").commit();
        Puja puja = Robolectric.setupActivity(Puja.class);
        assertEquals("No Data to show", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) puja.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
