/*
 * Builds a plain-text ACTION_SEND intent, wraps it in a chooser and starts it from the current
 * activity when there is one, else from the application context.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alrelio.lyracss.basecomponent.BaseApplication;
import com.alrelio.lyracss.xiaoyurem.R;

/** Shares the app: a text with its market link, offered through the system chooser. */
public class ShareHelper {

    private static ShareHelper instance;

    public static synchronized ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    public void shareApp() {
        Activity top = ActivityHolder.getInstance().getCurrentActivity();
        Context context = top != null ? top : BaseApplication.appContext;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        send.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_text)
                + "market://details?id=" + context.getPackageName());
        Intent chooser = Intent.createChooser(send, context.getString(R.string.nav_share_title));
        // Starting an activity from a context that is not an activity needs NEW_TASK, otherwise
        // Android throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
