/*
 * Maps EntityBook objects to and from the Book table through Room: prepared adapters bind entity
 * fields into numbered placeholders, and getAllBooks reads cursor columns found by name. The
 * boolean origin field is stored as the integer 1 or 0 and read back as nonzero-is-true. Each
 * insert opens its own transaction on the shared database, and the read returns rows sorted by id.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alrelio.lyracss.sqlite.entity.EntityBook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BookDaoImpl implements BookDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<EntityBook> insertAbortAdapter;

  public final EntityInsertionAdapter<EntityBook> insertIgnoreAdapter;

  public final EntityDeletionOrUpdateAdapter<EntityBook> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<EntityBook> updateAdapter;

  public final SharedSQLiteStatement updateNameIconStatement;

  public final SharedSQLiteStatement incrementScoreStatement;

  public final SharedSQLiteStatement deleteByIdStatement;

  public BookDaoImpl(RoomDatabase database) {
    this.database = database;
    // The column order id, name, icon, origin, score fixes placeholder positions 1 to 5 for the
    // bind routine below.
    this.insertAbortAdapter = new EntityInsertionAdapter<EntityBook>(database) {
      @Override
      public String createQuery() { return "INSERT OR ABORT INTO `Book` (`id`,`name`,`icon`,`origin`,`score`) VALUES (?,?,?,?,?)"; }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityBook entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getIcon());
        }
        final int _tmp;
        // SQLite has no boolean type, so origin is stored as 1 for true and 0 for false.
        _tmp = entity.isOrigin() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, entity.score);
      }
    };
    // Binds exactly as the abort adapter does; only the conflict clause differs.
    this.insertIgnoreAdapter = new EntityInsertionAdapter<EntityBook>(database) {
      @Override
      public String createQuery() { return "INSERT OR IGNORE INTO `Book` (`id`,`name`,`icon`,`origin`,`score`) VALUES (?,?,?,?,?)"; }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityBook entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getIcon());
        }
        final int _tmp;
        _tmp = entity.isOrigin() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, entity.score);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<EntityBook>(database) {
      @Override
      public String createQuery() { return "DELETE FROM `Book` WHERE `id` = ?"; }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityBook entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    // Six placeholders: five for the SET list and a sixth repeating the id for the WHERE clause,
    // so a book with id 4 rewrites row 4.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<EntityBook>(database) {
      @Override
      public String createQuery() { return "UPDATE OR ABORT `Book` SET `id` = ?,`name` = ?,`icon` = ?,`origin` = ?,`score` = ? WHERE `id` = ?"; }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityBook entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getIcon());
        }
        final int _tmp;
        _tmp = entity.isOrigin() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, entity.score);
        stmt.bindLong(6, entity.getId());
      }
    };
    // Changes only name and icon of one book, leaving origin and score as stored.
    this.updateNameIconStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() { return "UPDATE Book SET name= ?, icon= ?  WHERE id = ?"; }
    }
;
    // Adds one to score inside SQLite, so no prior read of the current value is needed; a score of
    // 5 becomes 6.
    this.incrementScoreStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() { return "UPDATE Book SET score= score+1  WHERE id = ?"; }
    }
;
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() { return "DELETE FROM Book WHERE id = ?"; }
    }
;
  }

  /**
   * Reports no externally supplied type converters; the only conversion here, for origin, is
   * written inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns all books ascending by id as a new list, empty when the table has no rows; the cursor
   * is closed and the pooled query released in the finally block even on failure.
   */
  @Override
  public List<EntityBook> getAllBooks() {
    final String _sql = "SELECT * FROM Book ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Positions are found by name once; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final List<EntityBook> _result = new ArrayList<EntityBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntityBook _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final boolean _tmpOrigin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOrigin);
        // Any nonzero stored value counts as true, not just 1, so a stored 2 still reads as origin
        // true.
        _tmpOrigin = _tmp != 0;
        final long _tmpScore;
        _tmpScore = _cursor.getLong(_cursorIndexOfScore);
        // The constructor takes origin second, ahead of name and icon, which differs from the
        // column order used when binding.
        _item = new EntityBook(_tmpId,_tmpOrigin,_tmpName,_tmpIcon,_tmpScore);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts the batch in one transaction; conflicting books are skipped rather than failed, and
   * each skipped one gets -1 at its argument position in the returned list.
   */
  @Override
  public List<Long> insertBooks(EntityBook... books) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      List<Long> _result = this.insertIgnoreAdapter.insertAndReturnIdsList(books);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Inserts one book and returns its new row ID. Under the abort rule a conflict throws, the
   * transaction is never marked successful, and endTransaction in the finally block rolls it back.
   */
  @Override
  public long insertBook(EntityBook book) {
    this.database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = this.insertAbortAdapter.insertAndReturnId(book);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }
}
