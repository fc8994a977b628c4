// Stand-in for the feedback SDK's host channel: routes a JS call to its plug-in and takes the plug-ins' messages.
package app.feedback.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import core.CallbackDispatcher;
import jsapi.CallbackContext;
import jsapi.JsApiPlugin;
import titlebar.TitleBarHelper;

public class HostBridge {

    /** The feedback page's context, handed to each plug-in as it is registered. */
    public static Context context;
    /** Messages the plug-ins sent to the host: code and JSON (406: the toolbar style was set). */
    public static final List<Pair<Integer, String>> messages = new ArrayList<>();
    /** JS events fired on the page. */
    public static final List<String> events = new ArrayList<>();
    private static final Map<String, JsApiPlugin> plugins = new HashMap<>();

    public static void register(JsApiPlugin plugin, String... actions) {
        plugin.context = context;
        for (String action : actions) {
            plugins.put(action, plugin);
        }
    }

    /** Calls the action's plug-in; returns the call's context (its answer comes there), or null if none took it. */
    public static CallbackContext call(String action, String args) {
        JsApiPlugin plugin = plugins.get(action);
        CallbackContext callback = new CallbackContext(events);
        return plugin != null && plugin.handleAction(action, args, callback) ? callback : null;
    }

    /** The page's activity received a result: every registered plug-in is handed it once. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (JsApiPlugin plugin : new LinkedHashSet<>(plugins.values())) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void onMessage(int code, String json) {
        messages.add(new Pair<>(code, json));
        if (code == 406 && CallbackDispatcher.feedbackActivity != null) {
            TitleBarHelper.restoreTitleBackground(CallbackDispatcher.feedbackActivity);
        }
    }
}
