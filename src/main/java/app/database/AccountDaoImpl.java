/*
 * Maps EntityAccount objects to and from rows of the Account table through Room. The constructor
 * prepares adapters tied to the given database; each pairs SQL text with a bind routine that
 * copies entity fields into numbered placeholders in column-list order. The insert methods wrap
 * one adapter call in a transaction, and getAllAccounts walks a cursor, finding column positions
 * by name once and building one entity per row. One DateConverter links both directions, turning
 * the date into a Long timestamp on write and back on read.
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

import com.alrelio.lyracss.sqlite.entity.EntityAccount;

import converter.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AccountDaoImpl implements AccountDao {
   public final RoomDatabase database;

   /**
    * One converter shared by every bind routine and by getAllAccounts, so writing and reading the
    * date column always go through the same pair of conversions.
    */
   public final DateConverter dateConverter = new DateConverter();

   /**
    * Insert adapter whose statement fails on a constraint conflict; insertAccounts uses it.
    */
   public final EntityInsertionAdapter<EntityAccount> insertAbortAdapter;

   /**
    * Insert adapter whose statement skips a conflicting row instead of failing; upsertAccounts
    * uses it.
    */
   public final EntityInsertionAdapter<EntityAccount> insertIgnoreAdapter;

   public final EntityDeletionOrUpdateAdapter<EntityAccount> deleteAdapter;

   public final EntityDeletionOrUpdateAdapter<EntityAccount> updateAdapter;

   /**
    * Shared statements compile their SQL once and are reused; the two price statements set the
    * same five columns and differ only in matching rows by eid or by id, as do the two delete
    * statements below.
    */
   public final SharedSQLiteStatement updatePriceByEidStatement;

   public final SharedSQLiteStatement updatePriceByIdStatement;

   public final SharedSQLiteStatement deleteByIdStatement;

   public final SharedSQLiteStatement deleteByEidStatement;

   public AccountDaoImpl(RoomDatabase database) {
      this.database = database;
      // Placeholder n takes the nth column in the list, so the bind routine below must keep the
      // same twelve-column order whenever the list changes.
      this.insertAbortAdapter = new EntityInsertionAdapter<EntityAccount>(database) {
         @Override
         public String createQuery() { return "INSERT OR ABORT INTO `Account` (`id`,`date`,`price`,`content`,`image`,`bid`,`tid`,`sdate`,`eid`,`payment`,`year`,`month`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"; }

         @Override
         public void bind(SupportSQLiteStatement stmt, EntityAccount entity) {
            stmt.bindLong(1, entity.id);
            // A null timestamp from the converter is written as SQL NULL rather than unboxed,
            // which would throw a NullPointerException.
            final Long _tmp = AccountDaoImpl.this.dateConverter.toTimestamp(entity.getDate());
            if (_tmp == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindLong(2, _tmp);
            }
            stmt.bindDouble(3, entity.price);
            // content, image and sdate get bindNull when absent, so bindString is only ever called
            // with a real value.
            if (entity.content == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, entity.content);
            }
            if (entity.image == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, entity.image);
            }
            // bid, tid, eid, payment, year and month are bound directly with no null check.
            stmt.bindLong(6, entity.bid);
            stmt.bindLong(7, entity.tid);
            if (entity.sdate == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, entity.sdate);
            }
            stmt.bindLong(9, entity.eid);
            stmt.bindLong(10, entity.payment);
            stmt.bindLong(11, entity.year);
            stmt.bindLong(12, entity.month);
         }
      };
      // Same bind routine as the abort adapter; only the conflict clause in the SQL differs, so
      // the two must be edited together.
      this.insertIgnoreAdapter = new EntityInsertionAdapter<EntityAccount>(database) {
         @Override
         public String createQuery() { return "INSERT OR IGNORE INTO `Account` (`id`,`date`,`price`,`content`,`image`,`bid`,`tid`,`sdate`,`eid`,`payment`,`year`,`month`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"; }

         @Override
         public void bind(SupportSQLiteStatement stmt, EntityAccount entity) {
            stmt.bindLong(1, entity.id);
            final Long _tmp = AccountDaoImpl.this.dateConverter.toTimestamp(entity.getDate());
            if (_tmp == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindLong(2, _tmp);
            }
            stmt.bindDouble(3, entity.price);
            if (entity.content == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, entity.content);
            }
            if (entity.image == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, entity.image);
            }
            stmt.bindLong(6, entity.bid);
            stmt.bindLong(7, entity.tid);
            if (entity.sdate == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, entity.sdate);
            }
            stmt.bindLong(9, entity.eid);
            stmt.bindLong(10, entity.payment);
            stmt.bindLong(11, entity.year);
            stmt.bindLong(12, entity.month);
         }
      };
      // Deletes by primary key alone, so only the entity's id is bound.
      this.deleteAdapter = new EntityDeletionOrUpdateAdapter<EntityAccount>(database) {
         @Override
         public String createQuery() { return "DELETE FROM `Account` WHERE `id` = ?"; }

         @Override
         public void bind(SupportSQLiteStatement stmt, EntityAccount entity) {
            stmt.bindLong(1, entity.id);
         }
      };
      // Rewrites every column of the row whose id matches; thirteen placeholders, twelve for the
      // SET list and a last one for the WHERE clause.
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<EntityAccount>(database) {
         @Override
         public String createQuery() { return "UPDATE OR ABORT `Account` SET `id` = ?,`date` = ?,`price` = ?,`content` = ?,`image` = ?,`bid` = ?,`tid` = ?,`sdate` = ?,`eid` = ?,`payment` = ?,`year` = ?,`month` = ? WHERE `id` = ?"; }

         @Override
         public void bind(SupportSQLiteStatement stmt, EntityAccount entity) {
            stmt.bindLong(1, entity.id);
            final Long _tmp = AccountDaoImpl.this.dateConverter.toTimestamp(entity.getDate());
            if (_tmp == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindLong(2, _tmp);
            }
            stmt.bindDouble(3, entity.price);
            if (entity.content == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, entity.content);
            }
            if (entity.image == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, entity.image);
            }
            stmt.bindLong(6, entity.bid);
            stmt.bindLong(7, entity.tid);
            if (entity.sdate == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, entity.sdate);
            }
            stmt.bindLong(9, entity.eid);
            stmt.bindLong(10, entity.payment);
            stmt.bindLong(11, entity.year);
            stmt.bindLong(12, entity.month);
            // Binding the same id into both the SET and WHERE slots keeps the key unchanged; an
            // entity with id 7 rewrites row 7 in place.
            stmt.bindLong(13, entity.id);
         }
      };
      this.updatePriceByEidStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() { return "UPDATE Account SET price= ?,content= ?,image= ?,date= ?, sdate= ? WHERE eid = ?"; }
      }
;
      this.updatePriceByIdStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() { return "UPDATE Account SET price= ?,content= ?,image= ?,date= ?, sdate= ? WHERE id = ?"; }
      }
;
      this.deleteByIdStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() { return "DELETE FROM Account WHERE id = ?"; }
      }
;
      this.deleteByEidStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() { return "DELETE FROM Account WHERE eid = ?"; }
      }
;
   }

   /**
    * Inserts the whole batch in one transaction and returns one row ID per argument, in argument
    * order. setTransactionSuccessful is reached only if every row inserts, so under the abort rule
    * a clash on any row throws and endTransaction in the finally block rolls back rows already
    * written; for three accounts where the second clashes, none are stored and no list is
    * returned.
    */
   @Override
   public List<Long> insertAccounts(final EntityAccount... accounts) {
      this.database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         List<Long> _result = this.insertAbortAdapter.insertAndReturnIdsList(accounts);
         database.setTransactionSuccessful();
         return _result;
      } finally {
         database.endTransaction();
      }
   }

   /**
    * Same transaction pattern, but a conflicting row is skipped rather than failing the batch, so
    * the transaction still commits. A skipped row yields -1 in its slot, so three accounts where
    * the second clashes give a list shaped like [a, -1, b]; the existing row is left unchanged.
    */
   @Override
   public List<Long> upsertAccounts(final EntityAccount... accounts) {
      this.database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         List<Long> _result = this.insertIgnoreAdapter.insertAndReturnIdsList(accounts);
         database.setTransactionSuccessful();
         return _result;
      } finally {
         database.endTransaction();
      }
   }

   /**
    * Reads every row into a new list; an empty table gives an empty list, not null.
    */
   @Override
   public List<EntityAccount> getAllAccounts() {
      final String _sql = "SELECT * FROM Account";
      // Zero bind arguments because the SQL has no placeholders; the pooled query object must be
      // released in the finally block.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
        // Positions are looked up by name once, before the loop; getColumnIndexOrThrow throws if a
        // column is missing, so a schema change without matching code fails here.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
        final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
        final int _cursorIndexOfSdate = CursorUtil.getColumnIndexOrThrow(_cursor, "sdate");
        final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
        final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
        final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
        final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
        final List<EntityAccount> _result = new ArrayList<EntityAccount>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EntityAccount _item;
          _item = new EntityAccount();
          _item.id = _cursor.getLong(_cursorIndexOfId);
          final Long _tmp;
          // A NULL date reaches the converter as null, not as a number, so the converter decides
          // what an absent date becomes.
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfDate);
          }
          _item.setDate(this.dateConverter.toDate(_tmp));
          _item.price = _cursor.getFloat(_cursorIndexOfPrice);
          // Text columns get the same null check, so a NULL cell becomes a null field.
          if (_cursor.isNull(_cursorIndexOfContent)) {
            _item.content = null;
          } else {
            _item.content = _cursor.getString(_cursorIndexOfContent);
          }
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _item.image = null;
          } else {
            _item.image = _cursor.getString(_cursorIndexOfImage);
          }
          _item.bid = _cursor.getLong(_cursorIndexOfBid);
          _item.tid = _cursor.getLong(_cursorIndexOfTid);
          if (_cursor.isNull(_cursorIndexOfSdate)) {
            _item.sdate = null;
          } else {
            _item.sdate = _cursor.getString(_cursorIndexOfSdate);
          }
          _item.eid = _cursor.getLong(_cursorIndexOfEid);
          _item.payment = _cursor.getInt(_cursorIndexOfPayment);
          _item.year = _cursor.getLong(_cursorIndexOfYear);
          _item.month = _cursor.getLong(_cursorIndexOfMonth);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing the cursor and releasing the query happen even when reading a row throws.
        _cursor.close();
       _statement.release();
      }
     }

    /**
     * Reports no type converters supplied from outside; the date converter is created inside this
     * class.
     */
    public static List<Class<?>> getRequiredConverters() {
  return Collections.emptyList();
}

}
