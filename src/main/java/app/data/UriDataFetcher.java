/*
 * A Glide cache key for a Uri: the disk key is the Uri's string in Key.CHARSET, and equals and
 * hashCode defer to Uri, so two loads of the same Uri share one memory entry and one disk entry.
 */
package app.data;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** The cache key of a local Uri load: equal for equal Uris. */
public final class UriDataFetcher implements Key {
  private final Uri uri;

  public UriDataFetcher(@NonNull Uri uri) {
    this.uri = uri;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(uri.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof UriDataFetcher && uri.equals(((UriDataFetcher) o).uri);
  }

  @Override
  public int hashCode() {
    return uri.hashCode();
  }
}
