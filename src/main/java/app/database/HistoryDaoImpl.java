/*
 * Maps rows of the History table to and from EntityHistory objects over one RoomDatabase. The
 * constructor builds each insert adapter, delete adapter and reusable statement once, bound to
 * that database. insertHistory runs the skip-on-conflict insert adapter inside a transaction, and
 * getAllHistory walks a cursor over every row to build the entity list. The abort-on-conflict
 * insert adapter and the delete statements keyed on id, which and total row count are held in
 * fields alongside.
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

import com.alrelio.lyracss.sqlite.entity.EntityHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDaoImpl implements HistoryDao {
  // Database that every adapter and statement is bound to; it also opens the transactions and runs
  // the queries below.
  public final RoomDatabase __db;

  // Binds columns in the order id, content, formula, result, which; a row whose key already exists
  // is skipped rather than raising an error.
  public final EntityInsertionAdapter<EntityHistory> __insertIgnoreAdapterOfEntityHistory;

  // Same binding as the ignore adapter, but a key conflict aborts the statement and surfaces as an
  // exception.
  public final EntityInsertionAdapter<EntityHistory> __insertAbortAdapterOfEntityHistory;

  // Deletes by primary key alone; the other fields of the passed entity play no part.
  public final EntityDeletionOrUpdateAdapter<EntityHistory> __deleteOrUpdateAdapterOfEntityHistory;

  // Single-row delete by id; the statement object is reused between calls.
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Trims rows of one which value once the table as a whole grows past a threshold.
  public final SharedSQLiteStatement __preparedStmtOfDeleteOld;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByWhich;

  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertIgnoreAdapterOfEntityHistory = new EntityInsertionAdapter<EntityHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `History` (`id`,`content`,`formula`,`result`,`which`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityHistory value) {
        stmt.bindLong(1, value.id);
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        if (value.formula == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.formula);
        }
        if (value.result == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.result);
        }
        stmt.bindLong(5, value.which);
      }
    };
    this.__insertAbortAdapterOfEntityHistory = new EntityInsertionAdapter<EntityHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `History` (`id`,`content`,`formula`,`result`,`which`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityHistory value) {
        stmt.bindLong(1, value.id);
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        if (value.formula == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.formula);
        }
        if (value.result == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.result);
        }
        stmt.bindLong(5, value.which);
      }
    };
    this.__deleteOrUpdateAdapterOfEntityHistory = new EntityDeletionOrUpdateAdapter<EntityHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `History` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityHistory value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM History WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters are threshold, which and offset; the count covers all rows regardless of
        // which. Example: with 600 rows and arguments 500, 2, 100, rows of which 2 ranked 101st to
        // 1100th by descending id are deleted, keeping the 100 newest; with 500 rows or fewer
        // nothing goes.
        final String _query = "DELETE  FROM History WHERE (SELECT count(id) FROM History )> ? AND id in (SELECT id FROM History WHERE which=? ORDER BY id DESC LIMIT 1000  OFFSET ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByWhich = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose which matches the bound value.
        final String _query = "DELETE  FROM History WHERE which=? ";
        return _query;
      }
    };
  }

  // No type converters are needed because every column maps to a long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<EntityHistory> getAllHistory() {
    final String _sql = "SELECT * FROM History";
    // The query takes no bind arguments, hence the zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room refuses this blocking read while a coroutine-based transaction is open on the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name and throw if a column is missing, so the order
      // of SELECT * columns does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfWhich = CursorUtil.getColumnIndexOrThrow(_cursor, "which");
      // Sized to the row count up front so the list never has to grow.
      final List<EntityHistory> _result = new ArrayList<EntityHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntityHistory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpContent;
        // Text columns may hold NULL, so each is checked with isNull before getString.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpFormula;
        if (_cursor.isNull(_cursorIndexOfFormula)) {
          _tmpFormula = null;
        } else {
          _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
        }
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final int _tmpWhich;
        _tmpWhich = _cursor.getInt(_cursorIndexOfWhich);
        // Constructor arguments follow the column order id, content, formula, result, which.
        _item = new EntityHistory(_tmpId,_tmpContent,_tmpFormula,_tmpResult,_tmpWhich);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the statement goes back to Room's
      // pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertHistory(final EntityHistory... historys) {
    // Same coroutine-transaction check as the read path.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity in input order; an entity skipped by the conflict rule
      // yields -1.
      List<Long> _result = __insertIgnoreAdapterOfEntityHistory.insertAndReturnIdsList(historys);
      // Marked successful only after every insert ran; an exception skips this line and the
      // transaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits if marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }
}
