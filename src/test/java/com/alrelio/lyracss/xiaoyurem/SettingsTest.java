/*
 * Drives the settings screen under Robolectric and checks each setting's effect outside the
 * screen: the shared ThemeViewModel colours, the backup folder and the share and pick intents, the
 * speech recognizer intent, the note query order and the scale applied at the next start. Static
 * helpers build the activity, dig the preference fragment out of its nested fragment managers, and
 * wait on repository Observables by idling until a value arrives. NoteRepository and
 * ThemeViewModel are process-wide singletons, so each test sets the state it relies on itself. The
 * static FileProvider cache is cleared after every test.
 */
package com.alrelio.lyracss.xiaoyurem;

import static com.alrelio.lyracss.xiaoyurem.MainScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.speech.RecognizerIntent;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.alrelio.lyracss.asr.engine.AsrEngine;
import com.alrelio.lyracss.sqlite.entity.EntityNote;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import app.database.DaoTest;
import app.theme.ThemeViewModel;
import database.NoteRepository;
import io.reactivex.rxjava3.core.Observable;

/** The settings screen: backup and restore, theme, engine, sort and font size. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    /** FileProvider keeps the roots it resolved (this test's temporary folders) in a static cache. */
    @After
    public void forgetFileProviderRoots() throws Exception {
        // Reads the private static field by name through reflection; clearing it makes a later
        // test's FileProvider resolve its roots again instead of reusing the folders cached by an
        // earlier test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static SettingsActivity settings() {
        // setup() takes the activity through create, start and resume, and one idle() pass follows
        // before the activity is handed to a test.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return activity;
    }

    static PreferenceFragmentCompat prefs(SettingsActivity activity) {
        // The preference fragment sits two levels down: the fragment in R.id.flSettings hosts it
        // in its own child fragment manager under R.id.settings, so a layout change there surfaces
        // here as a null or a ClassCastException.
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.flSettings)
                .getChildFragmentManager().findFragmentById(R.id.settings);
    }

    static <T> T await(Observable<T> source) {
        List<T> got = new ArrayList<>();
        // Only onNext is subscribed: emissions are collected into the list and the caller gets the
        // first one.
        source.subscribe(got::add);
        // Idles at most 500 times and stops as soon as one value has arrived; if none arrives,
        // get(0) throws IndexOutOfBoundsException.
        for (int i = 0; i < 500 && got.isEmpty(); i++) {
            idle();
        }
        return got.get(0);
    }

    static int toolbarColor(SettingsActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.my_toolbar_main);
        // Assumes a plain ColorDrawable background on the toolbar; any other drawable throws
        // ClassCastException here.
        return ((ColorDrawable) toolbar.getBackground()).getColor();
    }

    @Test
    public void themeSwitchRecoloursTheBoundToolbarAndIsAppliedAtTheNextStart() {
        SettingsActivity activity = settings();
        ListPreference theme = prefs(activity).findPreference(activity.getString(R.string.theme_switch));
        // The test expects list value "0" to select DAY mode and a white toolbar, and "1" to give
        // the 0xFF0A0A0A toolbar checked below.
        theme.setValue("0");
        idle();
        assertEquals(ThemeViewModel.ThemeMode.DAY, ThemeViewModel.Companion.getInstance().getThemeMode().getValue());
        assertEquals(Color.WHITE, toolbarColor(activity));
        // A changed setting sets RESULT_OK on the settings activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The LiveData is read before the switch to "1", so the assertion below shows that a value
        // already being observed is updated by the theme change.
        androidx.lifecycle.LiveData<Integer> lastResultBg = ThemeViewModel.Companion.getInstance().getLastResultBg();
        theme.setValue("1");
        idle();
        assertEquals(0xFF0A0A0A, toolbarColor(activity));
        assertEquals(0xFF202020, (int) lastResultBg.getValue()); // an observed colour follows the theme

        // next start: the application reads the stored choice (day) and applies it
        theme.setValue("0");
        // Forces the in-memory mode to NIGHT while the stored choice is day, so reaching DAY again
        // can only come from Application.onCreate reading the stored value.
        ThemeViewModel.Companion.getInstance().setThemeMode(ThemeViewModel.ThemeMode.NIGHT);
        RuntimeEnvironment.getApplication().onCreate();
        // Waits up to 100 idle passes for the mode to turn DAY; the assertion after the loop fails
        // if it never does.
        for (int i = 0; i < 100 && ThemeViewModel.Companion.getInstance().getThemeMode().getValue() != ThemeViewModel.ThemeMode.DAY; i++) {
            idle();
        }
        assertEquals(ThemeViewModel.ThemeMode.DAY, ThemeViewModel.Companion.getInstance().getThemeMode().getValue());
    }

    @Test
    public void backupWrittenThenRestoredIntoAnEmptyDatabaseBringsTheNotesBack() {
        // Writing the backup file needs this permission granted on the application shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NoteRepository.init(RuntimeEnvironment.getApplication());
        long id = NoteRepository.INSTANCE.nextId();
        // Inserts one note with a fresh id and waits for the insert to finish before the screen
        // opens.
        await(NoteRepository.INSTANCE.insert(DaoTest.note(id, 400, 1, "buy milk", 1000L, 5000L)));

        SettingsActivity activity = settings();
        ListPreference backup = prefs(activity).findPreference(activity.getString(R.string.enableQ));
        // Setting "666" starts the backup; the loop waits up to 100 idle passes for the dialog
        // that follows it.
        backup.setValue("666");
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            idle();
        }
        // After the backup the preference no longer holds "666" but "668".
        assertEquals("668", backup.getValue());
        // Exactly one .txt file must exist in the backup folder under external storage; it is
        // reused below as the file to restore.
        File[] files = new File(Environment.getExternalStorageDirectory(), "documents/小语备忘录").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".txt"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The started intent is a wrapper whose EXTRA_INTENT carries the ACTION_SEND intent, so
        // the action is read from the inner intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        await(NoteRepository.INSTANCE.deleteNote(id));
        // Deleting the only note leaves the repository empty, so anything found after the restore
        // came from the backup file.
        assertTrue(await(NoteRepository.INSTANCE.getAllNotes()).isEmpty());

        // Clears the recorded dialogs so that getLatestAlertDialog below returns the restore
        // dialog rather than the backup one.
        ShadowAlertDialog.reset();
        backup.setValue("667");
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The restore confirmation starts a content picker for a result; the backup file's Uri is
        // then fed back as the picked data.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(files[0])));
        // Waits up to 100 idle passes for the toast text that marks the end of the restore.
        for (int i = 0; i < 100 && !"完成恢复".equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
        }
        List<EntityNote> notes = await(NoteRepository.INSTANCE.getAllNotes());
        assertEquals(1, notes.size());
        assertEquals("buy milk", notes.get(0).title);
        // The restored note keeps the original id, not a newly assigned one.
        assertEquals(id, notes.get(0).id);
    }

    static boolean prefersOffline() {
        // Each call releases the engine, starts listening offline=false, and reads
        // EXTRA_PREFER_OFFLINE from the intent last handed to the latest shadow speech recognizer,
        // with false when the extra is absent.
        AsrEngine.getInstance().release();
        AsrEngine.getInstance().startListening(false);
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent()
                .getBooleanExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, false);
    }

    static List<String> noteTitles() {
        List<String> titles = new ArrayList<>();
        // Titles come back in the order queryNotes returns them, which is what the sort switch
        // changes.
        for (EntityNote note : await(NoteRepository.INSTANCE.queryNotes(0, 20, 0, true))) {
            titles.add(note.title);
        }
        return titles;
    }

    @Test
    public void engineAndSortSwitchesTakeEffectAndTheBackArrowCloses() {
        SettingsActivity activity = settings();
        PreferenceFragmentCompat prefs = prefs(activity);
        ListPreference engine = prefs.findPreference(activity.getString(R.string.engine_switch));
        engine.setValue("1");
        // Engine value "1" must show the offline-recognition summary and put
        // EXTRA_PREFER_OFFLINE=true on the recognizer intent; "0" must clear it.
        assertEquals("离线识别", engine.getSummary().toString());
        assertTrue(prefersOffline());
        engine.setValue("0");
        assertFalse(prefersOffline());

        NoteRepository.init(RuntimeEnvironment.getApplication());
        // The two notes differ in their fifth and sixth arguments: the first has 1000 and 9000,
        // the second 2000 and 3000.
        await(NoteRepository.INSTANCE.insert(DaoTest.note(NoteRepository.INSTANCE.nextId(), 400, 0, "older start", 1000L, 9000L)));
        await(NoteRepository.INSTANCE.insert(DaoTest.note(NoteRepository.INSTANCE.nextId(), 400, 0, "newer start", 2000L, 3000L)));
        SwitchPreferenceCompat sort = prefs.findPreference(activity.getString(R.string.enableSort));
        // With sort on, the 1000 note comes first; with it off, the 2000 note does, although its
        // last argument is the smaller one.
        sort.setChecked(true);
        assertEquals(List.of("older start", "newer start"), noteTitles());
        // the main screen reloads its lists when settings report a change
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        sort.setChecked(false);
        assertEquals(List.of("newer start", "older start"), noteTitles());

        Toolbar toolbar = activity.findViewById(R.id.my_toolbar_main);
        // Clicks every ImageButton child of the toolbar, which includes the navigation arrow; that
        // click must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedFontSizeIsAppliedAtTheNextStart() {
        SettingsActivity activity = settings();
        SeekBarPreference font = prefs(activity).findPreference(activity.getString(R.string.fontresizeswitch));
        // A stored value of 3 must give a scale factor of 1.3 at the next start.
        font.setValue(3);
        // a new process starts with the initial scale and a 1 px chip height
        ThemeViewModel theme = ThemeViewModel.Companion.getInstance();
        // Resetting both LiveData values mimics a fresh process, so the values asserted afterwards
        // can only come from MainScreenTest.main() applying the stored setting.
        theme.getScaleFactor().setValue(1f);
        theme.getRemLabelHeight().setValue(1);
        MainScreenTest.main();
        assertEquals(1.3f, theme.getScaleFactor().getValue(), 0.001f);
        float chip = activity.getResources().getDimension(R.dimen.rem_label_height);
        // The chip height is the dimension times the scale, truncated to int; for example a 48.0
        // px dimension gives (int) 62.4 = 62.
        assertEquals((int) (chip * 1.3f), (int) theme.getRemLabelHeight().getValue());
    }
}
