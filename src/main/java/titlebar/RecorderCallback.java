/*
 * Listener contract a recorder calls with errors, numbered events and its final result.
 */
package titlebar;

/**
 * Events of an audio recording: onSuccess gets the file path and the duration in seconds.
 */
public interface RecorderCallback {

    void onError(int what, String desc);

    void onEvent(int event);

    void onSuccess(Object... data);
}
