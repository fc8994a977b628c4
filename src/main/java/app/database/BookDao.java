/*
 * Declares Room access to the Book table: a read of all rows sorted by id, a batch insert that
 * skips conflicts, and a single insert that aborts on one.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alrelio.lyracss.sqlite.entity.EntityBook;

import java.util.List;

@Dao
 public interface BookDao {

    @Query("SELECT * FROM Book ORDER BY id")
    List<EntityBook> getAllBooks();
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertBooks(EntityBook... book);
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insertBook(EntityBook book);

}
