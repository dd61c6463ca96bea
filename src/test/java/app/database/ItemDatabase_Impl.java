/*
 * Supplies the open helper for ItemDatabase from the configured factory, context and name. At
 * schema version 1 it creates the single item table with a non-null name column. Upgrades and
 * clearAllTables do nothing, so a version change or a clear leaves the data as it is.
 */
package app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** What room-compiler would generate for ItemDatabase, written by hand. */
public class ItemDatabase_Impl extends ItemDatabase {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE item (name TEXT NOT NULL)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No table names are passed, so no table is tracked for invalidation.
        return new InvalidationTracker(this);
    }

    @Override
    public void clearAllTables() {
    }
}
