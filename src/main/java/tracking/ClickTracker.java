package tracking;

import android.view.View;

import app.core.AnalyticsReporter;

/** Reports a click on a view (by its id name) to analytics. */
public class ClickTracker {

    public static void track(View view) {
        if (view == null) {
            return;
        }
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
        AnalyticsReporter.getInstance().onEventValue("click", "view", name);
    }
}
