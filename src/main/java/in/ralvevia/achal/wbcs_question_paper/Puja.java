/*
 * Lists every question of one category from the question database as a scrolling list, with a
 * banner ad and an interstitial ad around it. onCreate reads the category from the default shared
 * preferences and uses it as the toolbar title. It starts the Mobile Ads SDK and the banner
 * request, prepares the database, and copies each matching row into seven parallel string lists
 * that go to SubjectListAdapter together. Closing goes through finish(): while an interstitial is
 * loaded it is shown first, and its dismiss or show-failure callback clears the field and calls
 * finish() again, which then closes the screen.
 */
package in.ralvevia.achal.wbcs_question_paper;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import base.BaseNavActivity;

import java.io.IOException;
import java.util.ArrayList;

import app.quiz.QuestionDatabaseHelper;
import app.quiz.SubjectListAdapter;

public class Puja extends BaseNavActivity {
    //Defining Variables
    public RecyclerView recyclerView;
    /**
     * Parallel lists filled row by row in onCreate. Position i of every list holds the same
     * database row, so all seven grow together and are passed to the adapter in this order.
     */
    public ArrayList<String> questionNumbers = new ArrayList<>();
    public ArrayList<String> questions = new ArrayList<>();
    public ArrayList<String> option1Texts = new ArrayList<>();
    public ArrayList<String> option2Texts = new ArrayList<>();
    public ArrayList<String> option3Texts = new ArrayList<>();
    public ArrayList<String> option4Texts = new ArrayList<>();
    public ArrayList<String> answerTexts = new ArrayList<>();
    /**
     * Set only by the interstitial load callback and cleared by the ad's dismiss or show-failure
     * callbacks. finish() checks it to decide whether to show the ad or close the screen.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;//Banner Ad

    @Override
    @SuppressLint("Range")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_layout);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Read under the same preference key as QuizActivity, so both screens work on the same
        // category. It becomes the toolbar title and the only argument of the query below.
        String category = prefs.getString("com.example.publisher.gitabengali._ID","");
        // Set up toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        // The title goes onto the action bar backed by the toolbar installed two lines above.
        getSupportActionBar().setTitle(category);

        // The interstitial is requested only after SDK initialization completes. Until then, and
        // whenever loading fails, the field stays null and finish() closes the screen directly.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        AdRequest adRequest = new AdRequest.Builder().build();

                        InterstitialAd.load(Puja.this,getString(R.string.interstitial_adUnitId), adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                        // The interstitialAd reference stays null until
                                        // an ad is loaded.
                                        Puja.this.interstitialAd = interstitialAd;
                                        Log.i("TAG", "onAdLoaded");

                                        // These callbacks link the ad back into finish(). The ad
                                        // is shown only from finish(), so each callback here runs
                                        // while the user is already leaving the screen.
                                        com.google.android.gms.ads.FullScreenContentCallback fullScreenContentCallback =
                                                new com.google.android.gms.ads.FullScreenContentCallback() {
                                                    @Override
                                                    public void onAdDismissedFullScreenContent() {
                                                        // Called when fullscreen content is dismissed.
                                                        // Set the reference to null so it isn't
                                                        // shown a second time.
                                                        Puja.this.interstitialAd = null;
                                                        Log.d("TAG", "The ad was dismissed.");
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                        // Called when fullscreen content failed to show.
                                                        // Set the reference to null so it isn't
                                                        // shown a second time.
                                                        Puja.this.interstitialAd = null;
                                                        Log.d("TAG", "The ad failed to show.");
                                                        // With the field null, this closes the screen.
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onAdShowedFullScreenContent() {
                                                        // Called when fullscreen content is shown.
                                                        Log.d("TAG", "The ad was shown.");
                                                    }
                                                };
                                        // Here interstitialAd is the callback parameter, which
                                        // shadows the field; it is the same object that was just
                                        // stored in the field.
                                        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        // Log the error
                                        Log.i("TAG", loadAdError.getMessage());
                                        // This callback declares no member of that name, so the
                                        // assignment clears the activity's field.
                                        interstitialAd = null;
                                    }
                                });
                    }
                });


        adView = findViewById(R.id.adView);
        // The banner is made visible and given a minimum height only once an ad has loaded. The
        // height is the smart banner size converted to pixels for this screen.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                AdSize adSize = AdSize.SMART_BANNER;
                int adHeight = adSize.getHeightInPixels(Puja.this);
                adView.setMinimumHeight(adHeight);
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request is sent at once; it does not wait for the SDK initialization above.
        adView.loadAd(adRequest);

        recyclerView = findViewById(R.id.recyclerView);

        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        // The helper is prepared and opened once before any query. This local helper is closed
        // straight after, and the query below gets its handle from getInstance instead.
        QuestionDatabaseHelper myDbHelper = new QuestionDatabaseHelper(this);
        try {

            myDbHelper.prepareDatabase();
        } catch (IOException ioe) {
            // A failed preparation is turned into an unchecked Error, so onCreate stops here and
            // nothing below runs.
            throw new Error("Unable to create database");
        }

        try {

            myDbHelper.openDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        myDbHelper.close();



        // Open the database
        SQLiteDatabase database = QuestionDatabaseHelper.getInstance(this).getWritableDatabase();
        // Rows of the saved category in ascending _id order; that order fixes the numbering built
        // in the loop below.
        Cursor cursor = database.rawQuery("SELECT * FROM quiz_questions WHERE category = ? ORDER BY _id", new String[] {String.valueOf(category)});

        // With no rows, only a toast is shown. The adapter below is still attached, with all seven
        // lists empty.
        if(cursor.getCount() == 0){
            Toast.makeText(this, "No Data to show", Toast.LENGTH_LONG).show();
        }
        else
        {
            // If the moveToNext() method returns TRUE, then execute the block of statements inside the while loop
            // The moveToNext() moves the cursor's pointer to the next row one at a time
            while (cursor.moveToNext()){
                // For the current row, retrieves the corresponding column data based on the column index and adds the data to the respective arraylists
                int questionNo = questions.size()+1;
                // The label is one more than the count of rows already added, so the first row
                // reads "1." and the third "3.". It counts rows, not _id values.
                questionNumbers.add(String.valueOf(questionNo) + ".");
                // getColumnIndex gives -1 for an absent column, and the @SuppressLint on onCreate
                // mutes the lint check for that. Each of these column names therefore has to exist
                // in quiz_questions.
                questions.add(cursor.getString(cursor.getColumnIndex("question")));
                option1Texts.add(cursor.getString(cursor.getColumnIndex("option1")));
                option2Texts.add(cursor.getString(cursor.getColumnIndex("option2")));
                option3Texts.add(cursor.getString(cursor.getColumnIndex("option3")));
                option4Texts.add(cursor.getString(cursor.getColumnIndex("option4")));
                answerTexts.add(cursor.getString(cursor.getColumnIndex("answer")));
            }
        }
        // Close the cursor
        cursor.close();

        // The seven lists are passed in this fixed order. The adapter gets references to the same
        // list objects, which are fully filled by this point.
        SubjectListAdapter subjectsRecyclerViewAdapter = new SubjectListAdapter(Puja.this,questionNumbers,questions,option1Texts,option2Texts,option3Texts,option4Texts,answerTexts);

        recyclerView.setAdapter(subjectsRecyclerViewAdapter);



    }

    @Override
    public void finish() {
        // While an ad is loaded, this only shows it. The activity closes later, from
        // onAdDismissedFullScreenContent or onAdFailedToShowFullScreenContent.
        if (interstitialAd != null) {
            interstitialAd.show(Puja.this);
        } else {
            Log.d("TAG", "The Interstitial ad was not ready yet.");
            // This is the only call in the class that actually closes the activity. It is reached
            // directly when no ad is loaded, or on the second pass from the ad callbacks after
            // they clear the field.
            super.finish();
        }
    }
}
