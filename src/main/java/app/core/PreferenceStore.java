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
}
