package in.ralvevia.achal.wbcs_question_paper;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callbacks for an interstitial loaded through PujaAdLoadCallback. They reach the
 * activity through loadCallback.owner.
 */
public class PujaAdShowCallback extends FullScreenContentCallback {
    public final PujaAdLoadCallback loadCallback;

    public PujaAdShowCallback(PujaAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        // Dismissal is the point where the owning activity is finished. By then
        // onAdShowedFullScreenContent has already cleared its interstitialAd.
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
