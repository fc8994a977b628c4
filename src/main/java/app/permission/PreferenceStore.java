/*
 * Stores boolean flags in one private SharedPreferences file named by preferenceName, reached
 * through the application-wide BaseApplication instance. Each call looks the file up again, so the
 * application instance must exist before first use.
 */
package app.permission;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrelio.lyracss.basecomponent.BaseApplication;

public class PreferenceStore{

    public static PreferenceStore instance = null;

    /**
     * Changing this public name switches to another file, and flags stored earlier are no longer
     * seen.
     */
    public static String preferenceName = "XiaoyuPreference";

    public static PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue){
        SharedPreferences preference = BaseApplication.instance.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return preference.getBoolean(key, defValue);
    }

    public boolean containsKey(String key){
        SharedPreferences preference = BaseApplication.instance.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return preference.contains(key);
    }

    /**
     * commit writes synchronously and returns whether the write succeeded; PermissionRequester
     * uses it to mark a key as already requested.
     */
    public boolean putBoolean(String key, boolean value){
        SharedPreferences preference = BaseApplication.instance.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }
}
