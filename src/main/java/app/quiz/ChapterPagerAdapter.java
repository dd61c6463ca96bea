/*
 * Supplies one ChapterFragment page per row of the yoga table in the bundled question database.
 * The page count is the number of subject rows. getItem first makes sure the asset database has
 * been copied, then reads all headings and all subjects through the shared helper and hands the
 * pair at its position to the new fragment.
 */
package app.quiz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.IOException;
import java.util.ArrayList;

@SuppressLint("Range")
public class ChapterPagerAdapter extends FragmentStatePagerAdapter {

    public Context context;

    public ChapterPagerAdapter(FragmentManager fm, Context c) {

        super(fm);
        context = c;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are a fixed prefix plus the 1-based page number, so position 0 shows 1 and
        // position 4 shows 5.
        return "অধ্যায় "+(position+1);
    }

    @Override
    public int getCount() {
        // The count is simply the number of rows returned, so every subject row counts, duplicates
        // and null values included.
        QuestionDatabaseHelper dbHelper =  QuestionDatabaseHelper.getInstance(context);
        // Query the subjects of the "yoga" table
        SQLiteDatabase db = dbHelper.getWritableDatabase();

            String query = "SELECT subject FROM yoga";

        String[] selectionArgs = {};
        Cursor cursor = db.rawQuery(query, selectionArgs);
        // Holds the subject names
        ArrayList<String> subjectCollection = new ArrayList<>();

        // Collect the subject names from the cursor
        while (cursor.moveToNext()) {
            String subjectName = cursor.getString(cursor.getColumnIndex("subject"));

            subjectCollection.add(
                    subjectName
            );

        }

        // Close the cursor to free resources
        cursor.close();

        return subjectCollection.size();
    }

    @SuppressLint("Range")
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Both lists are filled from separate queries in the order rows come back, and the pair
        // for a page is taken from the same index of each.
        ArrayList<String> headingNameCollection = new ArrayList<>();
        ArrayList<String> subjectNameCollection = new ArrayList<>();

        // Copy the bundled database on first use, then open it
        QuestionDatabaseHelper db = new QuestionDatabaseHelper(context);
        try {
            // Copies the bundled file into the databases directory only if it is not already
            // there.
            db.prepareDatabase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }

        try {
            // Opens the copied file read-only on this throwaway helper and closes it right away;
            // an open failure propagates as SQLException, and the queries below use the singleton
            // helper instead.
            db.openDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        db.close();

        try {
            // The singleton helper opens the same file name in the same directory, so it reads the
            // copy prepared above.
            QuestionDatabaseHelper dbHelper = QuestionDatabaseHelper.getInstance(context);
            // Query the headings of the "yoga" table
            SQLiteDatabase database = dbHelper.getWritableDatabase();

            String query = "SELECT heading FROM yoga";

            String[] selectionArgs = {};
            Cursor cursor = database.rawQuery(query, selectionArgs);

            // With no rows, only a toast is shown and the list stays empty; headings[position]
            // then throws ArrayIndexOutOfBoundsException.
            if (cursor.getCount() == 0) {
                Toast.makeText(context, "No Data to show", Toast.LENGTH_LONG).show();
            } else {
                // Collect the headings from the cursor
                while (cursor.moveToNext()) {
                    String headingName = cursor.getString(cursor.getColumnIndex("heading"));

                    headingNameCollection.add(
                            headingName
                    );

                }

            }
            // Close the cursor to free resources
            cursor.close();
        } finally {
        }

        try {
            QuestionDatabaseHelper dbHelper = QuestionDatabaseHelper.getInstance(context);
            // Query the subjects of the "yoga" table
            SQLiteDatabase database = dbHelper.getWritableDatabase();

            String query = "SELECT subject FROM yoga";

            String[] selectionArgs = {};
            Cursor cursor = database.rawQuery(query, selectionArgs);

            // Same empty-table handling as the headings query, so an empty table shows the toast
            // twice.
            if (cursor.getCount() == 0) {
                Toast.makeText(context, "No Data to show", Toast.LENGTH_LONG).show();
            } else {
                // Collect the subject names from the cursor
                while (cursor.moveToNext()) {
                    String subjectName = cursor.getString(cursor.getColumnIndex("subject"));

                    subjectNameCollection.add(
                            subjectName
                    );

                }

            }
            // Close the cursor to free resources
            cursor.close();
        } finally {
        }
        // toArray yields Object arrays, hence the String casts below; each holds one entry per
        // row.
        Object[] headings = headingNameCollection.toArray();
        Object[] subjects = subjectNameCollection.toArray();


        ChapterFragment fragment = new ChapterFragment();
        Bundle bundle = new Bundle();
        // Keys object1 and object2 carry this page's heading and subject; with three rows,
        // position 2 gets the third heading and third subject.
        bundle.putString("object1", (String) headings[position]);
        bundle.putString("object2", (String) subjects[position]);

        fragment.setArguments(bundle);

        return fragment;
    }
}
