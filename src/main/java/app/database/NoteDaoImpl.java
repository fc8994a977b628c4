/*
 * Stores, changes and reads rows of the Note table through a Room database handed to the
 * constructor. The constructor builds the insert, update and delete adapters and three shared
 * single-statement writes, all bound to that database and to one DateConverter. Each write method
 * checks the calling context, binds its arguments, and runs the SQL inside a transaction that it
 * commits only on success. Each read method fills a pooled query, turns every cursor row into an
 * EntityNote with the two date columns passed through the converter, and closes the cursor and
 * releases the query even when an exception is thrown. The four paged queries share one ORDER BY
 * whose first two sort keys are switched on and off by the sortMode argument.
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

import com.alrelio.lyracss.sqlite.entity.EntityNote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import converter.DateConverter;

/**
 * Implements NoteDao over a single RoomDatabase. Every field is final and set once in the
 * constructor, so the compiled statements are reused by all calls on the same instance rather than
 * rebuilt per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDaoImpl implements NoteDao {
  // Database every adapter, statement and query in this class runs against; it also supplies the
  // transaction calls that wrap each write.
  public final RoomDatabase __db;

  // Insert adapter whose statement aborts on a constraint conflict; insert() uses it, so a
  // duplicate key makes insert() throw instead of returning an id.
  public final EntityInsertionAdapter<EntityNote> __insertionAdapterOfEntityNote;

  // Insert adapter with the same column binding as the one above, but its statement uses OR
  // IGNORE, so conflicting rows are skipped rather than failing the batch; insertAll() uses it.
  public final EntityInsertionAdapter<EntityNote> __insertionAdapterOfEntityNote_1;

  // Delete adapter that matches on the entity's id alone, so every other field of the passed note
  // has no effect on which row goes.
  public final EntityDeletionOrUpdateAdapter<EntityNote> __deletionAdapterOfEntityNote;

  // Update adapter that rewrites all sixteen columns of the row whose id equals the note's id.
  public final EntityDeletionOrUpdateAdapter<EntityNote> __updateAdapterOfEntityNote;

  // Shared statement that deletes by a bare id value, so callers need no EntityNote to remove a
  // row.
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Shared statement that sets one schedule date on every matching note in one UPDATE; see
  // updateScheduleDate.
  public final SharedSQLiteStatement __preparedStmtOfUpdateScheduleDate;

  // Shared statement that moves every note with a given pid onto the fixed pid 400.
  public final SharedSQLiteStatement __preparedStmtOfResetPid;

  // Converter used by every bind and every read in this class, so Date values are written and read
  // through the same mapping to and from Long.
  public final DateConverter __dateConverter = new DateConverter();

  // Builds every adapter and shared statement against the given database. Each anonymous class
  // supplies only its SQL and, where needed, how to bind an EntityNote onto that SQL's
  // placeholders.
  public NoteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntityNote = new EntityInsertionAdapter<EntityNote>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column list left to right, so the bind method below must bind
        // position 1 to id, 2 to dt_start and so on up to 16 for agenda_id; reordering either side
        // without the other writes values into the wrong columns.
        return "INSERT OR ABORT INTO `Note` (`id`,`dt_start`,`dt_schedule`,`pid`,`message`,`ring`,`cotent`,`image`,`icon`,`title`,`category`,`status`,`alarm`,`agenda`,`scheduled`,`agenda_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityNote value) {
        // The id is bound as given; whether a value such as 0 lets SQLite assign a fresh key
        // depends on the column definition, which this class does not see.
        stmt.bindLong(1, value.id);
        // The converter may return null for a date; that case binds SQL NULL, so a note with no
        // start date is stored as NULL and not as a number.
        final Long _tmp = __dateConverter.toLong(value.getDt_start());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __dateConverter.toLong(value.getDt_schedule());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        // pid and the other primitive fields cannot be null, so they are bound directly with no
        // null check.
        stmt.bindLong(4, value.pid);
        // Each String field binds NULL when null and the text otherwise, because bindString takes
        // a non-null value.
        if (value.message == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.message);
        }
        if (value.ring == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ring);
        }
        if (value.cotent == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.cotent);
        }
        if (value.image == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.image);
        }
        if (value.icon == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.icon);
        }
        if (value.title == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.title);
        }
        stmt.bindLong(11, value.category);
        stmt.bindLong(12, value.status);
        stmt.bindLong(13, value.alarm);
        stmt.bindLong(14, value.agenda);
        // scheduled is read through its getter, while the other int columns are read as fields
        // directly.
        stmt.bindLong(15, value.getScheduled());
        stmt.bindLong(16, value.agenda_id);
      }
    };
    this.__insertionAdapterOfEntityNote_1 = new EntityInsertionAdapter<EntityNote>(__db) {
      @Override
      public String createQuery() {
        // Same column list and placeholder order as the OR ABORT adapter; only the conflict clause
        // differs, so a change to the Note columns must be made in both adapters and in the update
        // adapter.
        return "INSERT OR IGNORE INTO `Note` (`id`,`dt_start`,`dt_schedule`,`pid`,`message`,`ring`,`cotent`,`image`,`icon`,`title`,`category`,`status`,`alarm`,`agenda`,`scheduled`,`agenda_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityNote value) {
        // This binding repeats the OR ABORT adapter position for position; keep both in step when
        // a column is added, removed or renamed.
        stmt.bindLong(1, value.id);
        final Long _tmp = __dateConverter.toLong(value.getDt_start());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __dateConverter.toLong(value.getDt_schedule());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        stmt.bindLong(4, value.pid);
        if (value.message == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.message);
        }
        if (value.ring == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ring);
        }
        if (value.cotent == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.cotent);
        }
        if (value.image == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.image);
        }
        if (value.icon == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.icon);
        }
        if (value.title == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.title);
        }
        stmt.bindLong(11, value.category);
        stmt.bindLong(12, value.status);
        stmt.bindLong(13, value.alarm);
        stmt.bindLong(14, value.agenda);
        stmt.bindLong(15, value.getScheduled());
        stmt.bindLong(16, value.agenda_id);
      }
    };
    this.__deletionAdapterOfEntityNote = new EntityDeletionOrUpdateAdapter<EntityNote>(__db) {
      @Override
      public String createQuery() {
        // Only the primary-key placeholder exists, so the bind method fills position 1 and nothing
        // else.
        return "DELETE FROM `Note` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityNote value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfEntityNote = new EntityDeletionOrUpdateAdapter<EntityNote>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders: sixteen in the SET list, in the same column order as the
        // inserts, and one more in the WHERE clause.
        return "UPDATE OR ABORT `Note` SET `id` = ?,`dt_start` = ?,`dt_schedule` = ?,`pid` = ?,`message` = ?,`ring` = ?,`cotent` = ?,`image` = ?,`icon` = ?,`title` = ?,`category` = ?,`status` = ?,`alarm` = ?,`agenda` = ?,`scheduled` = ?,`agenda_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityNote value) {
        // The id goes both into SET at position 1 and into WHERE at position 17, so the row keeps
        // its key; a note whose id matches no row changes nothing and the update reports 0.
        stmt.bindLong(1, value.id);
        final Long _tmp = __dateConverter.toLong(value.getDt_start());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __dateConverter.toLong(value.getDt_schedule());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        stmt.bindLong(4, value.pid);
        if (value.message == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.message);
        }
        if (value.ring == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ring);
        }
        if (value.cotent == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.cotent);
        }
        if (value.image == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.image);
        }
        if (value.icon == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.icon);
        }
        if (value.title == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.title);
        }
        stmt.bindLong(11, value.category);
        stmt.bindLong(12, value.status);
        stmt.bindLong(13, value.alarm);
        stmt.bindLong(14, value.agenda);
        stmt.bindLong(15, value.getScheduled());
        stmt.bindLong(16, value.agenda_id);
        // Position 17 fills the WHERE id = ? placeholder, which picks the row to rewrite.
        stmt.bindLong(17, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by id, as the delete adapter does, but takes a plain long, so no EntityNote is
        // needed.
        final String _query = "DELETE FROM Note WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateScheduleDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with scheduled = 0 and category = 1 are touched; every such row gets the same
        // dt_schedule value, and notes in other categories or with a nonzero scheduled value keep
        // theirs.
        final String _query = "UPDATE Note SET dt_schedule= ?  WHERE scheduled = 0 AND category=1";
        return _query;
      }
    };
    this.__preparedStmtOfResetPid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The value 400 is written into the SQL, so every note whose pid equals the bound argument
        // ends up with pid 400 whatever it had before.
        final String _query = "UPDATE Note SET pid= 400  WHERE pid = ?";
        return _query;
      }
    };
  }

  // Inserts one note and returns the row id SQLite gives the new row. Because the statement uses
  // OR ABORT, a key conflict throws out of this method, and the finally block then ends the
  // transaction without committing.
  @Override
  public long insert(final EntityNote note) {
    // Throws if called from a context where Room is running a suspending transaction, where this
    // blocking call would not belong to that transaction.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside its own transaction; setTransactionSuccessful must come before
    // endTransaction, or the finally block rolls the insert back.
    __db.beginTransaction();
    try {
      // Runs the OR ABORT insert and returns the id reported for the new row.
      long _result = __insertionAdapterOfEntityNote.insertAndReturnId(note);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the normal and the exception path, so a transaction is never left open;
      // without the success mark set it rolls back.
      __db.endTransaction();
    }
  }

  // Inserts the given notes in one transaction and returns one id per note, in argument order.
  // Because the statement uses OR IGNORE, a conflicting note is skipped rather than failing the
  // batch, and Android reports -1 for a row SQLite did not insert. With no arguments the batch is
  // empty and so is the returned list.
  @Override
  public List<Long> insertAll(final EntityNote... notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction, so either the whole batch commits or, on an exception,
      // none of it does.
      List<Long> _result = __insertionAdapterOfEntityNote_1.insertAndReturnIdsList(notes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the note with the given id and returns how many rows were removed: 0 when no row has
  // that id.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the statement built in the constructor; the finally block must hand it
    // back through release so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; the shared statement keeps no binding from
    // earlier calls that matters, since each call binds its one placeholder again.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE changed, which becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement stays bound and in use until the
      // transaction has finished.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Rewrites the row whose id equals note.id with every field of the note and returns the number
  // of rows changed: 1 when such a row exists, 0 when it does not. OR ABORT makes a constraint
  // conflict throw.
  @Override
  public int update(final EntityNote note) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the note and runs the UPDATE, returning the changed-row count, which is added
      // to a running total that starts at 0.
      _total += __updateAdapterOfEntityNote.handle(note);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets dt_schedule to the given date on every note with scheduled = 0 and category = 1 and
  // returns how many rows were changed. Example: three notes in category 1, two of them with
  // scheduled = 0, give a result of 2.
  @Override
  public int updateScheduleDate(final Date scheduleDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScheduleDate.acquire();
    int _argIndex = 1;
    // The date passes through the same converter used for stored rows, so the new value compares
    // with the existing dt_schedule values; a null result from the converter stores NULL.
    final Long _tmp = __dateConverter.toLong(scheduleDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateScheduleDate.release(_stmt);
    }
  }

  // Moves every note with the given pid onto pid 400 and returns how many rows matched. SQLite
  // counts a row as changed even when the new value equals the old one, so calling this with 400
  // returns the number of notes already at 400.
  @Override
  public int resetPid(final long pid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetPid.acquire();
    int _argIndex = 1;
    // Binds the pid to look for; the pid to write is fixed in the SQL itself.
    _stmt.bindLong(_argIndex, pid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetPid.release(_stmt);
    }
  }

  // Returns every note, newest dt_start first; with an empty table it returns an empty list.
  // SQLite sorts NULL below every value, so notes with no dt_start come last, and notes sharing a
  // dt_start have no further sort key, so their order among themselves is not fixed.
  @Override
  public List<EntityNote> getAll() {
    final String _sql = "SELECT * FROM Note ORDER BY dt_start DESC ";
    // A pooled query with zero argument slots, since this SQL has no placeholders; it must be
    // released once the cursor is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The two literal arguments mean the cursor is not copied and no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and reused for every row;
      // getColumnIndexOrThrow throws if the result set lacks a named column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDtStart = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_start");
      final int _cursorIndexOfDtSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_schedule");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfRing = CursorUtil.getColumnIndexOrThrow(_cursor, "ring");
      final int _cursorIndexOfCotent = CursorUtil.getColumnIndexOrThrow(_cursor, "cotent");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm");
      final int _cursorIndexOfAgenda = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfAgendaId = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda_id");
      // The cursor's row count sizes the list up front, so adding the rows does not grow it.
      final List<EntityNote> _result = new ArrayList<EntityNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntityNote _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Date _tmpDt_start;
        final Long _tmp;
        // Checking isNull before getLong keeps a NULL date as a null Long for the converter,
        // rather than relying on what getLong returns for NULL.
        if (_cursor.isNull(_cursorIndexOfDtStart)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDtStart);
        }
        _tmpDt_start = __dateConverter.toDate(_tmp);
        final Date _tmpDt_schedule;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDtSchedule)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDtSchedule);
        }
        _tmpDt_schedule = __dateConverter.toDate(_tmp_1);
        final long _tmpPid;
        _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpRing;
        if (_cursor.isNull(_cursorIndexOfRing)) {
          _tmpRing = null;
        } else {
          _tmpRing = _cursor.getString(_cursorIndexOfRing);
        }
        final String _tmpCotent;
        if (_cursor.isNull(_cursorIndexOfCotent)) {
          _tmpCotent = null;
        } else {
          _tmpCotent = _cursor.getString(_cursorIndexOfCotent);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpAlarm;
        _tmpAlarm = _cursor.getInt(_cursorIndexOfAlarm);
        final int _tmpAgenda;
        _tmpAgenda = _cursor.getInt(_cursorIndexOfAgenda);
        final int _tmpScheduled;
        _tmpScheduled = _cursor.getInt(_cursorIndexOfScheduled);
        final long _tmpAgenda_id;
        _tmpAgenda_id = _cursor.getLong(_cursorIndexOfAgendaId);
        // Constructor arguments follow the same column order as the inserts; swapping two of the
        // same type, such as message and ring, would still compile but fill the wrong fields.
        _item = new EntityNote(_tmpId,_tmpDt_start,_tmpDt_schedule,_tmpPid,_tmpMessage,_tmpRing,_tmpCotent,_tmpImage,_tmpIcon,_tmpTitle,_tmpCategory,_tmpStatus,_tmpAlarm,_tmpAgenda,_tmpScheduled,_tmpAgenda_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the note with the given id, or null when no row matches.
  @Override
  public EntityNote getById(final long id) {
    final String _sql = "SELECT * FROM Note WHERE id = ?";
    // One argument slot for the single id placeholder, which is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDtStart = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_start");
      final int _cursorIndexOfDtSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_schedule");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfRing = CursorUtil.getColumnIndexOrThrow(_cursor, "ring");
      final int _cursorIndexOfCotent = CursorUtil.getColumnIndexOrThrow(_cursor, "cotent");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm");
      final int _cursorIndexOfAgenda = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfAgendaId = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda_id");
      final EntityNote _result;
      // Only the first row is read; moveToFirst returns false on an empty result, which leads to
      // the null result below.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Date _tmpDt_start;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDtStart)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDtStart);
        }
        _tmpDt_start = __dateConverter.toDate(_tmp);
        final Date _tmpDt_schedule;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDtSchedule)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDtSchedule);
        }
        _tmpDt_schedule = __dateConverter.toDate(_tmp_1);
        final long _tmpPid;
        _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpRing;
        if (_cursor.isNull(_cursorIndexOfRing)) {
          _tmpRing = null;
        } else {
          _tmpRing = _cursor.getString(_cursorIndexOfRing);
        }
        final String _tmpCotent;
        if (_cursor.isNull(_cursorIndexOfCotent)) {
          _tmpCotent = null;
        } else {
          _tmpCotent = _cursor.getString(_cursorIndexOfCotent);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpAlarm;
        _tmpAlarm = _cursor.getInt(_cursorIndexOfAlarm);
        final int _tmpAgenda;
        _tmpAgenda = _cursor.getInt(_cursorIndexOfAgenda);
        final int _tmpScheduled;
        _tmpScheduled = _cursor.getInt(_cursorIndexOfScheduled);
        final long _tmpAgenda_id;
        _tmpAgenda_id = _cursor.getLong(_cursorIndexOfAgendaId);
        _result = new EntityNote(_tmpId,_tmpDt_start,_tmpDt_schedule,_tmpPid,_tmpMessage,_tmpRing,_tmpCotent,_tmpImage,_tmpIcon,_tmpTitle,_tmpCategory,_tmpStatus,_tmpAlarm,_tmpAgenda,_tmpScheduled,_tmpAgenda_id);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result
        // before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of notes in a category whose title or cotent matches keyword under SQL LIKE,
  // in the order selected by sortMode. The keyword is used as the whole pattern, so the caller
  // supplies wildcards: "%milk%" matches any text containing milk, while "milk" matches only text
  // equal to it, ignoring ASCII case. A null keyword makes both LIKE tests NULL, so no row passes
  // and the list is empty.
  @Override
  public List<EntityNote> searchByCategory(final int category, final String keyword, final int limit,
      final int skip, final int sortMode) {
    // The ORDER BY is switched by sortMode. With 1, rows sort by dt_schedule newest first, then by
    // id. With 0, the first CASE yields NULL for every row, so dt_start decides, then id. Any
    // other value yields NULL in both CASE keys, so only id DESC orders the rows. Under DESC, rows
    // whose chosen date is NULL come after those with a date.
    final String _sql = "SELECT * FROM Note  WHERE category =? AND ( title LIKE ? OR cotent LIKE ? ) ORDER BY CASE WHEN ? = 1 THEN dt_schedule END DESC, CASE WHEN ? = 0 THEN dt_start END DESC, id  DESC  LIMIT ? OFFSET ?";
    // Seven slots: category, the keyword twice, sortMode twice, then limit and offset; the binds
    // below fill them in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    _argIndex = 2;
    // The same keyword fills both LIKE placeholders, so title and cotent are matched against one
    // pattern; a note passes if either column matches, and a NULL title does not block a match on
    // cotent.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The second copy of the keyword, for the cotent test.
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // sortMode fills both CASE tests, so a single value picks one sort key and clears the other.
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortMode);
    _argIndex = 5;
    _statement.bindLong(_argIndex, sortMode);
    _argIndex = 6;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 7;
    // skip goes straight into OFFSET, so it counts rows, not pages. With limit 20, the
    // third page needs 40 here. A negative limit means no upper bound in SQLite.
    _statement.bindLong(_argIndex, skip);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDtStart = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_start");
      final int _cursorIndexOfDtSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_schedule");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfRing = CursorUtil.getColumnIndexOrThrow(_cursor, "ring");
      final int _cursorIndexOfCotent = CursorUtil.getColumnIndexOrThrow(_cursor, "cotent");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm");
      final int _cursorIndexOfAgenda = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfAgendaId = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda_id");
      final List<EntityNote> _result = new ArrayList<EntityNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntityNote _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Date _tmpDt_start;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDtStart)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDtStart);
        }
        _tmpDt_start = __dateConverter.toDate(_tmp);
        final Date _tmpDt_schedule;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDtSchedule)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDtSchedule);
        }
        _tmpDt_schedule = __dateConverter.toDate(_tmp_1);
        final long _tmpPid;
        _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpRing;
        if (_cursor.isNull(_cursorIndexOfRing)) {
          _tmpRing = null;
        } else {
          _tmpRing = _cursor.getString(_cursorIndexOfRing);
        }
        final String _tmpCotent;
        if (_cursor.isNull(_cursorIndexOfCotent)) {
          _tmpCotent = null;
        } else {
          _tmpCotent = _cursor.getString(_cursorIndexOfCotent);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpAlarm;
        _tmpAlarm = _cursor.getInt(_cursorIndexOfAlarm);
        final int _tmpAgenda;
        _tmpAgenda = _cursor.getInt(_cursorIndexOfAgenda);
        final int _tmpScheduled;
        _tmpScheduled = _cursor.getInt(_cursorIndexOfScheduled);
        final long _tmpAgenda_id;
        _tmpAgenda_id = _cursor.getLong(_cursorIndexOfAgendaId);
        _item = new EntityNote(_tmpId,_tmpDt_start,_tmpDt_schedule,_tmpPid,_tmpMessage,_tmpRing,_tmpCotent,_tmpImage,_tmpIcon,_tmpTitle,_tmpCategory,_tmpStatus,_tmpAlarm,_tmpAgenda,_tmpScheduled,_tmpAgenda_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same search as searchByCategory, narrowed further to notes whose pid equals the given pid;
  // keyword, limit, skip and sortMode behave the same way, including the empty result for a null
  // keyword.
  @Override
  public List<EntityNote> searchByPidAndCategory(final int category, final long pid,
      final String keyword, final int limit, final int skip, final int sortMode) {
    // Eight placeholders: pid, category, the keyword twice, sortMode twice, limit and offset, in
    // that order.
    final String _sql = "SELECT * FROM Note  WHERE pid =? AND category =? AND ( title LIKE ? OR cotent LIKE ? ) ORDER BY CASE WHEN ? = 1 THEN dt_schedule END DESC, CASE WHEN ? = 0 THEN dt_start END DESC, id  DESC  LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // Placeholders are filled in SQL order, pid before category, even though the method takes
    // category as its first parameter.
    _statement.bindLong(_argIndex, pid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, category);
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, sortMode);
    _argIndex = 6;
    _statement.bindLong(_argIndex, sortMode);
    _argIndex = 7;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 8;
    // skip fills OFFSET, so it counts rows to pass over, as in searchByCategory.
    _statement.bindLong(_argIndex, skip);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDtStart = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_start");
      final int _cursorIndexOfDtSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_schedule");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfRing = CursorUtil.getColumnIndexOrThrow(_cursor, "ring");
      final int _cursorIndexOfCotent = CursorUtil.getColumnIndexOrThrow(_cursor, "cotent");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm");
      final int _cursorIndexOfAgenda = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfAgendaId = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda_id");
      final List<EntityNote> _result = new ArrayList<EntityNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntityNote _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Date _tmpDt_start;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDtStart)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDtStart);
        }
        _tmpDt_start = __dateConverter.toDate(_tmp);
        final Date _tmpDt_schedule;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDtSchedule)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDtSchedule);
        }
        _tmpDt_schedule = __dateConverter.toDate(_tmp_1);
        final long _tmpPid;
        _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpRing;
        if (_cursor.isNull(_cursorIndexOfRing)) {
          _tmpRing = null;
        } else {
          _tmpRing = _cursor.getString(_cursorIndexOfRing);
        }
        final String _tmpCotent;
        if (_cursor.isNull(_cursorIndexOfCotent)) {
          _tmpCotent = null;
        } else {
          _tmpCotent = _cursor.getString(_cursorIndexOfCotent);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpAlarm;
        _tmpAlarm = _cursor.getInt(_cursorIndexOfAlarm);
        final int _tmpAgenda;
        _tmpAgenda = _cursor.getInt(_cursorIndexOfAgenda);
        final int _tmpScheduled;
        _tmpScheduled = _cursor.getInt(_cursorIndexOfScheduled);
        final long _tmpAgenda_id;
        _tmpAgenda_id = _cursor.getLong(_cursorIndexOfAgendaId);
        _item = new EntityNote(_tmpId,_tmpDt_start,_tmpDt_schedule,_tmpPid,_tmpMessage,_tmpRing,_tmpCotent,_tmpImage,_tmpIcon,_tmpTitle,_tmpCategory,_tmpStatus,_tmpAlarm,_tmpAgenda,_tmpScheduled,_tmpAgenda_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of the notes in a category, with no text filter, ordered by sortMode as in
  // searchByCategory. Example: limit 10, skip 10, sortMode 1 gives notes 11 to 20 by dt_schedule,
  // newest first, with undated notes after the dated ones.
  @Override
  public List<EntityNote> getByCategory(final int category, final int limit, final int skip,
      final int sortMode) {
    // Same ordering clause as the search queries, so a page from here and a page from a search
    // with the same sortMode come back in the same order.
    final String _sql = "SELECT * FROM Note  WHERE category =? ORDER BY CASE WHEN ? = 1 THEN dt_schedule END DESC, CASE WHEN ? = 0 THEN dt_start END DESC, id  DESC  LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    _argIndex = 2;
    // sortMode fills both CASE placeholders; limit and skip fill LIMIT and OFFSET in that order.
    _statement.bindLong(_argIndex, sortMode);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sortMode);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 5;
    _statement.bindLong(_argIndex, skip);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDtStart = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_start");
      final int _cursorIndexOfDtSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_schedule");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfRing = CursorUtil.getColumnIndexOrThrow(_cursor, "ring");
      final int _cursorIndexOfCotent = CursorUtil.getColumnIndexOrThrow(_cursor, "cotent");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm");
      final int _cursorIndexOfAgenda = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfAgendaId = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda_id");
      final List<EntityNote> _result = new ArrayList<EntityNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntityNote _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Date _tmpDt_start;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDtStart)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDtStart);
        }
        _tmpDt_start = __dateConverter.toDate(_tmp);
        final Date _tmpDt_schedule;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDtSchedule)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDtSchedule);
        }
        _tmpDt_schedule = __dateConverter.toDate(_tmp_1);
        final long _tmpPid;
        _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpRing;
        if (_cursor.isNull(_cursorIndexOfRing)) {
          _tmpRing = null;
        } else {
          _tmpRing = _cursor.getString(_cursorIndexOfRing);
        }
        final String _tmpCotent;
        if (_cursor.isNull(_cursorIndexOfCotent)) {
          _tmpCotent = null;
        } else {
          _tmpCotent = _cursor.getString(_cursorIndexOfCotent);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpAlarm;
        _tmpAlarm = _cursor.getInt(_cursorIndexOfAlarm);
        final int _tmpAgenda;
        _tmpAgenda = _cursor.getInt(_cursorIndexOfAgenda);
        final int _tmpScheduled;
        _tmpScheduled = _cursor.getInt(_cursorIndexOfScheduled);
        final long _tmpAgenda_id;
        _tmpAgenda_id = _cursor.getLong(_cursorIndexOfAgendaId);
        _item = new EntityNote(_tmpId,_tmpDt_start,_tmpDt_schedule,_tmpPid,_tmpMessage,_tmpRing,_tmpCotent,_tmpImage,_tmpIcon,_tmpTitle,_tmpCategory,_tmpStatus,_tmpAlarm,_tmpAgenda,_tmpScheduled,_tmpAgenda_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of the notes that have both the given pid and the given category, ordered by
  // sortMode like the other paged queries.
  @Override
  public List<EntityNote> getByPidAndCategory(final int category, final long pid, final int limit,
      final int skip, final int sortMode) {
    // Six placeholders: pid, category, sortMode twice, limit and offset; the binds below follow
    // this order, not the method's parameter order.
    final String _sql = "SELECT * FROM Note  WHERE pid =? AND category =?  ORDER BY CASE WHEN ? = 1 THEN dt_schedule END DESC, CASE WHEN ? = 0 THEN dt_start END DESC, id  DESC  LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, category);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sortMode);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortMode);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6;
    _statement.bindLong(_argIndex, skip);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDtStart = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_start");
      final int _cursorIndexOfDtSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_schedule");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfRing = CursorUtil.getColumnIndexOrThrow(_cursor, "ring");
      final int _cursorIndexOfCotent = CursorUtil.getColumnIndexOrThrow(_cursor, "cotent");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm");
      final int _cursorIndexOfAgenda = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda");
      final int _cursorIndexOfScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled");
      final int _cursorIndexOfAgendaId = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda_id");
      final List<EntityNote> _result = new ArrayList<EntityNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntityNote _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Date _tmpDt_start;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDtStart)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDtStart);
        }
        _tmpDt_start = __dateConverter.toDate(_tmp);
        final Date _tmpDt_schedule;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDtSchedule)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDtSchedule);
        }
        _tmpDt_schedule = __dateConverter.toDate(_tmp_1);
        final long _tmpPid;
        _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpRing;
        if (_cursor.isNull(_cursorIndexOfRing)) {
          _tmpRing = null;
        } else {
          _tmpRing = _cursor.getString(_cursorIndexOfRing);
        }
        final String _tmpCotent;
        if (_cursor.isNull(_cursorIndexOfCotent)) {
          _tmpCotent = null;
        } else {
          _tmpCotent = _cursor.getString(_cursorIndexOfCotent);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpAlarm;
        _tmpAlarm = _cursor.getInt(_cursorIndexOfAlarm);
        final int _tmpAgenda;
        _tmpAgenda = _cursor.getInt(_cursorIndexOfAgenda);
        final int _tmpScheduled;
        _tmpScheduled = _cursor.getInt(_cursorIndexOfScheduled);
        final long _tmpAgenda_id;
        _tmpAgenda_id = _cursor.getLong(_cursorIndexOfAgendaId);
        _item = new EntityNote(_tmpId,_tmpDt_start,_tmpDt_schedule,_tmpPid,_tmpMessage,_tmpRing,_tmpCotent,_tmpImage,_tmpIcon,_tmpTitle,_tmpCategory,_tmpStatus,_tmpAlarm,_tmpAgenda,_tmpScheduled,_tmpAgenda_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an immutable empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
