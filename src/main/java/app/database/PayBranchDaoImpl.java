/*
 * Implements PayBranchDao against a Room database for the Pay_branch table. getAll reads every row
 * ordered by id and maps each one into an EntityPayBranch, while insertIgnoreAll and insertReplace
 * write rows through insertion adapters that the constructor builds once. Every adapter and
 * statement is bound to the single RoomDatabase passed in. Each write runs its adapter call inside
 * a transaction that commits only when setTransactionSuccessful is reached before endTransaction.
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

import com.alrelio.lyracss.sqlite.entity.EntityPayBranch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PayBranchDaoImpl implements PayBranchDao {
  public final RoomDatabase __db;

  // Binds to INSERT OR ABORT, so a row whose id already exists makes SQLite raise a constraint
  // error instead of writing anything.
  public final EntityInsertionAdapter<EntityPayBranch> __insertionAdapterOfEntityPayBranch;

  // Same bindings as the adapter above but with INSERT OR IGNORE, so a conflicting row is skipped
  // and reported as -1 by the insert-and-return calls.
  public final EntityInsertionAdapter<EntityPayBranch> __insertionAdapterOfEntityPayBranch_1;

  public final EntityDeletionOrUpdateAdapter<EntityPayBranch> __deletionAdapterOfEntityPayBranch;

  public final EntityDeletionOrUpdateAdapter<EntityPayBranch> __updateAdapterOfEntityPayBranch;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PayBranchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntityPayBranch = new EntityInsertionAdapter<EntityPayBranch>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Pay_branch` (`id`,`icon`,`name`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityPayBranch value) {
        stmt.bindLong(1, value.id);
        if (value.icon == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.icon);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        stmt.bindLong(4, value.type);
      }
    };
    this.__insertionAdapterOfEntityPayBranch_1 = new EntityInsertionAdapter<EntityPayBranch>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Pay_branch` (`id`,`icon`,`name`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityPayBranch value) {
        stmt.bindLong(1, value.id);
        if (value.icon == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.icon);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        stmt.bindLong(4, value.type);
      }
    };
    this.__deletionAdapterOfEntityPayBranch = new EntityDeletionOrUpdateAdapter<EntityPayBranch>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Pay_branch` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityPayBranch value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfEntityPayBranch = new EntityDeletionOrUpdateAdapter<EntityPayBranch>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Pay_branch` SET `id` = ?,`icon` = ?,`name` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityPayBranch value) {
        stmt.bindLong(1, value.id);
        if (value.icon == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.icon);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        stmt.bindLong(4, value.type);
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Pay_branch WHERE id = ?";
        return _query;
      }
    };
  }

  // Empty because every mapped column is a long, an int or a String, which need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<EntityPayBranch> getAll() {
    final String _sql = "SELECT * FROM Pay_branch ORDER BY id";
    // Borrows a pooled query with zero bind arguments; the release in the finally block returns it
    // to the pool even if mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null passes no cancellation signal; the
    // assertion above stops this blocking read from running inside a suspending transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order SELECT * returns them in does not matter, and
      // a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized from the row count; an empty table yields an empty list rather than null.
      final List<EntityPayBranch> _result = new ArrayList<EntityPayBranch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntityPayBranch _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // The constructor takes id, type, name, icon, which differs from the column order, so keep
        // these arguments aligned with it.
        _item = new EntityPayBranch(_tmpId,_tmpType,_tmpName,_tmpIcon);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertIgnoreAll(final EntityPayBranch... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One rowid per entity in argument order, -1 where a conflict made IGNORE skip the row; two
      // entities whose second reuses an existing id give [new rowid, -1], and no arguments give an
      // empty list.
      List<Long> _result = __insertionAdapterOfEntityPayBranch_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertReplace(EntityPayBranch entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On an id conflict the ABORT statement throws, setTransactionSuccessful is never reached,
      // endTransaction rolls back and the exception reaches the caller; otherwise the new rowid is
      // returned.
      long _result = __insertionAdapterOfEntityPayBranch.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
