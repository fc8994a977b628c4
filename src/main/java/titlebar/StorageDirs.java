/*
 * Builds and creates "feedback" subfolders under the app's cache and pictures directories and
 * returns their absolute paths.
 */
package titlebar;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import feedback.AppConfig;

/**
 * The feedback page's folders: downloaded audio and camera pictures.
 */
public class StorageDirs {

    public static String getCacheDir() {
        return dir(new File(AppConfig.getContext().getCacheDir(), "feedback"));
    }

    public static String getImageDir() {
        Context context = AppConfig.getContext();
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // External pictures storage can be unavailable and give null, in which case the internal
        // files directory is used.
        return dir(new File(pictures != null ? pictures : context.getFilesDir(), "feedback"));
    }

    private static String dir(File dir) {
        // The path is returned whether or not mkdirs succeeded.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
