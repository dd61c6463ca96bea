/*
 * Inserts one item per call through the cached statement of SqlStatementCache, with subclasses
 * supplying createSql and bind.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class BaseInserter<T> extends SqlStatementCache {
  public abstract void bind(SupportSQLiteStatement statement, T item);
  public BaseInserter(RoomDatabase database) {
    super(database);
  }

  @SuppressWarnings("unchecked")
  public final void insert(T item) {
    final SupportSQLiteStatement statement = acquire();
    try {
      bind(statement, item);
      statement.executeInsert();
    } finally {
      // In finally, so a failing bind or insert still frees the cached statement.
      release(statement);
    }
  }
}
