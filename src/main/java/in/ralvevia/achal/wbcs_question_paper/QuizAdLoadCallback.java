/*
 * Receives the outcome of an interstitial ad load for the activity held by a QuizAdCallbacks. A
 * loaded ad is stored in that activity's interstitialAd field with a QuizAdShowCallback attached,
 * and a failed load clears the field.
 */
package in.ralvevia.achal.wbcs_question_paper;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class QuizAdLoadCallback extends InterstitialAdLoadCallback {
    public final QuizAdCallbacks owner;

    public QuizAdLoadCallback(QuizAdCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        owner.activity.interstitialAd = interstitialAd;
        Log.i("MyActivity", "onAdLoaded");
        // The show callback keeps this object so it can reach the same activity later.
        owner.activity.interstitialAd.setFullScreenContentCallback(new QuizAdShowCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("MyActivity", loadAdError.getMessage());
        owner.activity.interstitialAd = null;
    }
}
