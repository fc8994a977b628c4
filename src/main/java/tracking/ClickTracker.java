package tracking;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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

    /** Closes the soft keyboard opened for view. */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
