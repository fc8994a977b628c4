/*
 * Adapts http and https Uris to a loader keyed by GlideUrl. handles accepts only those two
 * schemes, and buildLoadData wraps the Uri's string form in a GlideUrl and passes the whole
 * request to the wrapped loader. InputStreamFactory gets that wrapped loader from the
 * MultiModelLoaderFactory.
 */
package app.loader.uri;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.load.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
  public static final Set<String> HTTP_SCHEMES =
          Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
  public final ModelLoader<GlideUrl, Data> glideUrlLoader;

  public HttpUriLoader(ModelLoader<GlideUrl, Data> glideUrlLoader) {
    this.glideUrlLoader = glideUrlLoader;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
    GlideUrl glideUrl = new GlideUrl(uri.toString());
    return glideUrlLoader.buildLoadData(glideUrl, width, height, options);
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // The match is case-sensitive. A Uri without a scheme gives null, which the set never
    // contains, so it is rejected.
    return HTTP_SCHEMES.contains(uri.getScheme());
  }

  public static class InputStreamFactory implements ModelLoaderFactory<Uri, InputStream> {
    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
    }
  }
}
