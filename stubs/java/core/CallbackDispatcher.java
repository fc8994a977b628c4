// Stand-in for the feedback SDK's facade state: message attributes, error page, feedback activity, unread count.
package core;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import org.json.JSONObject;

import titlebar.ErrorCode;
import titlebar.ResultCallback;

public class CallbackDispatcher {

    public interface ErrorPresenter {
        void show(Context context, String message, ErrorCode code);
    }

    /** Extra attributes the host attaches to feedback messages. */
    public static JSONObject messageAttributes;
    /** Shows the page's error; the host may set its own. */
    public static ErrorPresenter errorPresenter =
            (context, message, code) -> Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    /** The feedback page's activity while it is shown. */
    public static Activity feedbackActivity;
    /** Replies the user has not read yet, as the host last learnt them. */
    public static int unreadCount;

    public static void requestCount(ResultCallback callback) {
        callback.onSuccess(unreadCount);
    }
}
