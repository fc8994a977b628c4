// Stand-in for the feedback SDK's JS bridge plug-in base (the host registers plug-ins and calls them).
package jsapi;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class JsApiPlugin {

    /** The page's context, set by the host when it registers the plug-in. */
    public Context context;

    /** Answers one JS call through callback; false when the action is not this plug-in's. */
    public abstract boolean handleAction(String action, String args, CallbackContext callback);

    /** An activity result the page's activity received, handed on by the host; ignored unless overridden. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Fires a JS event (a JSON text) on the page that target belongs to. */
    public void fireEvent(List<String> target, String event) {
        if (target != null) {
            target.add(event);
        }
    }
}
