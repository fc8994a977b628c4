/*
 * Declares Room access to the History table: a batch insert that skips conflicting rows and a read
 * of every row.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alrelio.lyracss.sqlite.entity.EntityHistory;

import java.util.List;

@Dao
 public interface HistoryDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertHistory(EntityHistory... history);

    @Query("SELECT * FROM History")
    List<EntityHistory> getAllHistory();
}
