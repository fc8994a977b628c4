/*
 * Recorder contract with optional preparation and a file clean-up built on getFilePath.
 */
package utils;

import java.io.File;

/**
 * A recorder driven by the record buttons: prepare/start/stop, the current amplitude for the
 * volume line, and the file it wrote.
 */
public interface AudioRecorder {

    default void prepare() {
    }

    void start();

    void stop();

    void pause();

    void resume();

    double getAmplitude();

    String getFilePath();

    /** Deletes the recorded file (a recording that was too short). */
    default void delete() {
        // A null path deletes nothing, and the result of delete is ignored.
        String path = getFilePath();
        if (path != null) {
            new File(path).delete();
        }
    }

    /**
     * Does the same as delete.
     */
    default void deleteFile() {
        delete();
    }
}
