/*
 * Countdown for QuizActivityExam: each tick stores the remaining milliseconds and refreshes the
 * timer text, and on expiry it stores zero, refreshes once more and runs checkAnswer.
 */
package app.quiz;

import android.os.CountDownTimer;

import in.ralvevia.achal.wbcs_question_paper.QuizActivityExam;

public class ExamTimer extends CountDownTimer {
    public final QuizActivityExam exam;

    public ExamTimer(QuizActivityExam exam, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.exam = exam;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        exam.remainingMillis = millisUntilFinished;
        exam.updateTimerText();
    }


    @Override
    public void onFinish() {
        // Zero is set here because the last tick leaves a positive remainder.
        exam.remainingMillis = 0;
        exam.updateTimerText();
        QuizActivityExam.checkAnswer(exam);
    }
}
