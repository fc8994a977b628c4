/*
 * Declares the Room DAO contract for the Pay_category table: inserts that differ by conflict
 * policy, a full read ordered by id, and an update; PayCategoryDaoImpl supplies the bodies.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alrelio.lyracss.sqlite.entity.EntityPayCategory;

import java.util.List;

@Dao
public abstract class PayCategoryDao {

    /**
     * A conflicting row throws, and none of the batch is kept.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public abstract void insertAbort(EntityPayCategory... entityPayCategories);

    /**
     * Returns one rowid per argument in order, with -1 where a conflict skipped the row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract List<Long> insertAndReturnIds(EntityPayCategory... entityPayCategories);

    @Query("SELECT * FROM Pay_category ORDER BY id")
    public abstract List<EntityPayCategory> getAll();

    /**
     * Insert the object in database
     *
     * @param entityPayCategories object to insert
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insert(EntityPayCategory... entityPayCategories);

    /**
     * update the object in database
     *
     * @param entityPayCategories object to update
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    public abstract void update(EntityPayCategory... entityPayCategories);
}
