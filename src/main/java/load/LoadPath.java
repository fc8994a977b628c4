/*
 * Builds Glide's load path from a list of the local decode path subclass.
 */
package load;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/** Glide's {@link com.bumptech.glide.load.engine.LoadPath} over {@link ResourceUnit}s. */
public class LoadPath<D, R, T> extends com.bumptech.glide.load.engine.LoadPath<D, R, T> {
    public LoadPath(Class<D> dataClass, Class<R> resourceClass, Class<T> transcodeClass,
                    List<ResourceUnit<D, R, T>> units, Pools.Pool<List<Throwable>> listPool) {
        // Copying into a new list lets Java infer a list of Glide's DecodePath. A List of
        // ResourceUnit is not one, because generic lists are invariant.
        super(dataClass, resourceClass, transcodeClass, new ArrayList<>(units), listPool);
    }
}
