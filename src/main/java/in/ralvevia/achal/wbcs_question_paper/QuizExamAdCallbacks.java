package in.ralvevia.achal.wbcs_question_paper;

// Gives the interstitial ad callbacks access to QuizActivityExam
class QuizExamAdCallbacks {
    final QuizActivityExam activity;
    QuizExamAdCallbacks(QuizActivityExam activity) {
        this.activity = activity;
    }
}
