/*
 * One hook with an empty default body, so implementers may leave it out.
 */
package app.feedback.picker;

/**
 * Told when the image picker has launched the camera or the gallery.
 */
public interface PickerListener {

    default void onPickStarted() {
    }
}
