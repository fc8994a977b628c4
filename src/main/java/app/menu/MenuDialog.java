package app.menu;

import android.app.Activity;
import android.app.AlertDialog;

import com.alrelio.lyracss.xiaoyurem.R;

/** The drawer's pickers: the page opened at start, and the kind of home-screen shortcut. */
public class MenuDialog {

    /** index: the picked entry's position; value: its label. */
    public interface Listener {
        void onItemPicked(int index, String value);
    }

    /** Entries in the order of AdFlags.FragmentType (index = ordinal). */
    public void showDefaultFragmentPicker(Activity activity, Listener listener) {
        show(activity, R.string.default_page_title, activity.getResources().getStringArray(R.array.default_page_entries), listener);
    }

    /** Entry 0: the voice notebook, entry 1: the voice memo (reminders). */
    public void showShortcutPicker(Activity activity, Listener listener) {
        show(activity, R.string.shortcut_title, activity.getResources().getStringArray(R.array.shortcut_entries), listener);
    }

    private void show(Activity activity, int title, String[] entries, Listener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(entries, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onItemPicked(which, entries[which]);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
