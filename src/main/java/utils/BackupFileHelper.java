/*
 * Lazily created singleton for whole-file UTF-8 text reading and writing by path, and for sending
 * a file to another app through a share chooser.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Reads and writes the backup text file, and shares it through the app's FileProvider. */
public class BackupFileHelper {

    private static BackupFileHelper instance;

    public static synchronized BackupFileHelper getInstance() {
        if (instance == null) {
            instance = new BackupFileHelper();
        }
        return instance;
    }

    /** The file's text (UTF-8); empty when it cannot be read. */
    public String read(String path) {
        // try-with-resources closes the stream on every path.
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decoding all the bytes at once keeps a multi-byte character split across two buffers
            // intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable file returns "" just like an empty one.
            e.printStackTrace();
            return "";
        }
    }

    /** Writes (or appends) the text, making the folders; false when the file cannot be written. */
    public boolean write(String path, String text, boolean append) {
        File file = new File(path);
        File dir = file.getParentFile();
        // A bare file name has no parent and skips this check. An existing folder passes, and a
        // failed mkdirs returns false.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        // append true adds to the end of the file, while false truncates it first.
        try (OutputStream out = new FileOutputStream(file, append)) {
            // text must not be null.
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Offers the file to other apps (authority: the package name + ".fileprovider"). */
    public void share(Fragment fragment, File file, String title) {
        Context context = fragment.requireContext();
        // The file must lie under a path the provider declares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without a storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(Intent.createChooser(intent, title));
    }
}
