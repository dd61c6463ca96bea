/*
 * Exercises the remaining screens. These are the chapter pager built from the yoga table with its
 * banner and interstitial, the rate screen, the more-apps grid opened by back, and the store
 * links. Links are checked by the action and data of the next started intent. onlyWebLinksOpen
 * turns on activity checking and registers a resolver only for the https listings. Market links
 * then fail to start, and the tests can see the web fallback.
 */
package in.ralvevia.achal.wbcs_question_paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.quiz.MoreAppsActivity;
import app.quiz.QuestionDatabaseHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Package id placed in the store listing URLs this app opens for itself.
     */
    static final String PACKAGE = "in.ralvevia.achal.wbcs_question_paper";

    @Before
    public void resetSharedHelper() {
        // Clears the static helper so no instance left by another test is reused.
        QuestionDatabaseHelper.instance = null;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Compares only action and data. Callers check flags or categories on the returned intent
     * themselves.
     */
    static Intent started(android.app.Activity activity, Intent expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getAction(), intent.getAction());
        assertEquals(expected.getData(), intent.getData());
        return intent;
    }

    static View page(SwipeNav swipe, int position) {
        // instantiateItem returns the page's fragment. Its view is read after the test has idled
        // the main looper.
        return ((Fragment) swipe.pagerAdapter.instantiateItem(swipe.viewPager, position)).getView();
    }

    static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /** Leaves only https links resolvable, as on a phone with no store app. */
    static void onlyWebLinksOpen() {
        // With checkActivities on, startActivity throws for intents no activity resolves. Only the
        // two https listings below resolve, so market links fail.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // This app's listing and the one the grid's position 3 links to.
        for (String id : new String[] {PACKAGE, "com.example.publisher.rabindrasamagra"}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(view("https://play.google.com/store/apps/details?id=" + id), browser);
        }
    }

    @Test
    public void chaptersPageThroughTheChapterTable() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_chapters);
        ActivityController<SwipeNav> controller = Robolectric.buildActivity(SwipeNav.class, shadowOf(main).getNextStartedActivity()).setup();
        SwipeNav swipe = controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals("Chapters", swipe.getTitle().toString());
        ViewPager pager = swipe.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        // Titles number pages from 1: position 0 gives 1 and position 2 gives 3.
        assertEquals("অধ্যায় 1", pager.getAdapter().getPageTitle(0));
        assertEquals("অধ্যায় 3", pager.getAdapter().getPageTitle(2));
        assertEquals("Rivers of Bengal", text(page(swipe, 0), R.id.heading));
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("Local government", text(page(swipe, 2), R.id.heading));
        assertEquals("Panchayats govern villages; municipalities govern towns and cities.", text(page(swipe, 2), R.id.subject));

        // The page count follows the table.
        ContentValues row = new ContentValues();
        row.put("heading", "New chapter");
        row.put("subject", "Added");
        // The row goes straight into the yoga table with no adapter notification. getCount still
        // returns 4, so it follows the table rather than a count fixed at setup.
        QuestionDatabaseHelper.getInstance(swipe).getWritableDatabase().insert("yoga", null, row);
        assertEquals(4, pager.getAdapter().getCount());

        // A recreated screen keeps its pages, the page shown, its title and its ads.
        swipe = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        pager = swipe.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Chapters", swipe.getTitle().toString());

        // The banner shows once loaded; leaving shows the interstitial, whose dismissal closes the screen.
        View banner = swipe.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner is at least as tall as a smart banner for this screen.
        assertTrue(banner.getHeight() >= AdSize.SMART_BANNER.getHeightInPixels(swipe));
        swipe.finish();
        assertNull(swipe.interstitialAd);
        assertTrue(swipe.isFinishing());
    }

    @Test
    public void interstitialThatFailsToShowStillCloses() {
        SwipeNav swipe = Robolectric.setupActivity(SwipeNav.class);
        // The fake ad keeps the callback the load callback installs and reports a failure as soon
        // as show is called. finish must still clear the ad and close the screen.
        new SwipeAdLoadCallback(new SwipeNav.SwipeAdCallbacks(swipe)).onAdLoaded(new InterstitialAd() {
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError());
            }
        });
        swipe.finish();
        assertNull(swipe.interstitialAd);
        assertTrue(swipe.isFinishing());
    }

    @Test
    public void rateOpensTheStoreListing() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_rate);
        RateNav rate = Robolectric.buildActivity(RateNav.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Rate this app", rate.getTitle().toString());
        rate.findViewById(R.id.button2).performClick();
        Intent market = started(rate, view("market://details?id=" + PACKAGE));
        // All three flags are set on the market intent, and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT,
                market.getFlags());
    }

    @Test
    public void backOpensMoreAppsWhoseButtonsWork() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onBackPressed();
        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        GridView grid = more.findViewById(R.id.grid);
        // 29 apps in the grid; position 28 is the last one.
        assertEquals(29, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(28, null, grid);
        assertEquals("প্রার্থনার সময়", text(cell, R.id.grid_text));
        assertEquals(R.drawable.promo_prayer_time, shadowOf(((ImageView) cell.findViewById(R.id.logo)).getDrawable()).getCreatedFromResId());

        // Position 3 opens that app's market listing.
        grid.performItemClick(cell, 3, 0);
        started(more, view("market://details?id=com.example.publisher.rabindrasamagra"));
        more.findViewById(R.id.rateme).performClick();
        started(more, view("market://details?id=" + PACKAGE));
        more.findViewById(R.id.exitBtn).performClick();
        // The exit button starts the home screen rather than finishing the app.
        Intent home = started(more, new Intent(Intent.ACTION_MAIN));
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        more.findViewById(R.id.cancelBtn).performClick();
        assertTrue(more.isFinishing());

        MoreAppsActivity again = Robolectric.setupActivity(MoreAppsActivity.class);
        // Unlike MainActivity, back here finishes the activity.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void storeLinksFallBackToTheWebWithoutAStoreApp() {
        onlyWebLinksOpen();
        RateNav rate = Robolectric.setupActivity(RateNav.class);
        rate.findViewById(R.id.button2).performClick();
        started(rate, view("https://play.google.com/store/apps/details?id=" + PACKAGE));

        MoreAppsActivity more = Robolectric.setupActivity(MoreAppsActivity.class);
        GridView grid = more.findViewById(R.id.grid);
        // A null view is enough; the click is handled by position.
        grid.performItemClick(null, 3, 0);
        started(more, view("https://play.google.com/store/apps/details?id=com.example.publisher.rabindrasamagra"));
    }

    @Test
    public void storeDialogOpensTheWebListing() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_store);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog always opens the https listing with hl=en, even when market links would
        // resolve, as they do in this test.
        started(main, view("https://play.google.com/store/apps/details?id=" + PACKAGE + "&hl=en"));
    }
}
