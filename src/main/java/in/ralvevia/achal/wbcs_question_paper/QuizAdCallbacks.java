package in.ralvevia.achal.wbcs_question_paper;

// Gives the interstitial ad callbacks access to QuizActivity
class QuizAdCallbacks {
    final QuizActivity activity;
    QuizAdCallbacks(QuizActivity activity) {
        this.activity = activity;
    }
}
