package in.ralvevia.achal.wbcs_question_paper;

// Gives the interstitial ad callbacks access to Puja
class PujaAdCallbacks {
    final Puja activity;
    PujaAdCallbacks(Puja activity) {
        this.activity = activity;
    }
}
