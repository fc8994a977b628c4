package app.loader.uri;

/** Builds a {@link ModelLoader}, asking the multi factory for the loaders it delegates to. */
public interface ModelLoaderFactory<Model, Data> {
  ModelLoader<Model, Data> build(MultiModelLoaderFactory multiFactory);
}
