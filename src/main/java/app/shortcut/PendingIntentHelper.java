/*
 * Wraps a broadcast for a given action into an IntentSender, the type that
 * ShortcutHelper.requestPinShortcut accepts as its optional callback.
 */
package app.shortcut;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import androidx.annotation.NonNull;

/**
 * PendingIntent 构造工具。
 */
public class PendingIntentHelper {

    /**
     * 构造广播 PendingIntent 的 IntentSender。
     * Android 12（API 31）及以上使用 FLAG_IMMUTABLE，以下使用 FLAG_ONE_SHOT。
     */
    public static IntentSender getBroadcastIntentSender(@NonNull Context context,
                                                        @NonNull String action) {
        // Request code 0 and an Intent carrying only the action mean repeated calls with the same
        // action resolve to the same PendingIntent, not separate ones.
        PendingIntent pendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(
                    context, 0, new Intent(action), PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(
                    context, 0, new Intent(action), PendingIntent.FLAG_ONE_SHOT);
        }
        // Only the sender is handed out, so callers can fire the broadcast but cannot change the
        // PendingIntent.
        return pendingIntent.getIntentSender();
    }
}
