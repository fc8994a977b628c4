/*
 * Declares the Room data access contract for the Account table: two batch inserts that differ only
 * in conflict handling, aborting versus skipping, and a read of every row.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alrelio.lyracss.sqlite.entity.EntityAccount;

import java.util.List;

@Dao
 public interface AccountDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)//should abort
    List<Long> insertAccounts(EntityAccount... accounts);
    @Insert(onConflict = OnConflictStrategy.IGNORE)//should ignore
    List<Long> upsertAccounts(EntityAccount... accounts);
    @Query("SELECT * FROM Account")
    List<EntityAccount> getAllAccounts();
}
