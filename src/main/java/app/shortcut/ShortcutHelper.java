/*
 * Checks, requests and updates home-screen shortcuts. The check and the update go straight to the
 * platform ShortcutManager, each behind an API 25 (N_MR1) check. isShortcutPinned reports its
 * answer twice, through one PinCallback method and through its boolean return. requestPinShortcut
 * delegates entirely to AndroidX ShortcutManagerCompat.
 */
package app.shortcut;

import android.content.Context;
import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.Collections;

/**
 * Shortcut 固定/更新相关的底层工具方法。
 */
public class ShortcutHelper {

    /**
     * 检查指定 shortcut id / label 是否已被用户固定到桌面。
     *
     * @param context    上下文。
     * @param id         shortcut id（用于精确匹配 pinned 列表）。
     * @param label      shortcut 短标签（用于华为 Android 8.x 机型的 fallback 判断）。
     * @param callback   回调结构：{@code onAlreadyPinned()} 被 pin；
     *                   {@code onNotPinned()} 未 pin；{@code onHuaweiFallback()} 华为老机型的文本 fallback。
     * @return 是否处于 pinned 状态。
     */
    public static boolean isShortcutPinned(@NonNull Context context,
                                           @NonNull String id,
                                           CharSequence label,
                                           PinCallback callback) {
        // Below API 25 there is no ShortcutManager, so the method falls through to onNotPinned and
        // false.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
            final ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            boolean labelMatched = false;
            if (shortcutManager == null) {
                callback.onNotPinned();
                return false;
            }
            // An exact id match returns at once, while label matches are only remembered, so an id
            // match later in the list still wins over the label fallback.
            for (ShortcutInfo shortcut : shortcutManager.getPinnedShortcuts()) {
                final String shortcutId = shortcut.getId();
                if (shortcutId.equals(id)) {
                    callback.onAlreadyPinned();
                    return true;
                }
                // label is compared with each pinned shortcut's short label, so it must not be
                // null whenever the pinned list is non-empty and no earlier id matched.
                if (label.equals(shortcut.getShortLabel())) {
                    labelMatched = true;
                }
            }
            // 仅标签匹配时，只有华为 Android 8.x 视为已固定
            if (labelMatched && android.os.Build.MANUFACTURER.toLowerCase().equals("huawei")) {
                // The window is API 26 through 27; other Huawei versions with only a label match
                // end up as not pinned.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.O && sdkInt <= Build.VERSION_CODES.O_MR1) {
                    callback.onHuaweiFallback();
                    return true;
                }
            }
        }
        // Reached when nothing matched or below API 25, so every path fires exactly one callback.
        callback.onNotPinned();
        return false;
    }

    /**
     * 请求固定快捷方式到桌面。
     */
    public static boolean requestPinShortcut(@NonNull Context context,
                                             @NonNull ShortcutInfoCompat shortcutInfo,
                                             @Nullable IntentSender intentSender) {
        // Returns the AndroidX result unchanged; this helper adds no version check of its own.
        return ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, intentSender);
    }

    /**
     * 更新已有 shortcut 的信息。
     */
    public static boolean updateShortcut(Context context, ShortcutInfoCompat shortcutInfoCompat) {
        // Older devices or a missing ShortcutManager return false without touching anything.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
            final ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager == null) {
                return false;
            }
            // The compat info is converted to a platform ShortcutInfo and sent as a one-element
            // list; the boolean is ShortcutManager's own result.
            return shortcutManager.updateShortcuts(
                    Collections.singletonList(shortcutInfoCompat.toShortcutInfo()));
        }
        return false;
    }

    /**
     * Exactly one method fires per isShortcutPinned call, matching its return: true with
     * onAlreadyPinned or onHuaweiFallback, false with onNotPinned.
     */
    public interface PinCallback {
        void onAlreadyPinned();

        void onNotPinned();

        void onHuaweiFallback();
    }
}
