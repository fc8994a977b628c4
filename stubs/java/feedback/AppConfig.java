// Stand-in for the feedback SDK's config: the host's context and the app secret, read from a setting.
package feedback;

import android.content.Context;

import app.feedback.jsbridge.HostBridge;

public class AppConfig {

    /** The setting that holds the app secret; the app writes it, nothing here makes one. */
    public static final String PREFS = "feedback_config";
    public static final String KEY_APP_SECRET = "app_secret";

    public static Context getContext() {
        return HostBridge.context == null ? null : HostBridge.context.getApplicationContext();
    }

    public static String getAppSecret() {
        Context context = getContext();
        return context == null ? null
                : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_APP_SECRET, null);
    }
}
