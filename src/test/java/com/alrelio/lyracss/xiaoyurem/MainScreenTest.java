/*
 * Robolectric tests that drive the splash screen and the main screen's navigation drawer the way a
 * user would, then check the intents, dialogs, fragments and stored preferences that result.
 * main() stores privacy consent and builds a settled MainActivity. pick() fires a drawer item,
 * next() takes back the intents the activity started, and shownTab() finds the visible tab inside
 * the home fragment. Besides the "APP_PREFERENCES" file, assertions read the AppConfig and AdFlags
 * singletons. Each action is followed by idle() so posted and background work has finished before
 * anything is checked.
 */
package com.alrelio.lyracss.xiaoyurem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.alrelio.lyracss.basecomponent.view.CustomRecommendActivity;
import com.alrelio.lyracss.note.view.NoteFragment;
import com.alrelio.lyracss.note.view.NoteReminderFragment;
import com.alrelio.lyracss.note.view.ReminderFragment;
import com.google.android.material.navigation.NavigationView;
import com.ss.functionalcollection.MultiToolsMainActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppConfig;
import flags.AdFlags;

/** The launcher and the main screen's drawer items, each driven as the user does it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest {

    /** Lets posted work, background threads and their main-thread deliveries run. */
    static void idle() {
        // Twenty rounds of idling with 10 ms sleeps give background threads about 200 ms of real
        // time. Each idleMainLooper call runs whatever they have posted to the main thread so far.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown unchecked so callers need not declare InterruptedException; an
                // interrupt fails the running test.
                throw new RuntimeException(e);
            }
        }
        // A last pass runs anything posted during the final sleep.
        ShadowLooper.idleMainLooper();
    }

    static MainActivity main() {
        // consent given: no first-run privacy dialog in the way
        AppConfig.getInstance().setAgreePrivacy(true);
        // The same consent goes into the preferences file with commit, which writes synchronously,
        // so it is in place before the activity is built and no first-run dialog covers the
        // drawer.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", 0).edit()
                .putBoolean("isAgreePrivacy", true).commit();
        // setup() takes the activity through create, start and resume, and idle() then lets its
        // posted start-up work finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void pick(Activity activity, int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction returns false when the id is not a shown menu item, so a missing
        // drawer entry fails here instead of later.
        assertTrue(nav.getMenu().performIdentifierAction(itemId, 0));
        idle();
    }

    static Intent next(Activity activity) {
        // Robolectric removes and returns the most recently started intent, so repeated calls walk
        // back through earlier starts; it returns null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Fragment shownTab(MainActivity activity) {
        // The cast assumes the fragment container holds the NoteReminderFragment; anything else
        // there throws ClassCastException.
        NoteReminderFragment home = (NoteReminderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        Fragment shown = null;
        // The last child that is not hidden wins. For example, with a hidden NoteFragment and a
        // shown ReminderFragment it returns the ReminderFragment; with every child hidden it
        // returns null, which the instanceof checks reject.
        for (Fragment child : home.getChildFragmentManager().getFragments()) {
            if (!child.isHidden()) {
                shown = child;
            }
        }
        return shown;
    }

    @Test
    public void launcherOpensMainScreenWithNotesPageAndHandsOnShortcutExtras() {
        // Built like the launcher shortcut that a later test pins, with index 2 and the isShortcut
        // flag.
        Intent shortcut = new Intent(Intent.ACTION_VIEW).putExtra("shortcutindex", 2).putExtra("isShortcut", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shortcut).setup().get();
        // The splash screen must hand the shortcut extras on to MainActivity and finish itself.
        Intent started = next(splash);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("shortcutindex", 0));
        assertTrue(splash.isFinishing());

        // each shortcut opens the tab it names; a normal start keeps the default page
        MainActivity activity = main();
        // The message argument prints the shown fragment, or "null", when the check fails. Index 2
        // from the splash start above decides the tab of this next main screen.
        assertTrue(String.valueOf(shownTab(activity)), shownTab(activity) instanceof ReminderFragment);
        // putExtra replaces the earlier index, so the same intent now asks for index 1.
        Robolectric.buildActivity(SplashActivity.class, shortcut.putExtra("shortcutindex", 1)).setup();
        assertTrue(shownTab(main()) instanceof NoteFragment);
        // A splash start with no shortcut extras must leave no pending tab behind.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(AdFlags.FragmentType.NONE, AdFlags.getInstance().pendingFragment);
        // the application's start recorded this version (version code 19) in the background
        android.content.SharedPreferences app = RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", 0);
        // The value is written on a background thread, so this polls up to 50 idle() rounds and
        // stops as soon as the stored version appears.
        for (int i = 0; i < 50 && app.getInt("currentversion", 0) != 19; i++) {
            idle();
        }
        assertEquals(19, app.getInt("currentversion", 0));
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // At start the drawer marks the home item, and its header shows the app name.
        assertTrue(nav.getMenu().findItem(R.id.nav_home).isChecked());
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_nav_header_name)).getText().toString());
        // back closes an open drawer; with the drawer closed it leaves
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Passing false skips the animation, so the drawer is already open when onBackPressed
        // runs.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        drawer.closeDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsAndRecommendOpenTheirPages() {
        MainActivity activity = main();
        // Each pick is followed by next(), so the settings intent is consumed before the recommend
        // item's intent is read.
        pick(activity, R.id.nav_setting);
        assertEquals(SettingsActivity.class.getName(), next(activity).getComponent().getClassName());
        pick(activity, R.id.nav_other);
        assertEquals(CustomRecommendActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void helpOpensTheBundledHelpPage() throws Exception {
        MainActivity activity = main();
        pick(activity, R.id.nav_help);
        Intent help = next(activity);
        // Building HelpActivity from the intent the drawer started gives it the same extras the
        // app would pass.
        HelpActivity page = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        WebView web = page.findViewById(R.id.wv_help);
        assertEquals("file:///android_asset/help.html", shadowOf(web).getLastLoadedUrl());
        // The tips view is shown on the help page; on the agreement page it is gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tips).getVisibility());
        // Reads the packaged asset itself to confirm it contains the expected text;
        // try-with-resources closes the stream.
        try (InputStream in = page.getAssets().open("help.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("备份"));
        }
    }

    @Test
    public void multiToolOpensTheToolList() {
        MainActivity activity = main();
        pick(activity, R.id.nav_multiTool);
        Intent tools = next(activity);
        assertEquals(MultiToolsMainActivity.class.getName(), tools.getComponent().getClassName());
        MultiToolsMainActivity list = Robolectric.buildActivity(MultiToolsMainActivity.class, tools).setup().get();
        idle();
        // After idling, the tool list must have attached at least one fragment.
        assertFalse(list.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void decliningPrivacyClearsConsentAndFinishes() {
        // first start: consent is stored only once it is given
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", 0);
        // Built directly instead of through main(), so no consent is stored and the first-run
        // dialog appears.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertFalse(prefs.getBoolean("isAgreePrivacy", false));
        // Only the positive button of that dialog writes the consent flag.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.posBtn).performClick();
        assertTrue(prefs.getBoolean("isAgreePrivacy", false));

        MainActivity activity = main();
        pick(activity, R.id.nav_privacy);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("用户协议和隐私政策", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TextView text = dialog.findViewById(R.id.tv_content);
        // Spans are collected over the whole content; the first one returned opens the agreement
        // page through a url extra.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        Intent agreement = next(activity);
        assertEquals("file:///android_asset/useragreement.html", agreement.getStringExtra("url"));
        HelpActivity page = Robolectric.buildActivity(HelpActivity.class, agreement).setup().get();
        assertEquals("用户协议", ((Toolbar) page.findViewById(R.id.my_toolbar_main)).getTitle().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tips).getVisibility());
        // Declining clears the in-memory consent and finishes the main screen.
        dialog.findViewById(R.id.negBtn).performClick();
        assertFalse(AppConfig.getInstance().isAgreePrivacy());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void defaultPageIsStoredAndOpensAtTheNextStart() {
        pick(main(), R.id.nav_set_default);
        // The second list entry is stored as defaultfrag 1, which AdFlags maps to REMINDER.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", 0).getInt("defaultfrag", -1));
        assertEquals(flags.AdFlags.FragmentType.REMINDER, flags.AdFlags.getInstance().defaultFragment);
        // the recreated screen keeps its tab (saved state); a new start opens the reminder tab
        Fragment shown = shownTab(main());
        assertTrue(String.valueOf(shown), shown instanceof ReminderFragment);
    }

    @Test
    public void shortcutPinsTheLauncherWithItsExtrasOrOpensTheSettingsPage() {
        MainActivity activity = main();
        pick(activity, R.id.nav_shortcut);
        // Choosing the first shortcut entry opens a second dialog; its positive button leads to
        // the app's details page in system settings.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(activity).getAction());

        pick(activity, R.id.nav_shortcut);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        // The neutral button pins the shortcut instead. The pinned intent targets the splash
        // screen with index 1 and the isShortcut flag, which is the path the launcher test
        // follows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        List<ShortcutInfo> pinned = activity.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        Intent target = pinned.get(0).getIntent();
        assertEquals(SplashActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("语音笔记本", target.getStringExtra("name"));
        assertEquals(1, target.getIntExtra("shortcutindex", 0));
        assertTrue(target.getBooleanExtra("isShortcut", false));
    }

    @Test
    public void tenthStartOffersTheRatingPromptWhoseCancelKeepsTheCheckbox() {
        // The guide counter is preset to 10 so that the start done by main() is the one that
        // offers the rating prompt.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_GUIDE", 0).edit().putInt("guideCount", 10).commit();
        main();
        // Advancing the main clock by one second runs the delayed post that shows the prompt.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rating.isShowing());
        ((android.widget.CompoundButton) rating.findViewById(com.alrelio.lyracss.basecomponent.R.id.mcb_checkbox)).setChecked(true);
        // Cancelling with the checkbox ticked still records isShared as true.
        rating.findViewById(com.alrelio.lyracss.basecomponent.R.id.btn_cancel).performClick();
        idle();
        assertFalse(rating.isShowing());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", 0).getBoolean("isShared", false));
    }

    @Test
    public void shareAsksForRatingThenOpensMarketAndSharesTheApp() {
        MainActivity activity = main();
        pick(activity, R.id.nav_share);
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rating.isShowing());
        // The rating button starts two choosers, the market page first and then the app share;
        // next() returns them in reverse order.
        rating.findViewById(com.alrelio.lyracss.basecomponent.R.id.btn_rating).performClick();
        idle();
        Intent share = next(activity); // the latest first
        Intent market = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, market.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(),
                ((Intent) market.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", 0).getBoolean("isShared", false));
    }
}
