package app.database;

import androidx.room.RoomDatabase;

/** The caller's RoomDatabase for the tests: one table, item (name). Room builds ItemDatabase_Impl. */
public abstract class ItemDatabase extends RoomDatabase {
}
