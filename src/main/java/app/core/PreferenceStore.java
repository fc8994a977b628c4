package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrelio.lyracss.basecomponent.BaseApplication;

/**
 * Key-value preference store backed by SharedPreferences.
 * Provides a long setter and a configurable preference file name.
 */
public class PreferenceStore {

    public static PreferenceStore instance;
    public static Context appContext;
    public String prefsName;

    public PreferenceStore() {
        prefsName = "APP_PREFERENCES";
    }

    public static PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        // Every call rebinds the context to the application context, replacing any context set
        // through getInstanceFor.
        appContext = BaseApplication.instance;
        return instance;
    }

    public static PreferenceStore getInstanceFor(Context context) {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        appContext = context;
        return instance;
    }

    public void putLong(String key, long value) {
        // The file name is read on each write, so setPrefsName affects only later writes. apply()
        // writes asynchronously.
        SharedPreferences prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Override the default preference file name.
     */
    public PreferenceStore setPrefsName(String name) {
        this.prefsName = name;
        // Returns the shared instance so calls can be chained.
        return instance;
    }

    /**
     * A store for the named preference file; the shared instance keeps its own file name. The
     * callers' other names for this (getGroup, edit) lead here too.
     */
    public PreferenceStore getPrefs(String name) {
        PreferenceStore store = new PreferenceStore();
        store.prefsName = name;
        return store;
    }

    public PreferenceStore getGroup(String name) {
        return getPrefs(name);
    }

    public PreferenceStore edit(String name) {
        return getPrefs(name);
    }

    private SharedPreferences prefs() {
        Context context = appContext != null ? appContext : BaseApplication.instance;
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    /** Writes at once (commit), so a read right after sees the value in every process. */
    public PreferenceStore putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
        return this;
    }

    public PreferenceStore putInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
        return this;
    }

    public PreferenceStore put(String key, int value) {
        return putInt(key, value);
    }
}
