/*
 * Hands out a compiled statement for createSql, reusing one cached instance while it is free and
 * compiling a throwaway one while it is held; each acquire pairs with one release.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SqlStatementCache {
  public final RoomDatabase database;

  public final AtomicBoolean inUse = new AtomicBoolean(false);
  public abstract String createSql();
  public volatile SupportSQLiteStatement statement;

  public SqlStatementCache(RoomDatabase database) {
    this.database = database;
  }

  // Reuses the cached statement unless it is already in use
  public SupportSQLiteStatement acquire() {
    database.assertNotMainThread();
    // Atomic claim of the cached statement, which is compiled lazily on its first use.
    if (inUse.compareAndSet(false, true)) {
      if (statement == null) {
        statement = database.compileStatement(createSql());
      }
      return statement;
    }

    return database.compileStatement(createSql());
  }

  public void release(SupportSQLiteStatement statement) {
    // Only the cached statement clears inUse; extra statements from the busy path leave the flag
    // alone.
    if (statement == this.statement) {
      inUse.set(false);
    }
  }
}
