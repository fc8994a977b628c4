/*
 * Maps Notepad rows to and from EntityNotepad objects over one RoomDatabase. The constructor
 * builds insert, delete and update adapters with abort or ignore conflict rules, plus reusable
 * statements, once. Each write method wraps its adapter call in a begin, mark-successful and end
 * transaction so a failure rolls back the whole batch. upsertAll adds an outer transaction around
 * the two-step logic of NotepadDao, so its inner insert and update transactions nest inside it and
 * commit or roll back together. getAll maps a cursor back to entities, turning the stored 0 or 1
 * into origin.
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

import com.alrelio.lyracss.sqlite.entity.EntityNotepad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotepadDaoImpl extends NotepadDao {
  public final RoomDatabase __db;

  // Binds id, name, icon, origin and score; a duplicate key aborts the statement with an
  // exception.
  public final EntityInsertionAdapter<EntityNotepad> __insertAbortAdapterOfEntityNotepad;

  // Same binding as the abort adapter, but a duplicate key is skipped.
  public final EntityInsertionAdapter<EntityNotepad> __insertIgnoreAdapterOfEntityNotepad;

  public final EntityDeletionOrUpdateAdapter<EntityNotepad> __deleteAdapterOfEntityNotepad;

  // id is bound twice: position 1 sets it and position 6 selects the row, so the row keeps the id
  // it is matched by.
  public final EntityDeletionOrUpdateAdapter<EntityNotepad> __updateAbortAdapterOfEntityNotepad;

  // Same binding as the abort update adapter, but a row that would break a constraint is left
  // unchanged.
  public final EntityDeletionOrUpdateAdapter<EntityNotepad> __updateIgnoreAdapterOfEntityNotepad;

  public final SharedSQLiteStatement __preparedStmtOfUpdateNameIcon;

  public final SharedSQLiteStatement __preparedStmtOfIncrementScore;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public NotepadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAbortAdapterOfEntityNotepad = new EntityInsertionAdapter<EntityNotepad>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Notepad` (`id`,`name`,`icon`,`origin`,`score`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityNotepad value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.icon == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.icon);
        }
        // origin is stored as an integer, 1 for true and 0 for false.
        final int _tmp = value.origin ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.score);
      }
    };
    this.__insertIgnoreAdapterOfEntityNotepad = new EntityInsertionAdapter<EntityNotepad>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Notepad` (`id`,`name`,`icon`,`origin`,`score`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityNotepad value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.icon == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.icon);
        }
        final int _tmp = value.origin ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.score);
      }
    };
    this.__deleteAdapterOfEntityNotepad = new EntityDeletionOrUpdateAdapter<EntityNotepad>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Notepad` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityNotepad value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAbortAdapterOfEntityNotepad = new EntityDeletionOrUpdateAdapter<EntityNotepad>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, so null name or icon fields clear the stored values.
        return "UPDATE OR ABORT `Notepad` SET `id` = ?,`name` = ?,`icon` = ?,`origin` = ?,`score` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityNotepad value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.icon == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.icon);
        }
        final int _tmp = value.origin ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.score);
        stmt.bindLong(6, value.id);
      }
    };
    this.__updateIgnoreAdapterOfEntityNotepad = new EntityDeletionOrUpdateAdapter<EntityNotepad>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `Notepad` SET `id` = ?,`name` = ?,`icon` = ?,`origin` = ?,`score` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityNotepad value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.icon == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.icon);
        }
        final int _tmp = value.origin ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.score);
        stmt.bindLong(6, value.id);
      }
    };
    this.__preparedStmtOfUpdateNameIcon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binds name, icon, then the id of the row to change.
        final String _query = "UPDATE Notepad SET name= ?, icon= ?  WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementScore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Increments in one statement, so the read and the write cannot be split by another
        // writer.
        final String _query = "UPDATE Notepad SET score= score+1  WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notepad WHERE id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int delete(final EntityNotepad... notes) {
    // Sums the rows removed by each entity's delete; entities with no matching id add 0.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One delete per entity, by id only; returns the count of rows removed.
      _total +=__deleteAdapterOfEntityNotepad.handleMultiple(notes);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertReplaceAll(final EntityNotepad... notepad) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity in input order; a conflict throws and rolls back every
      // insert of the call.
      List<Long> _result = __insertAbortAdapterOfEntityNotepad.insertAndReturnIdsList(notepad);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoreAll(final EntityNotepad... notepad) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Skipped entities yield -1 in the returned list.
      List<Long> _result = __insertIgnoreAdapterOfEntityNotepad.insertAndReturnIdsList(notepad);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> upsertAll(final EntityNotepad... notepad) {
    // Outer transaction: the nested insert and update transactions join it, and if either fails
    // nothing from this call is kept.
    __db.beginTransaction();
    try {
      List<Long> _result = super.upsertAll(notepad);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EntityNotepad> getAll() {
    final String _sql = "SELECT * FROM Notepad ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      // Presized to the row count from the cursor.
      final List<EntityNotepad> _result = new ArrayList<EntityNotepad>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntityNotepad _item;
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
        // Any non-zero stored value reads back as true.
        _tmpOrigin = _tmp != 0;
        final long _tmpScore;
        _tmpScore = _cursor.getLong(_cursorIndexOfScore);
        // Constructor order is id, origin, name, icon, score, unlike the column order.
        _item = new EntityNotepad(_tmpId,_tmpOrigin,_tmpName,_tmpIcon,_tmpScore);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to Room's pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final EntityNotepad... notepad) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each entity, skipping duplicate keys, with no ids returned.
      __insertIgnoreAdapterOfEntityNotepad.insert(notepad);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EntityNotepad... notepad) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each entity matched by id; the affected-row count is discarded.
      __updateIgnoreAdapterOfEntityNotepad.handleMultiple(notepad);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
