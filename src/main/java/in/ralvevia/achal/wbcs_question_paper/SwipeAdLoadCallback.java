/*
 * Receives the outcome of the interstitial load started in SwipeNav.onCreate. A loaded ad is
 * stored in the activity's interstitialAd field with a SwipeAdShowCallback attached. A failed load
 * clears the field, so SwipeNav.finish() then closes the screen directly.
 */
package in.ralvevia.achal.wbcs_question_paper;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SwipeAdLoadCallback extends InterstitialAdLoadCallback {
    public final SwipeNav.SwipeAdCallbacks owner;

    public SwipeAdLoadCallback(SwipeNav.SwipeAdCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        owner.activity.interstitialAd = interstitialAd;
        Log.i("MyActivity", "onAdLoaded");
        owner.activity.interstitialAd.setFullScreenContentCallback(new SwipeAdShowCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("MyActivity", loadAdError.getMessage());
        owner.activity.interstitialAd = null;
    }
}
