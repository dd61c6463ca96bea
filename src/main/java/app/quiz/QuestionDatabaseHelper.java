/*
 * Manages a question database shipped in the app's assets: prepareDatabase copies the asset into
 * the databases directory when it is missing, openDatabase opens that copy read-only, and
 * getInstance returns one shared helper that reaches the same file through SQLiteOpenHelper.
 * onCreate adds nothing, as the tables come from the copied file.
 */
package app.quiz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class QuestionDatabaseHelper extends SQLiteOpenHelper {
    public static QuestionDatabaseHelper instance;
    /**
     * Parent directory of the database path plus a slash, so the file name can be appended
     * directly.
     */
    public String databaseDir = null;
    public final Context context;
    public SQLiteDatabase database;

    // Copies the bundled database from the assets if it is not there yet
    public void prepareDatabase() throws IOException {
        File database = this.context.getDatabasePath(this.databaseDir + "wbcs_question_paper_5.db");
        boolean usable = false;
        // Any existing file is kept as is, so a copy already present is not refreshed here.
        if (database.exists()) {
            usable = true;
        } else {
            File dbDir = database.getParentFile();
            if (!dbDir.exists()) {
                // Missing parent directories are created first because FileOutputStream does not
                // create them.
                dbDir.mkdirs();
            }
        }

        if (!usable) {
            try {
                this.copyDatabase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }

    }

    public QuestionDatabaseHelper(Context context) {
        super(context, "wbcs_question_paper_5.db", null, 1);
        this.context = context;
        this.databaseDir = context.getDatabasePath("wbcs_question_paper_5.db").getParent() + "/";
    }

    public static synchronized QuestionDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new QuestionDatabaseHelper(context.getApplicationContext());
        }

        return instance;
    }

    public void onCreate(SQLiteDatabase db) {
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The superclass gets version 1, so this runs only once that number is raised; copy errors
        // are printed, not rethrown.
        if (newVersion > oldVersion) {
            try {
                this.copyDatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public final void copyDatabase() throws IOException {
        InputStream is = this.context.getAssets().open("wbcs_question_paper_5.db");
        String dbName = this.databaseDir + "wbcs_question_paper_5.db";
        OutputStream os = new FileOutputStream(dbName);
        // Streams the asset in 1024-byte chunks over any existing file at the target path.
        byte[] buffer = new byte[1024];

        int length;
        while((length = is.read(buffer)) > 0) {
            os.write(buffer, 0, length);
        }

        os.flush();
        os.close();
        is.close();
    }

    public synchronized void close() {
        // Closes the read-only handle from openDatabase, if there is one, before the helper's own
        // connection.
        if (this.database != null) {
            this.database.close();
        }

        super.close();
    }

    public void openDatabase() {
        String mPath = this.databaseDir + "wbcs_question_paper_5.db";
        this.database = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READONLY);
    }
}
