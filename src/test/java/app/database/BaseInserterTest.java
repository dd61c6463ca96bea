/*
 * Tests BaseInserter by subclassing it with an INSERT into a fresh in-memory ItemDatabase for each
 * test, so no rows carry over. The tests pin down how statements are shared. insert goes through
 * acquire and release. The first acquire takes the cached statement and sets inUse, and a second
 * acquire while it is held gets a separate statement. Only releasing the cached statement clears
 * inUse. They also check that a bind that throws still releases, and that acquire refuses to run
 * on the main thread unless main-thread queries were allowed.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseInserterTest {
    /**
     * Robolectric runs tests on the main thread, so every test but the last allows main-thread
     * queries. Passing false lets acquire's thread check fire.
     */
    static BaseInserter<String> inserter(boolean allowMainThreadQueries) {
        RoomDatabase.Builder<ItemDatabase> builder = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ItemDatabase.class);
        if (allowMainThreadQueries) {
            builder.allowMainThreadQueries();
        }
        return new BaseInserter<String>(builder.build()) {
            @Override
            public String createSql() {
                // One placeholder, which bind fills at index 1, since SQLite parameter indexes
                // start at 1.
                return "INSERT INTO item (name) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, String item) {
                statement.bindString(1, item);
            }
        };
    }

    @Test
    public void insertsEachItemThroughOneCachedStatement() {
        BaseInserter<String> inserter = inserter(true);
        inserter.insert("first");
        // The statement left after the first insert is the cached one. Seeing the same object
        // after the second insert shows it was reused, not compiled again.
        SupportSQLiteStatement cached = inserter.statement;
        inserter.insert("second");
        assertSame(cached, inserter.statement);
        assertFalse(inserter.inUse.get());

        List<String> names = new ArrayList<>();
        // ORDER BY rowid gives the rows in insert order, first then second.
        try (Cursor cursor = inserter.database.query("SELECT name FROM item ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        assertEquals(List.of("first", "second"), names);
    }

    @Test
    public void aCallerThatFindsItInUseGetsAFreshStatement() {
        BaseInserter<String> inserter = inserter(true);
        SupportSQLiteStatement cached = inserter.acquire();
        SupportSQLiteStatement fresh = inserter.acquire();
        assertNotSame(cached, fresh);
        // Releasing the extra statement leaves inUse set, because only the cached statement's
        // release clears it.
        inserter.release(fresh);
        assertTrue(inserter.inUse.get());
        inserter.release(cached);
        assertFalse(inserter.inUse.get());
    }

    @Test
    public void aFailedBindStillReleasesTheStatement() {
        BaseInserter<String> inserter = inserter(true);
        // bindString throws IllegalArgumentException for null. The next assertion checks that
        // insert still released the cached statement.
        assertThrows(IllegalArgumentException.class, () -> inserter.insert(null));
        assertFalse(inserter.inUse.get());
    }

    @Test
    public void acquireOnTheMainThreadThrows() {
        assertThrows(IllegalStateException.class, () -> inserter(false).acquire());
    }
}
