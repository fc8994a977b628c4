package app.loader.uri;

import java.util.ArrayList;
import java.util.List;

/** Holds the registered loader factories and builds the loader for a (model, data) pair. */
public class MultiModelLoaderFactory {
  private final List<Object[]> entries = new ArrayList<>();

  public synchronized <M, D> void append(Class<M> modelClass, Class<D> dataClass, ModelLoaderFactory<M, D> factory) {
    entries.add(new Object[] {modelClass, dataClass, factory});
  }

  /** The loader of the first factory registered for these classes. */
  @SuppressWarnings("unchecked")
  public synchronized <M, D> ModelLoader<M, D> build(Class<M> modelClass, Class<D> dataClass) {
    for (Object[] entry : entries) {
      if (((Class<?>) entry[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class<?>) entry[1])) {
        return ((ModelLoaderFactory<M, D>) entry[2]).build(this);
      }
    }
    throw new IllegalArgumentException("No loader for " + modelClass + " -> " + dataClass);
  }
}
