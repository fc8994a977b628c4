/*
 * Unwraps nested ContextWrapper layers to reach an owning component. getLifecycleOwner returns the
 * first LifecycleOwner in the chain, and provide makes the same call. getKey returns the first
 * Activity, and both give null when the chain ends without a match.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.LifecycleOwner;

/**
 * Finds the activity behind a (possibly wrapped) context: as a LifecycleOwner for bindings, or as
 * the key of the activity stack.
 */
public class ContextKeyProvider {

    public LifecycleOwner getLifecycleOwner(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof LifecycleOwner) {
                return (LifecycleOwner) c;
            }
            c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null;
        }
        return null;
    }

    public LifecycleOwner provide(Context context) {
        return getLifecycleOwner(context);
    }

    public Object getKey(Context context) {
        Context c = context;
        // An Activity is itself a ContextWrapper, so it is reached inside the loop; an application
        // or a bare base context ends the loop with null.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
