/*
 * Countdown for QuizActivity: every tick saves the remaining milliseconds and redraws the timer
 * text, and when time runs out it saves zero, redraws once more and calls checkAnswer.
 */
package app.quiz;

import android.os.CountDownTimer;

import in.ralvevia.achal.wbcs_question_paper.QuizActivity;

public class QuizTimer extends CountDownTimer {
    public final QuizActivity activity;

    public QuizTimer(QuizActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.remainingMillis = millisUntilFinished;
        activity.updateTimerText();
    }


    @Override
    public void onFinish() {
        // Zero is stored explicitly since the final tick still leaves a positive remainder.
        activity.remainingMillis = 0;
        activity.updateTimerText();
        QuizActivity.checkAnswer(activity);
    }
}
