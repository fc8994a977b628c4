/*
 * Turns the result of a count request into a red point update: a positive count shows it, while
 * zero, a negative count or an error hides it.
 */
package titlebar;

import android.content.Context;

public final class RedPointCallback implements ResultCallback {
    public final Context context;

    public RedPointCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(int count) {
        TitleBarHelper.postRedPointUpdate(count > 0, context);
    }

    @Override
    public void onError(int code, String message) {
        TitleBarHelper.postRedPointUpdate(false, context);
    }
}
