/*
 * Single access point to the Room database and the app's picture folder. init must run before any
 * other member, because context and db are lateinit. Every query goes through io, which turns a
 * DAO call into a cold Observable that runs when subscribed. nextId is the shared source of note
 * ids and image file names, and sortMode turns the caller's flag and the sort preference into the
 * DAO's sort argument.
 */
package database

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.room.Room
import app.database.AppDatabase
import app.finance.AlarmScheduler
import com.alrelio.lyracss.basecomponent.beans.BasePreferenceSettingBean
import com.alrelio.lyracss.sqlite.entity.EntityAccount
import com.alrelio.lyracss.sqlite.entity.EntityBook
import com.alrelio.lyracss.sqlite.entity.EntityHistory
import com.alrelio.lyracss.sqlite.entity.EntityNote
import com.alrelio.lyracss.sqlite.entity.EntityNotepad
import com.alrelio.lyracss.sqlite.entity.EntityPayBranch
import com.alrelio.lyracss.sqlite.entity.EntityPayCategory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * The screens' and settings' way into the database. Every query runs on an io thread and emits
 * its one result on the main thread, then completes; a failure (including a missing row in
 * findById) arrives as onError.
 */
object NoteRepository {
    private lateinit var context: Context
    private lateinit var db: AppDatabase
    /**
     * The last id handed out by nextId; it only grows while the process lives, and after a restart
     * the clock takes over again.
     */
    private var lastId = 0L

    /** Opens the database; MultiToolsApp calls it once, off the main thread. */
    @JvmStatic
    fun init(context: Context) {
        // The application context is kept where one exists, so the singleton does not hold on to
        // an activity.
        this.context = context.applicationContext ?: context
        // AlarmScheduler receives the same context at the same moment.
        AlarmScheduler.context = this.context
        db = Room.databaseBuilder(this.context, AppDatabase::class.java, "note.db").build()
    }

    /**
     * fromCallable defers the work until someone subscribes, and every subscriber runs the query
     * again; T : Any keeps DAO results non-null at compile time.
     */
    private fun <T : Any> io(work: () -> T): Observable<T> =
        Observable.fromCallable { work() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A fresh id for a note or notepad: the clock in milliseconds, one more than the last when
     * called twice in the same millisecond. It is always far above the built-in notepads (<= 500).
     */
    @Synchronized
    fun nextId(): Long {
        // Example: with last at 1000 and the clock at 1000, the result is 1001, and a second call
        // in that millisecond gives 1002. A clock that steps back still never repeats an id, and
        // @Synchronized keeps two threads from getting the same value.
        lastId = maxOf(System.currentTimeMillis(), lastId + 1)
        return lastId
    }

    fun newNoteId(): Long = nextId()

    // Notepads

    fun getAllNotepads(): Observable<List<EntityNotepad>> = io { db.notepadDao().getAll() }

    /**
     * Alias of getAllNotepads, with the same query and threading.
     */
    fun queryNotepads(): Observable<List<EntityNotepad>> = getAllNotepads()

    /** Deletes the pads and moves their notes to the default pad 400, in one transaction. */
    fun deleteNotepads(vararg notepads: EntityNotepad): Observable<Int> = io {
        // resetPid runs for every pad before the delete. The transaction makes the moves and the
        // delete land together or not at all, and the emitted Int is the delete's result.
        db.runInTransaction<Int> {
            notepads.forEach { db.noteDao().resetPid(it.id) }
            db.notepadDao().delete(*notepads)
        }
    }

    fun updateNotepads(vararg notepads: EntityNotepad): Observable<List<Long>> =
        io { db.notepadDao().upsertAll(*notepads) }

    /** Restore: pads already present (such as the built-in ones) are kept. */
    fun insertNotepads(vararg notepads: EntityNotepad): Observable<List<Long>> =
        io { db.notepadDao().insertIgnoreAll(*notepads) }

    // Notes and reminders

    fun findById(id: Long): Observable<EntityNote> = io { db.noteDao().getById(id) }

    fun insert(note: EntityNote): Observable<Long> = io { db.noteDao().insert(note) }

    fun insertNote(note: EntityNote): Observable<Long> = insert(note)

    fun update(note: EntityNote): Observable<Int> = io { db.noteDao().update(note) }

    fun updateNote(note: EntityNote): Observable<Int> = update(note)

    fun deleteNote(id: Long): Observable<Int> = io { db.noteDao().deleteById(id) }

    fun deleteById(id: Long): Observable<Int> = deleteNote(id)

    fun getAllNotes(): Observable<List<EntityNote>> = io { db.noteDao().getAll() }

    fun insertNotes(vararg notes: EntityNote): Observable<List<Long>> = io { db.noteDao().insertAll(*notes) }

    /**
     * offset counts rows; byScheduleDate with the list sort setting on sorts newest dt_schedule
     * first, else newest dt_start.
     */
    fun queryNotes(category: Int, limit: Int, offset: Int, byScheduleDate: Boolean): Observable<List<EntityNote>> =
        io { db.noteDao().getByCategory(category, limit, offset, sortMode(byScheduleDate)) }

    /**
     * Paging by rows: page n of size limit uses offset n * limit, for example 40 for the third
     * page of 20.
     */
    fun queryNotesInRange(category: Int, pid: Long, limit: Int, offset: Int, byScheduleDate: Boolean): Observable<List<EntityNote>> =
        io { db.noteDao().getByPidAndCategory(category, pid, limit, offset, sortMode(byScheduleDate)) }

    /** Notes whose title or content contains text. */
    fun searchNotesPaged(category: Int, text: String, limit: Int, offset: Int, byScheduleDate: Boolean): Observable<List<EntityNote>> =
        io { db.noteDao().searchByCategory(category, "%$text%", limit, offset, sortMode(byScheduleDate)) }

    /**
     * text is wrapped as %text%, so an empty text matches every non-null title or content.
     */
    fun searchNotes(category: Int, pid: Long, text: String, limit: Int, offset: Int, byScheduleDate: Boolean): Observable<List<EntityNote>> =
        io { db.noteDao().searchByPidAndCategory(category, pid, "%$text%", limit, offset, sortMode(byScheduleDate)) }

    /**
     * Gives 1 only when the caller asks for schedule order and the sort setting is on; for
     * example, byScheduleDate true with sorting off gives 0.
     */
    private fun sortMode(byScheduleDate: Boolean) = if (byScheduleDate && BasePreferenceSettingBean.getInstance().isEnableSort) 1 else 0

    // Images

    private fun imageDir(): File =
        (context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "Pictures")).apply { mkdirs() }

    /** A new file in the app's picture folder for a camera shot. */
    fun getUri(): Uri = Uri.fromFile(File(imageDir(), "IMG_${nextId()}.jpg"))

    /**
     * Copies a picked gallery image into the app's picture folder and returns the copy's path, or
     * null when it cannot be read. Deleting a note deletes its image file, so the note keeps a copy
     * of its own rather than the gallery original.
     */
    fun copyPickedImage(originalPath: String): String? = try {
        // Keeps the picked file's extension: photo.png becomes IMG_<id>.png, and a path without
        // one gets .jpg.
        val copy = File(imageDir(), "IMG_${nextId()}.${File(originalPath).extension.ifEmpty { "jpg" }}")
        File(originalPath).copyTo(copy, overwrite = true).path
    } catch (e: Exception) {
        // Every exception, not only I/O errors, is caught, printed and reported as null.
        e.printStackTrace()
        null
    }

    // Accounting tables (backup and restore)

    fun getAllAccounts(): Observable<List<EntityAccount>> = io { db.accountDao().getAllAccounts() }

    /** Restore: like every other table, rows already present are skipped (IGNORE), not fatal. */
    fun insertAccounts(vararg accounts: EntityAccount): Observable<List<Long>> =
        io { db.accountDao().upsertAccounts(*accounts) }

    /**
     * Backup reads each accounting table whole through its getAll method, and restore writes it
     * back through the matching insert method.
     */
    fun getAllBooks(): Observable<List<EntityBook>> = io { db.bookDao().getAllBooks() }

    fun insertBooks(vararg books: EntityBook): Observable<List<Long>> = io { db.bookDao().insertBooks(*books) }

    fun getAllHistories(): Observable<List<EntityHistory>> = io { db.historyDao().getAllHistory() }

    fun insertHistories(vararg histories: EntityHistory): Observable<List<Long>> =
        io { db.historyDao().insertHistory(*histories) }

    fun getAllPayBranches(): Observable<List<EntityPayBranch>> = io { db.payBranchDao().getAll() }

    fun insertPayBranches(vararg branches: EntityPayBranch): Observable<List<Long>> =
        io { db.payBranchDao().insertIgnoreAll(*branches) }

    fun getAllPayCategories(): Observable<List<EntityPayCategory>> = io { db.payCategoryDao().getAll() }

    fun insertPayCategories(vararg categories: EntityPayCategory): Observable<List<Long>> =
        io { db.payCategoryDao().insertAndReturnIds(*categories) }
}
