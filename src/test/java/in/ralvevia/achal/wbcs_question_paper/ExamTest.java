/*
 * Drives the exam and practice-quiz screens through MainActivity, its menu and its home list, on
 * the bundled questions. It covers the exam setup fragment and highscore, the timed exam and its
 * countdown, restoring an exam after recreation, and the practice quiz with and without a chosen
 * category. Each test clears the shared QuestionDatabaseHelper first. The helpers read view text,
 * list what a spinner shows, and answer by clicking the radio button at answerNo - 1 and then
 * confirming.
 */
package in.ralvevia.achal.wbcs_question_paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import app.quiz.Question;
import app.quiz.QuestionDatabaseHelper;
import app.quiz.QuizStartFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    @Before
    public void resetSharedHelper() {
        // instance is a static field that outlives a single test. Clearing it means no helper left
        // by another test is reused.
        QuestionDatabaseHelper.instance = null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> items(SpinnerAdapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // toString is what the spinner shows; for CategoryItem that is its name.
            items.add(adapter.getItem(i).toString());
        }
        return items;
    }

    static ActivityController<QuizActivityExam> exam(String category, String count) {
        // MainActivity is set up first because its onCreate prepares the database the exam reads.
        Robolectric.setupActivity(MainActivity.class);
        // The question count travels as a string, as the setup fragment sends it.
        Intent intent = new Intent().putExtra("extraCategoryName", category).putExtra("noOfQuestions", count);
        return Robolectric.buildActivity(QuizActivityExam.class, intent).setup();
    }

    /** Chooses the option numbered answerNo (1-4) and confirms it. */
    static void answer(QuizActivityExam exam, int answerNo) {
        ((RadioButton) exam.radioGroup.getChildAt(answerNo - 1)).performClick();
        // The first click on confirm checks the chosen option. Later clicks move on with Next or
        // Finish.
        exam.confirmButton.performClick();
    }

    @Test
    public void examSetupStartsTheExamAndKeepsAHigherScore() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_exam);
        // The fragment transaction commits asynchronously, so the looper runs before the fragment
        // is looked up.
        ShadowLooper.idleMainLooper();
        QuizStartFragment start = (QuizStartFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertEquals("Highscore: 0", text(main, R.id.text_view_highscore));
        assertEquals(List.of("General Knowledge", "Science"), items(start.categorySpinner.getAdapter()));
        assertEquals(List.of("10", "20", "30", "40", "50"), items(start.noOfQuestionsSpinner.getAdapter()));

        main.findViewById(R.id.button_start_quiz).performClick();
        // The fragment starts the exam for a result. receiveResult below replies to that same
        // request.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QuizActivityExam.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("General Knowledge", started.intent.getStringExtra("extraCategoryName"));
        assertEquals("10", started.intent.getStringExtra("noOfQuestions"));

        // 7 beats the starting 0, so both the field and the label change.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("extraScore", 7));
        assertEquals("Highscore: 7", text(main, R.id.text_view_highscore));
        // A lower score, a cancelled result and another request code leave it.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("extraScore", 3));
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent().putExtra("extraScore", 9));
        // Called directly with request code 2. The unchanged highscore shows the fragment ignores
        // results for other requests.
        start.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("extraScore", 9));
        assertEquals(7, start.highscore);

        // A new start reads the kept highscore.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        shadowOf(again).clickMenuItem(R.id.menu_exam);
        ShadowLooper.idleMainLooper();
        assertEquals("Highscore: 7", text(again, R.id.text_view_highscore));
    }

    @Test
    public void timedExamScoresAndReturnsTheScore() {
        QuizActivityExam exam = exam("General Knowledge", "10").get();
        assertEquals("Question: 1/10", text(exam, R.id.text_view_question_count));
        // The first tick comes just after the start, so 30 s shows floored as 00:29.
        assertEquals("00:29", text(exam, R.id.text_view_countdown));
        Set<Integer> ids = new HashSet<>();
        for (Question question : exam.questionList) {
            ids.add(question.id);
        }
        // Set equality shows the ten asked questions are ids 1 to 10 with none repeated.
        assertEquals(Set.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), ids);

        // Confirm with nothing chosen changes nothing.
        exam.confirmButton.performClick();
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
        assertFalse(exam.answered);

        // answerNo is 1-based, matching the option buttons at answerNo - 1.
        int right = exam.currentQuestion.answerNo;
        answer(exam, right);
        assertEquals("Score: 1", text(exam, R.id.text_view_score));
        assertEquals("Answer " + right + " is correct", text(exam, R.id.text_view_answer));
        // After confirming, every option is coloured: the right one green, the other three red.
        for (int k = 1; k <= 4; k++) {
            RadioButton option = (RadioButton) exam.radioGroup.getChildAt(k - 1);
            assertEquals(k == right ? Color.GREEN : Color.RED, option.getCurrentTextColor());
        }
        assertEquals("Next", exam.confirmButton.getText().toString());

        // A wrong answer scores nothing.
        exam.confirmButton.performClick();
        // answerNo % 4 + 1 is the next option, wrapping 4 to 1, so it is never the right one. For
        // example, 2 gives 3 and 4 gives 1.
        answer(exam, exam.currentQuestion.answerNo % 4 + 1);
        assertEquals(1, exam.score);

        // questionNumber is 1-based. Two questions are done here (one right, one wrong), and
        // answering questions 3 to 10 right adds 8, for a final score of 9.
        while (exam.questionNumber < 10) {
            exam.confirmButton.performClick();
            answer(exam, exam.currentQuestion.answerNo);
        }
        assertEquals("Finish", exam.confirmButton.getText().toString());
        // Finish returns the score as extraScore with RESULT_OK and closes the exam.
        exam.confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(exam).getResultCode());
        assertEquals(9, shadowOf(exam).getResultIntent().getIntExtra("extraScore", -1));
        assertTrue(exam.isFinishing());
    }

    @Test
    public void countdownTurnsRedUnderTenSecondsAndTimeOutChecksTheAnswer() {
        QuizActivityExam exam = exam("Science", "10").get();
        // Science has four questions, so asking for 10 gives 4: the total is capped by what the
        // category holds.
        assertEquals(4, exam.totalQuestions);
        TextView countdown = exam.findViewById(R.id.text_view_countdown);
        // Setting remainingMillis and calling updateTimerText directly tests the boundary without
        // waiting. 10000 ms shows 00:10 in the normal colour, while 9999 ms floors to 00:09 and
        // turns red.
        exam.remainingMillis = 10000;
        exam.updateTimerText();
        assertEquals("00:10", countdown.getText().toString());
        assertFalse(countdown.getCurrentTextColor() == Color.RED);
        exam.remainingMillis = 9999;
        exam.updateTimerText();
        assertEquals("00:09", countdown.getText().toString());
        assertEquals(Color.RED, countdown.getCurrentTextColor());

        // Running 30 s of the looper lets the countdown expire. The timeout checks the question
        // with nothing chosen: it is marked answered, scores nothing and reveals the right option.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(exam.answered);
        assertEquals("00:00", countdown.getText().toString());
        assertEquals(0, exam.score);
        assertEquals("Answer " + exam.currentQuestion.answerNo + " is correct", text(exam, R.id.text_view_answer));
    }

    @Test
    public void recreatedExamKeepsItsState() {
        ActivityController<QuizActivityExam> controller = exam("General Knowledge", "10");
        QuizActivityExam exam = controller.get();
        answer(exam, exam.currentQuestion.answerNo);
        // Confirming again moves to question 2, which is not yet answered.
        exam.confirmButton.performClick();
        // Five seconds pass, so the saved remainingMillis is lower than at the start of question
        // 2.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        List<Question> list = exam.questionList;
        String question = text(exam, R.id.text_view_question);
        long timeLeft = exam.remainingMillis;

        // recreate saves instance state, destroys the activity and builds a new one from that
        // state.
        QuizActivityExam restored = controller.recreate().get();
        assertEquals(list.size(), restored.questionList.size());
        for (int i = 0; i < list.size(); i++) {
            assertEquals(list.get(i).id, restored.questionList.get(i).id);
        }
        assertEquals(2, restored.questionNumber);
        assertEquals(1, restored.score);
        assertFalse(restored.answered);
        // 100 ms of tolerance covers time that passes while recreating.
        assertEquals(timeLeft, restored.remainingMillis, 100);
        assertEquals(question, text(restored, R.id.text_view_question));
        assertEquals("Question: 2/10", text(restored, R.id.text_view_question_count));
        assertEquals("Score: 1", text(restored, R.id.text_view_score));
        assertEquals(restored.currentQuestion.option4, restored.option4Button.getText().toString());
    }

    @Test
    public void practiceQuizAsksTheChosenCategory() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        // Row 1 is the Science category. Tapping it starts the question list screen, whose intent
        // is discarded, and the quiz opened next asks that category's four questions.
        shadowOf((ListView) main.findViewById(R.id.list)).performItemClick(1);
        shadowOf(main).getNextStartedActivity();
        shadowOf(main).clickMenuItem(R.id.menu_quiz);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class, intent).setup();
        QuizActivity quiz = controller.get();
        assertEquals(4, quiz.totalQuestions);
        assertEquals("Question: 1/4", text(quiz, R.id.text_view_question_count));
        // The practice timer starts longer than the exam's 30 s, and its first tick has already
        // shown.
        assertEquals("02:29", text(quiz, R.id.text_view_countdown));
        ((RadioButton) quiz.radioGroup.getChildAt(quiz.currentQuestion.answerNo - 1)).performClick();
        quiz.confirmButton.performClick();
        assertEquals(1, quiz.score);
        assertEquals("Next", quiz.confirmButton.getText().toString());

        // A recreated quiz shows the answered question again.
        String question = text(quiz, R.id.text_view_question);
        QuizActivity restored = controller.recreate().get();
        assertEquals(question, text(restored, R.id.text_view_question));
        assertEquals(restored.currentQuestion.option1, restored.option1Button.getText().toString());
        assertEquals("Question: 1/4", text(restored, R.id.text_view_question_count));
        assertEquals("Score: 1", text(restored, R.id.text_view_score));
        assertEquals("Next", restored.confirmButton.getText().toString());
    }

    @Test
    public void practiceQuizWithNoCategoryClosesWithNoScore() {
        Robolectric.setupActivity(MainActivity.class);
        // No row was tapped, so no category was chosen. The quiz finishes at once with RESULT_OK
        // and a score of 0.
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        assertTrue(quiz.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(quiz).getResultCode());
        assertEquals(0, shadowOf(quiz).getResultIntent().getIntExtra("extraScore", -1));
    }
}
