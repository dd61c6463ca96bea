/*
 * Hosts a ViewPager of chapter pages opened at the position passed in the intent, with a banner ad
 * and an interstitial ad shown on leaving. Startup initializes the Mobile Ads SDK and then loads
 * the interstitial through SwipeAdLoadCallback, which stores it in interstitialAd. finish() shows
 * that ad when one is present.
 */
package in.ralvevia.achal.wbcs_question_paper;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.quiz.ChapterPagerAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import base.BaseNavActivity;

public class SwipeNav extends BaseNavActivity {
    public ViewPager viewPager;
    public ChapterPagerAdapter pagerAdapter;
    /**
     * Set by SwipeAdLoadCallback when an ad loads and cleared when a load fails.
     * SwipeAdShowCallback clears it once the ad is shown or fails to show.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;

    /**
     * With an interstitial loaded, finish() shows it instead of closing. SwipeAdShowCallback
     * clears interstitialAd once it is shown and calls finish() again on dismissal, or clears it
     * and calls finish() when it fails to show; that call then reaches super.finish().
     */
    @Override
    public void finish() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The Interstitial ad was not ready yet.");
            super.finish();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_swipe);

        // The interstitial is requested only after initialization completes. If the user leaves
        // before then, finish() just closes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(SwipeNav.this, getString(R.string.interstitial_adUnitId), adRequest,
                        new SwipeAdLoadCallback(new SwipeAdCallbacks(SwipeNav.this)));
            }
        });

        adView = findViewById(R.id.adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                AdSize adSize = AdSize.SMART_BANNER;
                // Reserves the smart banner height measured for this screen as the view's minimum
                // height.
                int height = adSize.getHeightInPixels(SwipeNav.this);

                adView.setMinimumHeight(height);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Without this extra no adapter is attached and the pager stays empty. The extra is a
        // string holding the page index, and parseInt throws NumberFormatException if it is not a
        // number.
        if (getIntent().hasExtra("com.example.gitabengali._ID")) {
            final int position = Integer.parseInt(getIntent().getStringExtra("com.example.gitabengali._ID"));
            pagerAdapter = new ChapterPagerAdapter(getSupportFragmentManager(), this);
            viewPager = findViewById(R.id.pager);
            // Posting runs this from the main thread's message queue after onCreate returns.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setAdapter(pagerAdapter);
                    int cur = viewPager.getCurrentItem();
                    // A recreated pager has already restored the page that was shown.
                    if (savedInstanceState == null && cur != position) {
                        viewPager.setCurrentItem(position);
                    }

                }
            });
        }
        setTitle(R.string.allList);
    }

    // Gives the interstitial ad callbacks access to this activity
    static class SwipeAdCallbacks {
        final SwipeNav activity;
        SwipeAdCallbacks(SwipeNav activity) {
            this.activity = activity;
        }
    }

}
