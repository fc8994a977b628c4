/*
 * Reads and writes string values in one private shared-preferences file named by PREFS_NAME.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    public static String PREFS_NAME = "CrlPreference";

    public static String getString(Context context, String key) {
        // Returns null when the key is absent.
        return getStringWithDefault(context, key, null);
    }

    public static String getStringWithDefault(Context context, String key, String defaultValue) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences setPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        return setPreferences.getString(key, defaultValue);
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences setPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = setPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously and returns whether the write reached storage.
        return editor.commit();
    }
}
