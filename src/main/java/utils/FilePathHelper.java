/*
 * Turns a picked URI into a readable file path. File URIs are returned as they are, and content
 * URIs are copied into the cache folder. Any other scheme, or any failure, gives null.
 */
package utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A picked file's path: a file uri's own path; for a content uri, a copy in the cache folder under
 * the document's display name (its contents can then be read by path, whatever the provider).
 */
public class FilePathHelper {

    public static String getPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Other schemes, such as http, give null.
            return null;
        }
        String name = displayName(context, uri);
        if (name == null) {
            return null;
        }
        // getName strips any folders from the display name, so "a/b.txt" is written to the cache
        // folder as b.txt. A copy with the same name overwrites the earlier one.
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // openInputStream can return null, which gives null here too.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Without a usable name column, the URI's last segment is used; if that is null too,
        // getPath returns null.
        return uri.getLastPathSegment();
    }
}
