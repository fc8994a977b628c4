/*
 * Robolectric tests of NoteRepository, each starting from NoteRepository.init with the
 * application. Every repository call is run through await, which requires exactly one value on the
 * main looper and then completion. One test checks that deleting a pad moves its note to pad 400,
 * and the other that nextId gives distinct ids above 500.
 */
package database

import android.os.Looper
import app.database.DaoTest
import com.alrelio.lyracss.sqlite.entity.EntityNotepad
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NoteRepositoryTest {
    @Before
    fun init() = NoteRepository.init(RuntimeEnvironment.getApplication())

    /** Subscribes like the screens do and idles the main looper until the stream ends. */
    private fun <T : Any> await(source: Observable<T>): T {
        val events = mutableListOf<String>()
        var value: T? = null
        var error: Throwable? = null
        source.subscribe({
            value = it
            // The flag is false if the value arrived off the main thread, and that string then
            // fails the order check below.
            events += "next on main " + (Looper.myLooper() == Looper.getMainLooper())
        }, { error = it; events += "error" }, { events += "complete" })
        // Robolectric runs this test on the main looper's thread, so idling it here delivers the
        // results posted there. The sleep gives background work time. If no terminal event comes
        // within 10 seconds, the assertion below fails for want of "complete".
        val end = System.currentTimeMillis() + 10_000
        while (events.none { it == "complete" || it == "error" } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        // An error is rethrown before the order check, so the test reports its cause rather than a
        // mismatched event list.
        error?.let { throw it }
        assertEquals(listOf("next on main true", "complete"), events)
        return value!!
    }

    @Test
    fun deletingNotepadMovesItsNotesToDefault() {
        val pad = EntityNotepad(NoteRepository.nextId(), false, "work", "")
        await(NoteRepository.updateNotepads(pad))
        val id = NoteRepository.nextId()
        await(NoteRepository.insert(DaoTest.note(id, pad.id, 0, "memo", 0, null)))
        assertEquals(1, await(NoteRepository.deleteNotepads(pad)))
        assertEquals(400L, await(NoteRepository.findById(id)).pid)
        assertEquals(listOf(400L), await(NoteRepository.queryNotepads()).map { it.id })
    }

    @Test
    fun newIdsClashWithNoBuiltInPadOrEachOther() {
        val ids = List(1000) { NoteRepository.nextId() }
        assertTrue(ids.all { it > 500 })
        assertEquals(ids.size, ids.toSet().size)
        // a fresh pad lands beside the seeded one rather than colliding with it
        assertEquals(listOf(-1L, ids[0]), await(NoteRepository.insertNotepads(EntityNotepad(400, true, "x", ""), EntityNotepad(ids[0], false, "y", ""))))
    }
}
