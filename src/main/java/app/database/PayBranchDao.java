/*
 * Declares Pay_branch inserts with abort or skip-on-conflict rules and a read of all rows ordered
 * by id.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alrelio.lyracss.sqlite.entity.EntityPayBranch;

import java.util.List;

@Dao
public interface PayBranchDao {
    /**
     * Uses ABORT, so a duplicate key throws instead of replacing; returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insertReplace(EntityPayBranch payBranchData);

    /**
     * Duplicate keys are skipped and give -1 in the returned list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertIgnoreAll(EntityPayBranch... payBranchData);

    @Query("SELECT * FROM Pay_branch ORDER BY id")
    List<EntityPayBranch> getAll();

}
