/*
 * Declares the Notepad table operations, including an upsert built from two other calls. upsertAll
 * first inserts with skip-on-conflict, so new rows are created and existing keys are left alone,
 * then updates with skip-on-conflict, so the existing rows take the passed values.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.alrelio.lyracss.sqlite.entity.EntityNotepad;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class NotepadDao {

    /**
     * Uses ABORT, so a duplicate key throws rather than replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public abstract List<Long> insertReplaceAll(EntityNotepad... notepad);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract List<Long> insertIgnoreAll(EntityNotepad... notepad);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    public abstract void update(EntityNotepad... notepad);

    @Transaction
    public List<Long> upsertAll(EntityNotepad... notepad){
        List<Long> ids = new ArrayList<>();
        insert(notepad);

        update(notepad);
        // The ids come from the passed entities, not from the insert, which returns nothing.
        for(EntityNotepad entity : notepad){
            ids.add(entity.getId());
        }

        return ids;
    }

    @Delete
    public abstract int delete(EntityNotepad... notes);

    @Query("SELECT * FROM Notepad ORDER BY id")
    public abstract  List<EntityNotepad> getAll();

    /**
     * Rows whose key already exists are skipped, with no error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insert(EntityNotepad... notepad);
}
