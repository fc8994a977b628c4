/*
 * Room database declaration listing seven entity tables at schema version 1 with no exported
 * schema file, with DateConverter registered for every entity and DAO. Each abstract getter
 * returns the DAO for one table; AppDatabase_Impl supplies them, so a new entity also needs its
 * table, its TABLES entry and its getter there.
 */
package app.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.alrelio.lyracss.sqlite.entity.EntityAccount;
import com.alrelio.lyracss.sqlite.entity.EntityBook;
import com.alrelio.lyracss.sqlite.entity.EntityHistory;
import com.alrelio.lyracss.sqlite.entity.EntityNote;
import com.alrelio.lyracss.sqlite.entity.EntityNotepad;
import com.alrelio.lyracss.sqlite.entity.EntityPayBranch;
import com.alrelio.lyracss.sqlite.entity.EntityPayCategory;

import converter.DateConverter;

/**
 * The app's one Room database: notes and notepads, plus the accounting tables. Room.databaseBuilder
 * loads the hand-written AppDatabase_Impl beside it.
 */
@Database(entities = {EntityAccount.class, EntityBook.class, EntityHistory.class, EntityNote.class,
        EntityNotepad.class, EntityPayBranch.class, EntityPayCategory.class}, version = 1, exportSchema = false)
@TypeConverters({DateConverter.class})
public abstract class AppDatabase extends RoomDatabase {
    // Each call on one database object returns the same instance, built on first use in
    // AppDatabase_Impl.
    public abstract NoteDao noteDao();

    public abstract NotepadDao notepadDao();

    public abstract AccountDao accountDao();

    public abstract BookDao bookDao();

    public abstract HistoryDao historyDao();

    public abstract PayBranchDao payBranchDao();

    public abstract PayCategoryDao payCategoryDao();
}
