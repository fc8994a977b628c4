/*
 * Implements PayCategoryDao on a Room database for the Pay_category table. The constructor builds
 * each statement adapter once against the shared RoomDatabase. Every write method runs one adapter
 * call inside a transaction, and getAll maps each row, ordered by id, into an EntityPayCategory by
 * column name. The insert methods choose between an INSERT OR ABORT and an INSERT OR IGNORE
 * adapter, and update uses an UPDATE OR IGNORE adapter keyed on id. A transaction commits only if
 * setTransactionSuccessful runs before endTransaction, so an exception from an adapter rolls back
 * the whole call.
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

import com.alrelio.lyracss.sqlite.entity.EntityPayCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PayCategoryDaoImpl extends PayCategoryDao {
  public final RoomDatabase __db;

  // INSERT OR ABORT adapter, used only by insertAbort.
  public final EntityInsertionAdapter<EntityPayCategory> __insertionAdapterOfEntityPayCategory;

  // INSERT OR IGNORE adapter, shared by insertAndReturnIds and insert.
  public final EntityInsertionAdapter<EntityPayCategory> __insertionAdapterOfEntityPayCategory_1;

  public final EntityDeletionOrUpdateAdapter<EntityPayCategory> __deletionAdapterOfEntityPayCategory;

  // UPDATE OR IGNORE adapter used by update; a row whose change would break a constraint is left
  // as it was, with no error raised.
  public final EntityDeletionOrUpdateAdapter<EntityPayCategory> __updateAdapterOfEntityPayCategory;

  public final EntityDeletionOrUpdateAdapter<EntityPayCategory> __updateAdapterOfEntityPayCategory_1;

  public final SharedSQLiteStatement __preparedStmtOfIncreaseScoreOne;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PayCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntityPayCategory = new EntityInsertionAdapter<EntityPayCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Pay_category` (`id`,`icon`,`name`,`type`,`pid`,`score`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityPayCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIcon());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getPid());
        stmt.bindLong(6, value.score);
      }
    };
    this.__insertionAdapterOfEntityPayCategory_1 = new EntityInsertionAdapter<EntityPayCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Pay_category` (`id`,`icon`,`name`,`type`,`pid`,`score`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityPayCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIcon());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getPid());
        stmt.bindLong(6, value.score);
      }
    };
    this.__deletionAdapterOfEntityPayCategory = new EntityDeletionOrUpdateAdapter<EntityPayCategory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Pay_category` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityPayCategory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEntityPayCategory = new EntityDeletionOrUpdateAdapter<EntityPayCategory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `Pay_category` SET `id` = ?,`icon` = ?,`name` = ?,`type` = ?,`pid` = ?,`score` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityPayCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIcon());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getPid());
        stmt.bindLong(6, value.score);
        stmt.bindLong(7, value.getId());
      }
    };
    this.__updateAdapterOfEntityPayCategory_1 = new EntityDeletionOrUpdateAdapter<EntityPayCategory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Pay_category` SET `id` = ?,`icon` = ?,`name` = ?,`type` = ?,`pid` = ?,`score` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityPayCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIcon());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getPid());
        stmt.bindLong(6, value.score);
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfIncreaseScoreOne = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Pay_category SET score= score+1  WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Pay_category WHERE id = ?";
        return _query;
      }
    };
  }

  // No type converters are needed, since every column maps to a long, an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAbort(final EntityPayCategory... entityPayCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction: if the third of three conflicts, the exception skips
      // setTransactionSuccessful and endTransaction rolls back the first two as well.
      __insertionAdapterOfEntityPayCategory.insert(entityPayCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnIds(final EntityPayCategory... entityPayCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids 7 and 8, with 7 already stored, give [-1, new rowid], because IGNORE skips the
      // conflicting row instead of throwing.
      List<Long> _result = __insertionAdapterOfEntityPayCategory_1.insertAndReturnIdsList(entityPayCategories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EntityPayCategory> getAll() {
    final String _sql = "SELECT * FROM Pay_category ORDER BY id";
    // Pooled query with no bind arguments, handed back by the release call in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolving columns by name keeps the mapping independent of SELECT * column order and fails
      // fast if a column is absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      // Presized from the row count; an empty table returns an empty list.
      final List<EntityPayCategory> _result = new ArrayList<EntityPayCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntityPayCategory _item;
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
        final long _tmpPid;
        _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        final long _tmpScore;
        _tmpScore = _cursor.getLong(_cursorIndexOfScore);
        // Argument order is id, pid, type, name, icon, score, which differs from the column order,
        // so keep this call aligned with the entity constructor.
        _item = new EntityPayCategory(_tmpId,_tmpPid,_tmpType,_tmpName,_tmpIcon,_tmpScore);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final EntityPayCategory... entityPayCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same IGNORE statement as insertAndReturnIds, but the rowids are dropped, so the caller
      // cannot tell which rows were skipped.
      __insertionAdapterOfEntityPayCategory_1.insert(entityPayCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EntityPayCategory... entityPayCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity and returns the changed-row count, which is
      // discarded here; entities that match no row or are skipped by IGNORE raise nothing.
      __updateAdapterOfEntityPayCategory.handleMultiple(entityPayCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
