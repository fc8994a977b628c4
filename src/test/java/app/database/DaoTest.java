/*
 * Runs the Room DAOs of AppDatabase against an in-memory database. The database is built before
 * each test and closed after it, so no rows carry over between tests. Each test inserts rows and
 * then checks which conflict rule every insert method applies. A single insert either raises
 * SQLiteConstraintException on a duplicate key, or a batch insert returns -1 for each skipped row.
 * The note test also fixes paging, sort and search order, and the other tests check that dates,
 * floats and names read back unchanged.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;

import com.alrelio.lyracss.sqlite.entity.EntityAccount;
import com.alrelio.lyracss.sqlite.entity.EntityBook;
import com.alrelio.lyracss.sqlite.entity.EntityHistory;
import com.alrelio.lyracss.sqlite.entity.EntityNote;
import com.alrelio.lyracss.sqlite.entity.EntityNotepad;
import com.alrelio.lyracss.sqlite.entity.EntityPayBranch;
import com.alrelio.lyracss.sqlite.entity.EntityPayCategory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
  private AppDatabase db;

  @Before
  public void open() {
    // allowMainThreadQueries lets the DAO calls run directly on the test thread, which Room
    // otherwise refuses.
    db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
        .allowMainThreadQueries().build();
  }

  @After
  public void close() {
    db.close();
  }

  /**
   * The start date is start in milliseconds, and the schedule date is null when schedule is null.
   * The title is reused in the body as "body <title>". The argument before the last is 1 only when
   * a schedule is given.
   */
  public static EntityNote note(long id, long pid, int category, String title, long start, Long schedule) {
    return new EntityNote(id, new Date(start), schedule == null ? null : new Date(schedule), pid, "", "",
        "body " + title, null, "", title, category, 2, 0, 0, schedule == null ? 0 : 1, -1);
  }

  /**
   * Only SQLiteConstraintException passes. The AssertionError from fail is not caught, and neither
   * is any other exception, so both fail the test.
   */
  private static void assertThrows(Runnable r) {
    try {
      r.run();
      fail("expected a constraint error");
    } catch (SQLiteConstraintException expected) {
    }
  }

  /**
   * Joins the titles with single spaces and trims the trailing one, so the string shows the
   * query's row order and an empty list gives "".
   */
  private static String titles(List<EntityNote> notes) {
    StringBuilder sb = new StringBuilder();
    for (EntityNote n : notes) sb.append(n.title).append(' ');
    return sb.toString().trim();
  }

  @Test
  public void notesStoreQueryPageUpdateDelete() {
    NoteDao dao = db.noteDao();
    // Builds ids 1001 to 1005, with pid 600 for even i (n2, n4) and 400 for odd i. Start i*1000
    // rises while schedule 10000-i falls, so the two sort keys order the same notes in opposite
    // directions.
    for (int i = 1; i <= 5; i++) dao.insert(note(1000 + i, i % 2 == 0 ? 600 : 400, 0, "n" + i, i * 1000L, 10_000L - i));
    dao.insert(note(2000, 400, 1, "r", 1, null));
    assertThrows(() -> dao.insert(note(1001, 400, 0, "dup", 0, null)));   // ABORT
    // Id 1002 already exists and gives -1, while 3000 is new and returns its row id.
    assertEquals(Arrays.asList(-1L, 3000L), dao.insertAll(note(1002, 400, 0, "x", 0, null), note(3000, 400, 0, "y", 0, null))); // IGNORE
    // Removing 3000 leaves six notes: 1001 to 1005 and 2000.
    dao.deleteById(3000);

    // category filter, sort by dt_start (0) or dt_schedule (1), limit then offset, through the interface
    assertEquals("n5 n4", titles(dao.getByCategory(0, 2, 0, 0)));
    // Offset 2 skips the first page, n5 n4, and takes the next two by descending start.
    assertEquals("n3 n2", titles(dao.getByCategory(0, 2, 2, 0)));
    // Sort 1 uses the schedule. n1 has the earliest start (1000) but the latest schedule (9999),
    // so it comes first.
    assertEquals("n1 n2", titles(dao.getByCategory(0, 2, 0, 1)));
    assertEquals("n4 n2", titles(dao.getByPidAndCategory(0, 600, 10, 0, 0)));
    assertEquals("n5", titles(dao.searchByCategory(0, "%5%", 10, 0, 0)));
    // "body n2" occurs in no title, so this match shows that the search reaches the body text.
    assertEquals("n2", titles(dao.searchByPidAndCategory(0, 600, "%body n2%", 10, 0, 0)));

    EntityNote n = dao.getById(1001);
    assertEquals(1000L, n.getDt_start().getTime());
    n.title = "changed";
    assertEquals(1, dao.update(n));
    assertEquals("changed", dao.getById(1001).title);
    // only unscheduled reminders get the date
    assertEquals(1, dao.updateScheduleDate(new Date(42)));
    // Note 2000 is the only row built with a null schedule, which is why exactly one row changed.
    assertEquals(42L, dao.getById(2000).getDt_schedule().getTime());
    // Moves n2 and n4 off pid 600, so no note remains under it.
    assertEquals(2, dao.resetPid(600));
    assertEquals(0, dao.getByPidAndCategory(0, 600, 10, 0, 0).size());
    assertEquals(1, dao.deleteById(1001));
    assertNull(dao.getById(1001));
    // Six notes minus the deleted 1001 leave five.
    assertEquals(5, dao.getAll().size());
  }

  @Test
  public void notepadsSeedInsertUpsertDelete() {
    NotepadDao dao = db.notepadDao();
    List<EntityNotepad> seeded = dao.getAll();
    // A new database already holds one notepad, id 400, so every count below includes it.
    assertEquals(1, seeded.size());
    assertEquals(400, seeded.get(0).id);
    // ABORT: the whole batch rolls back
    assertThrows(() -> dao.insertReplaceAll(new EntityNotepad(700, false, "a", ""), new EntityNotepad(400, false, "b", "")));
    assertEquals(1, dao.getAll().size());
    assertEquals(Arrays.asList(-1L, 701L), dao.insertIgnoreAll(new EntityNotepad(400, false, "b", ""), new EntityNotepad(701, false, "c", "")));
    EntityNotepad renamed = new EntityNotepad(701, false, "c2", "");
    // The existing 701 returns its own id and takes the new name, while 702 is added.
    assertEquals(Arrays.asList(701L, 702L), dao.upsertAll(renamed, new EntityNotepad(702, false, "d", "")));
    assertEquals("c2", dao.getAll().get(1).name);
    // delete matches on primary key and leaves notepads 400 and 702.
    assertEquals(1, dao.delete(renamed));
    assertEquals(2, dao.getAll().size());
  }

  @Test
  public void accountingTables() {
    EntityAccount a = new EntityAccount();
    a.id = 1;
    a.price = 3.5f;
    a.setDate(new Date(99));
    EntityAccount b = new EntityAccount();
    b.id = 2;
    AccountDao accounts = db.accountDao();
    assertEquals(Arrays.asList(1L), accounts.insertAccounts(a));
    assertThrows(() -> accounts.insertAccounts(b, a));             // ABORT, b not kept
    // b is new and gets id 2, while a already exists and is skipped with -1.
    assertEquals(Arrays.asList(2L, -1L), accounts.upsertAccounts(b, a)); // IGNORE
    EntityAccount read = accounts.getAllAccounts().get(0);
    assertEquals(99L, read.getDate().getTime());
    // A delta of 0 demands the exact float that was stored.
    assertEquals(3.5f, read.price, 0);

    BookDao books = db.bookDao();
    assertEquals(5L, books.insertBook(new EntityBook(5, true, "home", "", 0)));
    assertThrows(() -> books.insertBook(new EntityBook(5, false, "x", "", 0)));
    assertEquals(Arrays.asList(3L, -1L), books.insertBooks(new EntityBook(3, false, "b", "", 0), new EntityBook(5, false, "x", "", 0)));
    // Book 3 is listed ahead of book 5, so the names read "b home".
    assertEquals("b home", books.getAllBooks().get(0).getName() + " " + books.getAllBooks().get(1).getName());

    HistoryDao history = db.historyDao();
    // Both history rows share id 1, so the second is skipped and the first row's formula stays.
    assertEquals(Arrays.asList(1L, -1L), history.insertHistory(new EntityHistory(1, "c", "1+1", "2", 0), new EntityHistory(1, "d", "", "", 0)));
    assertEquals("1+1", history.getAllHistory().get(0).formula);

    PayBranchDao branches = db.payBranchDao();
    assertEquals(7L, branches.insertReplace(new EntityPayBranch(7, 1, "income", "")));
    assertThrows(() -> branches.insertReplace(new EntityPayBranch(7, 0, "again", "")));
    assertEquals(Arrays.asList(-1L, 6L), branches.insertIgnoreAll(new EntityPayBranch(7, 0, "again", ""), new EntityPayBranch(6, 0, "out", "")));
    assertEquals("out", branches.getAll().get(0).name);

    PayCategoryDao categories = db.payCategoryDao();
    categories.insertAbort(new EntityPayCategory(1, 7, 1, "salary", "", 0));
    // Category 2 comes before the duplicate in this batch, yet the size check below shows it was
    // rolled back along with the failure.
    assertThrows(() -> categories.insertAbort(new EntityPayCategory(2, 7, 1, "bonus", "", 0), new EntityPayCategory(1, 7, 1, "dup", "", 0)));
    assertEquals(Arrays.asList(-1L, 3L), categories.insertAndReturnIds(new EntityPayCategory(1, 7, 1, "dup", "", 0), new EntityPayCategory(3, 6, 0, "food", "", 0)));
    categories.update(new EntityPayCategory(3, 6, 0, "meals", "", 4));
    List<EntityPayCategory> all = categories.getAll();
    // Only categories 1 and 3 remain.
    assertEquals(2, all.size());
    assertEquals("meals", all.get(1).getName());
    assertTrue(all.get(1).score == 4);
  }
}
