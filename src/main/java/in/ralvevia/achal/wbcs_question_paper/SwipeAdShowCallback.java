package in.ralvevia.achal.wbcs_question_paper;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callbacks for the interstitial SwipeNav shows from finish().
 */
public class SwipeAdShowCallback extends FullScreenContentCallback {
    public final SwipeAdLoadCallback loadCallback;

    public SwipeAdShowCallback(SwipeAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        // Calls SwipeNav.finish() again. interstitialAd was cleared when the ad was shown, so this
        // call closes the activity rather than showing the ad again.
        loadCallback.owner.activity.finish();

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad was failed to show.");
        // Cleared first, so that finish() closes the activity instead of showing the ad again.
        loadCallback.owner.activity.interstitialAd = null;
        loadCallback.owner.activity.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        loadCallback.owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
