/*
 * Runnable posted to the main thread handler that, when run, applies one captured visibility
 * choice to the red point of the given activity.
 */
package titlebar;

import android.content.Context;

public final class RedPointUpdateTask implements Runnable {
    public final boolean visible;
    public final Context context;

    @Override
    public void run() {
        if (this.visible) {
            TitleBarHelper.showRedPoint(context);
        } else {
            TitleBarHelper.hideRedPoint(context);
        }

    }

    public RedPointUpdateTask(boolean visible, Context context) {
        this.visible = visible;
        this.context = context;
    }
}
