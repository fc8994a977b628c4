/*
 * Serves file, android.resource and content Uris by pairing each Uri with a data fetcher chosen by
 * a DataFetcherFactory. Each nested factory is both the ModelLoaderFactory that builds the loader
 * and the DataFetcherFactory that the loader calls back. Because build passes the factory itself
 * in, every fetcher it makes shares that factory's ContentResolver. The three factories differ
 * only in the fetcher they return: one for a ParcelFileDescriptor, one for an InputStream and one
 * for an AssetFileDescriptor.
 */
package app.loader.uri;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import app.load.Options;
import app.data.UriDataFetcher;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A wrapper {@link ModelLoader} for {@link android.net.Uri}s pointing to local files.
 *
 * @param <Data> The type of data that will be obtained for the local file.
 */
public class LocalUriLoader<Data> implements ModelLoader<Uri, Data> {
  public static final Set<String> LOCAL_SCHEMES =
          Collections.unmodifiableSet(
                  new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)));
  public final DataFetcherFactory<Data> fetcherFactory;

  public LocalUriLoader(DataFetcherFactory<Data> fetcherFactory) {
    this.fetcherFactory = fetcherFactory;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
    // Width, height and options are ignored. A new UriDataFetcher of the Uri goes first and the
    // factory's fetcher second, so each call builds fresh objects.
    return new ModelLoader.LoadData<>(new UriDataFetcher(uri), fetcherFactory.buildFetcher(uri));
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // Matching is on the exact scheme string, so http and https Uris, and Uris whose scheme is
    // null, are not handled here.
    return LOCAL_SCHEMES.contains(uri.getScheme());
  }

  /**
   * A factory interface for a {@link com.bumptech.glide.load.data.DataFetcher} that can be built for a given {@link android.net.Uri}.
   *
   * @param <Data> The type of data that the built {@link com.bumptech.glide.load.data.DataFetcher} will return.
   */
  public interface DataFetcherFactory<Data> {
    /**
     * Called once per buildLoadData, with the Uri being loaded.
     */
    com.bumptech.glide.load.data.DataFetcher<Data> buildFetcher(Uri path);
  }

  public static class FileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, DataFetcherFactory<ParcelFileDescriptor> {
    public final ContentResolver resolver;

    public FileDescriptorFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      // The factory hands itself in as the fetcher factory, so the resolver given to its
      // constructor is the one every fetcher uses.
      return new LocalUriLoader<>(this);
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
      return new com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(resolver, uri);
    }
  }

  /**
   * Wired the same way as FileDescriptorFactory, but its fetchers yield an InputStream.
   */
  public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
    public final ContentResolver resolver;

    public StreamFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new LocalUriLoader<>(this);
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher<InputStream> buildFetcher(Uri uri) {
      return new com.bumptech.glide.load.data.StreamLocalUriFetcher(resolver, uri);
    }
  }

  /**
   * Wired the same way again, with fetchers that yield an AssetFileDescriptor.
   */
  public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>, DataFetcherFactory<AssetFileDescriptor> {
    public final ContentResolver resolver;

    public AssetFileDescriptorFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new LocalUriLoader<>(this);
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
      return new com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher(resolver, uri);
    }
  }
}
