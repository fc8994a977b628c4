/*
 * Declares the queries on the Note table: listing, lookup by id, filtered and searched pages,
 * inserts, updates and deletes. The four page queries share a sort chosen at run time by
 * order_schedule and page with LIMIT and OFFSET.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;
import androidx.room.Update;

import com.alrelio.lyracss.sqlite.entity.EntityNote;

import converter.DateConverter;

import java.util.Date;
import java.util.List;

@Dao
public interface NoteDao {
    @Query("SELECT * FROM Note ORDER BY dt_start DESC ")
    List<EntityNote> getAll();

    /**
     * Skips notes whose key already exists; those entries get -1 in the returned id list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertAll(EntityNote... notes);

    /**
     * Returns null when no note has this id.
     */
    @Query("SELECT * FROM Note WHERE id = :id")
    EntityNote getById(long id);

    /**
     * Only one CASE key is active: order_schedule 1 sorts by dt_schedule, 0 by dt_start, both
     * descending, and any other value leaves only id DESC. Example: limit 20, skip 40 returns the
     * third page of 20.
     */
    @Query("SELECT * FROM Note  WHERE pid =:pid AND category =:category  ORDER BY CASE WHEN :order_schedule = 1 THEN dt_schedule END DESC, CASE WHEN :order_schedule = 0 THEN dt_start END DESC, id  DESC  LIMIT :limit OFFSET :skip")
    List<EntityNote> getByPidAndCategory(int category, long pid, int limit,  int skip, int order_schedule);

    @Query("SELECT * FROM Note  WHERE category =:category ORDER BY CASE WHEN :order_schedule = 1 THEN dt_schedule END DESC, CASE WHEN :order_schedule = 0 THEN dt_start END DESC, id  DESC  LIMIT :limit OFFSET :skip")
    List<EntityNote> getByCategory(int category, int limit,  int skip, int order_schedule);

    /**
     * The search string goes to LIKE unchanged, so callers add wildcards themselves, e.g. "%milk%"
     * to match anywhere in title or cotent.
     */
    @Query("SELECT * FROM Note  WHERE pid =:pid AND category =:category AND ( title LIKE :search OR cotent LIKE :search ) ORDER BY CASE WHEN :order_schedule = 1 THEN dt_schedule END DESC, CASE WHEN :order_schedule = 0 THEN dt_start END DESC, id  DESC  LIMIT :limit OFFSET :skip")
    List<EntityNote> searchByPidAndCategory(int category, long pid, String search, int limit,  int skip, int order_schedule);

    @Query("SELECT * FROM Note  WHERE category =:category AND ( title LIKE :search OR cotent LIKE :search ) ORDER BY CASE WHEN :order_schedule = 1 THEN dt_schedule END DESC, CASE WHEN :order_schedule = 0 THEN dt_start END DESC, id  DESC  LIMIT :limit OFFSET :skip")
    List<EntityNote> searchByCategory( int category, String search, int limit,  int skip, int order_schedule);

    /**
     * A key conflict throws instead of skipping; returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(EntityNote note);

    @Query("DELETE FROM Note WHERE id = :id")
    int deleteById(long id);

    /**
     * Matches on the primary key and returns the number of rows changed, 0 if none.
     */
    @Update
    int update(EntityNote note);

    /**
     * Sets the same date on every category 1 note with scheduled = 0; DateConverter turns the Date
     * into a column value.
     */
    @Query("UPDATE Note SET dt_schedule= :date  WHERE scheduled = 0 AND category=1")
    @TypeConverters({DateConverter.class})
    int updateScheduleDate(Date date);

    /**
     * Moves every note under the given pid to pid 400 and returns how many moved.
     */
    @Query("UPDATE Note SET pid= 400  WHERE pid = :pid")
    int resetPid(long pid);
}
