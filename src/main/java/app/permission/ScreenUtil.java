/*
 * Reports the default display's width in pixels, taken from the window service of the
 * application-wide instance.
 */
package app.permission;

import android.content.Context;
import android.view.WindowManager;

import com.alrelio.lyracss.basecomponent.BaseApplication;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return ((WindowManager) BaseApplication.instance.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }
}
