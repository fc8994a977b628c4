package app.loader.uri;

import androidx.annotation.NonNull;

import app.load.Options;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Turns a model (here a {@link android.net.Uri}) into the key and the fetcher that load its data.
 */
public interface ModelLoader<Model, Data> {

  LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options);

  boolean handles(@NonNull Model model);

  /** The cache key of a load and the fetcher that obtains its data. */
  class LoadData<Data> {
    public final Key sourceKey;
    public final DataFetcher<Data> fetcher;

    public LoadData(@NonNull Key sourceKey, @NonNull DataFetcher<Data> fetcher) {
      this.sourceKey = sourceKey;
      this.fetcher = fetcher;
    }
  }
}
