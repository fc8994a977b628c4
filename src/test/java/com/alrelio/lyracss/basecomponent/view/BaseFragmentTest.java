/*
 * Hosts a BaseFragment subclass in a real fragment transaction and checks what BaseFragment does
 * during its lifecycle. It registers with the default EventBus while attached and reports
 * visibility that follows hide. It also stores the ordinal of the page's AdFlags.FragmentType in
 * the APP_PREFERENCES file under "lastfrag". The nested ReminderFragment exists only for its
 * simple name, which maps to FragmentType.REMINDER.
 */
package com.alrelio.lyracss.basecomponent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alrelio.lyracss.basecomponent.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import flags.AdFlags;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseFragmentTest {

    /** Named like the app's reminder page, which BaseFragment records by simple name. */
    public static class ReminderFragment extends BaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // Calls through so BaseFragment's own onCreateView runs, then returns a bare
            // FrameLayout, so no layout resource is needed.
            super.onCreateView(inflater, container, state);
            return new FrameLayout(inflater.getContext());
        }
    }

    @Test
    public void visiblePageIsRecordedAsLastFragmentAndGetsEvents() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReminderFragment page = new ReminderFragment();
        // commitNow runs the add synchronously, so registration, visibility and the stored page
        // can be checked on the next lines.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(EventBus.getDefault().isRegistered(page));
        assertTrue(page.isVisibleToUser());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        // The default of -1 makes a missing entry fail, because indexing values() with -1 throws.
        int last = prefs.getInt("lastfrag", -1);
        assertEquals(AdFlags.FragmentType.REMINDER, AdFlags.FragmentType.values()[last]);

        // Hiding clears visibility but keeps the fragment attached. Only the remove unregisters it
        // from EventBus.
        activity.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        assertFalse(page.isVisibleToUser());
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(page));
        // Removing the page must not finish its host activity.
        assertFalse(activity.isFinishing());
    }
}
