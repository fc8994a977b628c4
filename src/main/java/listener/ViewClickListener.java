/*
 * Drops repeat clicks on one listener instance and passes the rest to onViewClick.
 */
package listener;

import android.os.SystemClock;
import android.view.View;

/** Click listener that ignores a second click within 500 ms. */
public abstract class ViewClickListener implements View.OnClickListener {

    private long lastClick;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A zero lastClick means there has been no click yet, so the first click always passes;
        // clicks at 1000 and 1300 ms deliver only the first.
        if (lastClick != 0 && now - lastClick < 500) {
            return;
        }
        lastClick = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
