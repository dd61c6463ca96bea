/*
 * Runs a timed multiple-choice quiz over every question of the saved category and returns the
 * score to the caller. A fresh start loads the rows into Question objects and calls
 * showNextQuestion. After recreation, the list, position, score, remaining time and answered flag
 * come from the saved Bundle instead. The confirm button drives a two-state cycle per question:
 * unanswered with a running QuizTimer, then answered once checkAnswer stops the timer, scores the
 * pick and colours the options through showAnswerFeedback. When the list is used up, the score
 * becomes the result and finish() runs, possibly showing an interstitial first.
 */
package in.ralvevia.achal.wbcs_question_paper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import base.BaseNavActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.quiz.Question;
import app.quiz.QuestionDatabaseHelper;
import app.quiz.QuizTimer;

public class QuizActivity extends BaseNavActivity {
    public InterstitialAd interstitialAd;
    public AdView adView;

    public TextView questionTextView;
    public TextView scoreTextView;
    public TextView questionCountTextView;
    public TextView categoryTextView;
    public TextView countdownTextView;

    public ColorStateList defaultOptionColor;
    public ColorStateList defaultTimerColor;

    public RadioGroup radioGroup;
    public RadioButton option1Button,option2Button,option3Button,option4Button;
    public TextView answerTextView;

    public Button confirmButton;

    public ArrayList<Question> questionList ;
    /**
     * Count of questions shown so far, which is also the 1-based number of the question on screen.
     * showNextQuestion reads index questionNumber and then increments it, so after the first call
     * it is 1 and currentQuestion is element 0.
     */
    public int questionNumber;
    public int totalQuestions;
    public Question currentQuestion;

    public int score;
    /**
     * False while the current question waits for a pick, true once checkAnswer has scored it. It
     * decides what the confirm button does and whether a restore restarts the timer.
     */
    public boolean answered;

    /**
     * Time left on the current question. It is reset to the full limit for each new question and
     * saved across recreation, so a restored timer starts from the stored value.
     */
    public long remainingMillis;

    /**
     * Per-question limit: 150000 ms is 150 seconds, which updateTimerText shows as "02:30".
     */
    private static final long TIMER_COUNTDOWN_MILLIS = 150000;

    /**
     * Bundle keys for the state written in onSaveInstanceState and read back in onCreate; both
     * methods must use the same keys.
     */
    private static final String KEY_SCORE = "keyScore";
    private static final String KEY_QUESTION_COUNT = "keyQuestionCount";
    private static final String KEY_MILLIS_LEFT = "keyMillisLeft";
    private static final String KEY_ANSWERED = "keyAnswered";
    private static final String KEY_QUESTION_LIST = "keyQuestionList";

    /**
     * The timer for the current question. It stays null after a restore into the answered state,
     * which is why onDestroy checks for null.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        //Defining Variables
        questionTextView = findViewById(R.id.text_view_question);
        scoreTextView = findViewById(R.id.text_view_score);
        questionCountTextView = findViewById(R.id.text_view_question_count);
        categoryTextView = findViewById(R.id.text_view_category);
        countdownTextView = findViewById(R.id.text_view_countdown);
        radioGroup = findViewById(R.id.radio_group);
        option1Button = findViewById(R.id.radio_button1);
        option2Button = findViewById(R.id.radio_button2);
        option3Button = findViewById(R.id.radio_button3);
        option4Button = findViewById(R.id.radio_button4);
        answerTextView = findViewById(R.id.text_view_answer);
        confirmButton = findViewById(R.id.button_confirm_next);

        questionTextView.setMovementMethod(new ScrollingMovementMethod());

        // Captured before any recolouring, so showNextQuestion can undo the red and green of the
        // feedback and updateTimerText can undo the red warning.
        defaultOptionColor = option1Button.getTextColors();
        defaultTimerColor = countdownTextView.getTextColors();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Same preference key as Puja, so the quiz covers the category that screen lists.
        String category = prefs.getString("com.example.publisher.gitabengali._ID","");

        categoryTextView.setText(category);

        // The Bundle is null only on a first start. A non-null Bundle means the activity is being
        // recreated, and the saved state is reused instead of querying again.
        if (savedInstanceState == null) {
            QuestionDatabaseHelper dbHelper = QuestionDatabaseHelper.getInstance(this);
            // Load every question of the chosen category
            ArrayList<Question> list = new ArrayList<>();
            // The handle is kept in the helper's shared database field as well as used for the
            // query here.
            dbHelper.database = dbHelper.getReadableDatabase();
            String[] selectionArgs = {String.valueOf(category)};
            // No ORDER BY is given, so the question order is whatever order SQLite returns the
            // matching rows in.
            Cursor cursor = dbHelper.database.query("quiz_questions", null, "category = ? ", selectionArgs, null, null, null);
            // moveToFirst is false for an empty result, so the do-while body never runs on zero
            // rows and the list stays empty.
            if (cursor.moveToFirst()) {
                do {
                    Question question = new Question();
                    question.id = cursor.getInt(cursor.getColumnIndex("_id"));
                    question.question = cursor.getString(cursor.getColumnIndex("question"));
                    question.option1 = cursor.getString(cursor.getColumnIndex("option1"));
                    question.option2 = cursor.getString(cursor.getColumnIndex("option2"));
                    question.option3 = cursor.getString(cursor.getColumnIndex("option3"));
                    question.option4 = cursor.getString(cursor.getColumnIndex("option4"));
                    question.answer = cursor.getString(cursor.getColumnIndex("answer"));
                    // answer_no is the 1-based number of the correct option, the value that
                    // checkAnswer and showAnswerFeedback compare against.
                    question.answerNo = cursor.getInt(cursor.getColumnIndex("answer_no"));
                    question.category = cursor.getString(cursor.getColumnIndex("category"));
                    list.add(question);
                } while (cursor.moveToNext());
            }
            cursor.close();
            questionList = list;
            totalQuestions = list.size();
            // With an empty list, totalQuestions is 0 and this call goes straight to its finishing
            // branch, returning a score of 0.
            showNextQuestion();
        } else {
            questionList = savedInstanceState.getParcelableArrayList(KEY_QUESTION_LIST);
            totalQuestions = questionList.size();
            questionNumber = savedInstanceState.getInt(KEY_QUESTION_COUNT);
            // questionNumber is 1-based, so the question on screen sits at index questionNumber -
            // 1; a saved count of 3 restores element 2.
            currentQuestion = questionList.get(questionNumber - 1);
            score = savedInstanceState.getInt(KEY_SCORE);
            remainingMillis = savedInstanceState.getLong(KEY_MILLIS_LEFT);
            answered = savedInstanceState.getBoolean(KEY_ANSWERED);
            questionTextView.setText(currentQuestion.question);
            option1Button.setText(currentQuestion.option1);
            option2Button.setText(currentQuestion.option2);
            option3Button.setText(currentQuestion.option3);
            option4Button.setText(currentQuestion.option4);
            questionCountTextView.setText("Question: " + questionNumber + "/" + totalQuestions);
            scoreTextView.setText("Score: " + score);

            // An unanswered question gets a new timer started from the saved remaining time. An
            // answered one gets no timer and only redraws the frozen time and the answer colours.
            if (!answered) {
                countDownTimer = new QuizTimer(this,remainingMillis, 1000).start();
            } else {
                updateTimerText();
                showAnswerFeedback();
            }
        }

        // Two-phase button. While the question is unanswered, it requires a checked option and
        // scores it. Once answered, it moves to the next question, or ends the quiz after the
        // last.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!answered) {
                    if (option1Button.isChecked() || option2Button.isChecked() || option3Button.isChecked() || option4Button.isChecked()) {
                        checkAnswer(QuizActivity.this);
                    } else {
                        Toast.makeText(QuizActivity.this, "Please select an answer", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showNextQuestion();
                }
            }
        });

        // The interstitial load waits for SDK initialization; until a load succeeds, the field
        // stays null and finish() closes directly.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        AdRequest adRequest = new AdRequest.Builder().build();

                        InterstitialAd.load(QuizActivity.this, getString(R.string.interstitial_adUnitId), adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                        // The interstitialAd reference stays null until
                                        // an ad is loaded.
                                        QuizActivity.this.interstitialAd = interstitialAd;
                                        Log.i("TAG", "onAdLoaded");

                                        // Each callback here fires only after finish() has shown
                                        // the ad. Clearing the field and calling finish() again is
                                        // what ends the activity.
                                        com.google.android.gms.ads.FullScreenContentCallback fullScreenContentCallback =
                                                new com.google.android.gms.ads.FullScreenContentCallback() {
                                                    @Override
                                                    public void onAdDismissedFullScreenContent() {
                                                        // Called when fullscreen content is dismissed.
                                                        // Set the reference to null so it isn't
                                                        // shown a second time.
                                                        QuizActivity.this.interstitialAd = null;
                                                        Log.d("TAG", "The ad was dismissed.");
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                        // Called when fullscreen content failed to show.
                                                        // Set the reference to null so it isn't
                                                        // shown a second time.
                                                        QuizActivity.this.interstitialAd = null;
                                                        Log.d("TAG", "The ad failed to show.");
                                                        // With the field null, this closes the screen.
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onAdShowedFullScreenContent() {
                                                        // Called when fullscreen content is shown.
                                                        Log.d("TAG", "The ad was shown.");
                                                    }
                                                };
                                        // interstitialAd here is the callback parameter shadowing
                                        // the field, the same object just stored in it.
                                        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        // Log the error
                                        Log.i("TAG", loadAdError.getMessage());
                                        // This callback declares no member of that name, so the
                                        // assignment clears the activity's field.
                                        interstitialAd = null;
                                    }
                                });
                    }
                });


        adView = findViewById(R.id.adView);
        // The banner gets its visibility and minimum height only after an ad has loaded.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                AdSize adSize = AdSize.SMART_BANNER;
                int adHeight = adSize.getHeightInPixels(QuizActivity.this);
                adView.setMinimumHeight(adHeight);
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Resets the colours and selection left by the previous answer. It then either shows the next
     * question with a fresh full-length timer or, once all questions have been shown, returns the
     * score.
     */
    public final void showNextQuestion() {

        option1Button.setTextColor(defaultOptionColor);
        option2Button.setTextColor(defaultOptionColor);
        option3Button.setTextColor(defaultOptionColor);
        option4Button.setTextColor(defaultOptionColor);
        radioGroup.clearCheck();

        // With 10 questions, calls with questionNumber 0 to 9 show elements 0 to 9, and the call
        // with questionNumber 10 takes the else branch.
        if (questionNumber < totalQuestions) {
            currentQuestion = questionList.get(questionNumber);

            questionTextView.setText(currentQuestion.question);
            option1Button.setText(currentQuestion.option1);
            option2Button.setText(currentQuestion.option2);
            option3Button.setText(currentQuestion.option3);
            option4Button.setText(currentQuestion.option4);
            answerTextView.setText(" ");

            questionNumber++;
            questionCountTextView.setText("Question: " + questionNumber + "/" + totalQuestions);
            answered = false;
            confirmButton.setText("Confirm");

            // Each new question restarts from the full limit; time left on the previous question
            // is not carried over.
            remainingMillis = TIMER_COUNTDOWN_MILLIS;
            // Within this class, this line runs only at a fresh start or from the button in the
            // answered state, after checkAnswer has already cancelled the previous timer.
            countDownTimer = new QuizTimer(this,remainingMillis, 1000).start();
        } else {
            Intent resultIntent = new Intent();
            // The caller reads the score under "extraScore". setResult comes before finish(), so
            // the result is already attached while an interstitial delays the actual close.
            resultIntent.putExtra("extraScore", score);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Marks the question answered first, stops its timer, compares the checked option's position
     * with answerNo, then shows the feedback. The button listener has already checked that an
     * option is selected.
     */
    public static void checkAnswer(QuizActivity activity) {
        activity.answered = true;

        activity.countDownTimer.cancel();

        RadioButton rbSelected = activity.findViewById(activity.radioGroup.getCheckedRadioButtonId());
        // The position in the group plus one gives the option number: the third button is child 2
        // and yields 3. This assumes the four buttons are the group's first children, in order.
        int answerNo = activity.radioGroup.indexOfChild(rbSelected) + 1;

        // Only a match updates the score and its label; a wrong pick leaves both unchanged.
        if (answerNo == activity.currentQuestion.answerNo) {
            activity.score++;
            activity.scoreTextView.setText("Score: " + activity.score);
        }

        activity.showAnswerFeedback();
    }

    /**
     * Colours every option red, then colours the one named by answerNo green and shows a matching
     * message. An answerNo outside 1 to 4 leaves all four red and the message unchanged.
     */
    public final void showAnswerFeedback() {
        option1Button.setTextColor(Color.RED);
        option2Button.setTextColor(Color.RED);
        option3Button.setTextColor(Color.RED);
        option4Button.setTextColor(Color.RED);

        switch (currentQuestion.answerNo) {
            case 1:
                option1Button.setTextColor(Color.GREEN);
                answerTextView.setText("Answer 1 is correct");
                break;
            case 2:
                option2Button.setTextColor(Color.GREEN);
                answerTextView.setText("Answer 2 is correct");
                break;
            case 3:
                option3Button.setTextColor(Color.GREEN);
                answerTextView.setText("Answer 3 is correct");
                break;
            case 4:
                option4Button.setTextColor(Color.GREEN);
                answerTextView.setText("Answer 4 is correct");
                break;
        }

        // questionNumber was already advanced when this question was shown, so on the last one it
        // equals totalQuestions and the button reads "Finish", as on question 10 of 10.
        if (questionNumber < totalQuestions) {
            confirmButton.setText("Next");
        } else {
            confirmButton.setText("Finish");
        }
    }

    /**
     * Converts remainingMillis to mm:ss by taking whole seconds first, then minutes and leftover
     * seconds: 95400 ms gives 95 s, shown as "01:35".
     */
    public final void updateTimerText() {
        int minutes = (int) (remainingMillis / 1000) / 60;
        int seconds = (int) (remainingMillis / 1000) % 60;

        String timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        countdownTextView.setText(timeFormatted);
        // Warn in red during the last ten seconds
        if (remainingMillis < 10000) {
            countdownTextView.setTextColor(Color.RED);
        } else {
            countdownTextView.setTextColor(defaultTimerColor);
        }
    }
    @Override
    public void finish() {

        // While an ad is loaded, this only shows it. The dismiss and show-failure callbacks call
        // finish() again once the field is null.
        if (interstitialAd != null) {
            interstitialAd.show(QuizActivity.this);
        } else {
            Log.d("TAG", "The Interstitial ad was not ready yet.");
            // The only call here that closes the activity. It is reached at once when no ad is
            // loaded, or from the ad callbacks after they clear the field.
            super.finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The timer is null after a restore into the answered state. Otherwise, cancelling stops a
        // countdown that would keep running after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SCORE, score);
        outState.putInt(KEY_QUESTION_COUNT, questionNumber);
        outState.putLong(KEY_MILLIS_LEFT, remainingMillis);
        outState.putBoolean(KEY_ANSWERED, answered);
        // Question must be Parcelable for this call. The saved list keeps its order, so
        // questionNumber points at the same question after restore.
        outState.putParcelableArrayList(KEY_QUESTION_LIST, questionList);
    }
}
