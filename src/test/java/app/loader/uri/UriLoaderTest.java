/*
 * Tests two Uri model loaders built through MultiModelLoaderFactory. The local loader, registered
 * with a StreamFactory, accepts content and file URIs and yields Glide's StreamLocalUriFetcher
 * keyed by the Uri. The HTTP loader accepts http and https URIs and delegates to the GlideUrl
 * loader held in the factory. Here that GlideUrl loader records the URLs it receives, so the test
 * sees what the HTTP loader hands on.
 */
package app.loader.uri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import app.data.UriDataFetcher;
import app.load.Options;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UriLoaderTest {

  @Test
  public void aContentUriYieldsTheStreamFetcherOfTheResolver() {
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    MultiModelLoaderFactory factories = new MultiModelLoaderFactory();
    factories.append(Uri.class, InputStream.class, new LocalUriLoader.StreamFactory(resolver));
    // build returns the loader registered for the Uri and InputStream pair.
    ModelLoader<Uri, InputStream> loader = factories.build(Uri.class, InputStream.class);

    Uri content = Uri.parse("content://media/external/images/1");
    assertTrue(loader.handles(content));
    assertTrue(loader.handles(Uri.parse("file:///sdcard/a.jpg")));
    assertFalse(loader.handles(Uri.parse("https://example.com/a.jpg")));
    ModelLoader.LoadData<InputStream> data = loader.buildLoadData(content, 10, 10, new Options());
    assertTrue(data.fetcher instanceof StreamLocalUriFetcher);
    // The source key equals a new UriDataFetcher of the same Uri, so the key depends on the Uri
    // alone.
    assertEquals(new UriDataFetcher(content), data.sourceKey);
  }

  @Test
  public void anHttpUriBecomesAGlideUrlLoad() {
    List<String> urls = new ArrayList<>();
    MultiModelLoaderFactory factories = new MultiModelLoaderFactory();
    // Records each URL and returns null, so only what the HTTP loader passes on is observed.
    factories.append(GlideUrl.class, InputStream.class, multi -> new ModelLoader<GlideUrl, InputStream>() {
      @Override public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int w, int h, @NonNull Options o) {
        urls.add(url.toStringUrl());
        return null;
      }
      @Override public boolean handles(@NonNull GlideUrl url) { return true; }
    });
    // Building looks up the GlideUrl loader in factories, so that loader must be appended first.
    ModelLoader<Uri, InputStream> loader = new HttpUriLoader.InputStreamFactory().build(factories);
    Uri uri = Uri.parse("https://example.com/a.jpg?x=1");
    assertTrue(loader.handles(uri));
    assertFalse(loader.handles(Uri.parse("ftp://example.com/a.jpg")));
    loader.buildLoadData(uri, 1, 1, new Options());
    // The query string passes through to the GlideUrl unchanged.
    assertEquals(List.of("https://example.com/a.jpg?x=1"), urls);
  }
}
