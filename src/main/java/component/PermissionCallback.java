/*
 * Base for permission-flow callbacks: subclasses must implement onGranted, and every other step
 * does nothing by default.
 */
package component;

/**
 * Callback of a permission flow (PermissionRequester, PermissionApplyUtil). requestAction is set
 * by the flow to the system request; confirming the explanation runs it.
 */
public abstract class PermissionCallback {

    public Runnable requestAction;

    /** The explanation was confirmed: go on to the system request. */
    public void onConfirm() {
        // Null when no request was attached, and then confirming does nothing.
        if (requestAction != null) {
            requestAction.run();
        }
    }

    public void onStart() {
    }

    public abstract void onGranted();

    public void onDenied() {
    }

    public void onDismissed() {
    }
}
