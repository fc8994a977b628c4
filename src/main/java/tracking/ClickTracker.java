/*
 * Static helpers that ask the input method service to hide the keyboard for the window a view
 * belongs to.
 */
package tracking;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard for a view: the calculator input (which has its own keypad) on click,
 * and the note editors and search boxes when they are left.
 */
public class ClickTracker {

    /**
     * Tracking a view only hides the keyboard.
     */
    public static void track(View view) {
        hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        // A null view is ignored, and so is a missing input method service.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
