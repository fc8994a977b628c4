/*
 * Supplies the concrete Room database: its open helper creates seven tables when the file is new,
 * seeds notepad 400, accepts any existing schema and starts the invalidation tracker on open.
 * TABLES is the single list that dropping, clearing and change tracking go through, and each DAO
 * getter builds its implementation once per database object with double-checked locking. Adding a
 * table means a CREATE statement, a TABLES entry and, where needed, a DAO getter.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Written by hand in the shape of Room's generated code: it creates the seven tables that the DAO
 * implementations read and write, seeds the default notepad 400 and hands out those DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Names must match the CREATE statements, since drop, clear and the invalidation tracker all
  // build their work from this list.
  private static final String[] TABLES = {"Account", "Book", "History", "Note", "Notepad", "Pay_branch", "Pay_category"};

  // volatile so the unlocked null check in a getter sees a fully built DAO written by another
  // thread.
  private volatile NoteDao _noteDao;
  private volatile NotepadDao _notepadDao;
  private volatile AccountDao _accountDao;
  private volatile BookDao _bookDao;
  private volatile HistoryDao _historyDao;
  private volatile PayBranchDao _payBranchDao;
  private volatile PayCategoryDao _payCategoryDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Version 1 here has to agree with version = 1 on AppDatabase; RoomOpenHelper calls
    // createAllTables and then onCreate only when the file is new.
    RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`id` INTEGER NOT NULL, `date` INTEGER, `price` REAL NOT NULL, `content` TEXT, `image` TEXT, `bid` INTEGER NOT NULL, `tid` INTEGER NOT NULL, `sdate` TEXT, `eid` INTEGER NOT NULL, `payment` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Book` (`id` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `origin` INTEGER NOT NULL, `score` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER NOT NULL, `content` TEXT, `formula` TEXT, `result` TEXT, `which` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The column is spelled cotent; queries against Note have to use that spelling.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Note` (`id` INTEGER NOT NULL, `dt_start` INTEGER, `dt_schedule` INTEGER, `pid` INTEGER NOT NULL, `message` TEXT, `ring` TEXT, `cotent` TEXT, `image` TEXT, `icon` TEXT, `title` TEXT, `category` INTEGER NOT NULL, `status` INTEGER NOT NULL, `alarm` INTEGER NOT NULL, `agenda` INTEGER NOT NULL, `scheduled` INTEGER NOT NULL, `agenda_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notepad` (`id` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `origin` INTEGER NOT NULL, `score` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Pay_branch` (`id` INTEGER NOT NULL, `icon` TEXT, `name` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Pay_category` (`id` INTEGER NOT NULL, `icon` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `score` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        // The built-in default notepad that notes fall back to (NoteDao.resetPid).
        db.execSQL("INSERT OR IGNORE INTO `Notepad` (`id`,`name`,`icon`,`origin`,`score`) VALUES (?,?,?,?,?)",
            new Object[] {400, "默认", "", 1, 0});
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // mDatabase backs later queries, and the tracker needs the open database to watch TABLES
        // for change notifications.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Every file is reported as matching, so a column difference is not caught at open and
        // shows up only when a query runs.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    // RoomOpenHelper records this identity hash in a new file and compares it on every later open;
    // changing it without a migration stops existing files from opening.
    RoomOpenHelper helper = new RoomOpenHelper(config, delegate, "app-database-1", "app-database-1");
    SupportSQLiteOpenHelper.Configuration c = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(helper).build();
    return config.sqliteOpenHelperFactory.create(c);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      // Deletes rows only and keeps the tables; Notepad is emptied as well, row 400 included.
      for (String table : TABLES) {
        db.execSQL("DELETE FROM `" + table + "`");
      }
      // If any DELETE throws, endTransaction runs without this mark and every table keeps its
      // rows.
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public NoteDao noteDao() {
    // Checked without the lock first, then again inside it, so two threads never both build a
    // NoteDaoImpl; the other getters follow the same pattern.
    if (_noteDao == null) {
      synchronized (this) {
        if (_noteDao == null) _noteDao = new NoteDaoImpl(this);
      }
    }
    return _noteDao;
  }

  @Override
  public NotepadDao notepadDao() {
    if (_notepadDao == null) {
      synchronized (this) {
        if (_notepadDao == null) _notepadDao = new NotepadDaoImpl(this);
      }
    }
    return _notepadDao;
  }

  @Override
  public AccountDao accountDao() {
    if (_accountDao == null) {
      synchronized (this) {
        if (_accountDao == null) _accountDao = new AccountDaoImpl(this);
      }
    }
    return _accountDao;
  }

  @Override
  public BookDao bookDao() {
    if (_bookDao == null) {
      synchronized (this) {
        if (_bookDao == null) _bookDao = new BookDaoImpl(this);
      }
    }
    return _bookDao;
  }

  @Override
  public HistoryDao historyDao() {
    if (_historyDao == null) {
      synchronized (this) {
        if (_historyDao == null) _historyDao = new HistoryDaoImpl(this);
      }
    }
    return _historyDao;
  }

  @Override
  public PayBranchDao payBranchDao() {
    if (_payBranchDao == null) {
      synchronized (this) {
        if (_payBranchDao == null) _payBranchDao = new PayBranchDaoImpl(this);
      }
    }
    return _payBranchDao;
  }

  @Override
  public PayCategoryDao payCategoryDao() {
    if (_payCategoryDao == null) {
      synchronized (this) {
        if (_payCategoryDao == null) _payCategoryDao = new PayCategoryDaoImpl(this);
      }
    }
    return _payCategoryDao;
  }
}
