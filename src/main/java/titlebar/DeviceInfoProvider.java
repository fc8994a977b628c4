/*
 * Collects a flat map of build, locale, screen and package facts from the given Context.
 */
package titlebar;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Device and app facts sent along with feedback.
 */
public class DeviceInfoProvider {

    public static Map<String, Object> getProDeviceInfo(Context context) {
        Map<String, Object> info = new HashMap<>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        // sdkInt is stored as an Integer while the other values are strings, hence the Object
        // values.
        info.put("sdkInt", Build.VERSION.SDK_INT);
        info.put("language", Locale.getDefault().toString());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Uses the pixels of the current display metrics, as in "1080x2340"; width and height swap
        // with orientation.
        info.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
        info.put("packageName", context.getPackageName());
        try {
            info.put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup stores an empty version rather than leaving the key out.
            info.put("appVersion", "");
        }
        return info;
    }
}
