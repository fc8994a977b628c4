/*
 * Two-outcome callback: a count on success, or a code and message on failure.
 */
package titlebar;

/**
 * Answer to CallbackDispatcher.requestCount: the unread count, or an error.
 */
public interface ResultCallback {

    void onSuccess(int count);

    void onError(int code, String message);
}
