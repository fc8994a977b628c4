/*
 * Caches load paths per triple of data, resource and transcode class, reusing one spare key object
 * for lookups. A stored null is kept as EMPTY_PATH, so getLoadPath returns null only when nothing
 * was stored for the triple, and EMPTY_PATH when the triple was stored as having no path;
 * isEmptyPath tells the two apart.
 */
package app.registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import load.ResourceUnit;
import load.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import transcode.PassThroughStage;
import key.ClassKey;

/**
 * Cache of {@link LoadPath} objects; a null path is stored as a shared empty path.
 */
public class LoadPathCache {
    public static final LoadPath<?, ?, ?> EMPTY_PATH =
            new LoadPath<>(Object.class, Object.class, Object.class,
                    Collections.singletonList(
                            new ResourceUnit<>(Object.class, Object.class, Object.class,
                                    Collections.emptyList(),
                                    new PassThroughStage<>(), null)),
                    null);
    public final ArrayMap<ClassKey, LoadPath<?, ?, ?>> pathMap = new ArrayMap<>();
    public final AtomicReference<ClassKey> reusableKey = new AtomicReference<>();

    @SuppressWarnings("unchecked")
    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> getLoadPath(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        ClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        LoadPath<Data, TResource, Transcode> result;
        synchronized (pathMap) {
            result = (LoadPath<Data, TResource, Transcode>) pathMap.get(key);
        }
        // The key goes back to the spare slot only after the map read, so a lookup in progress
        // never sees it rewritten.
        reusableKey.set(key);
        return result;
    }

    public final ClassKey getKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // Taken atomically so concurrent callers never share the spare key; this method does not
        // put it back, which getLoadPath does after its lookup.
        ClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new ClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
        return EMPTY_PATH.equals(path);
    }

    public void putLoadPath(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            @Nullable LoadPath<?, ?, ?> path) {
        synchronized (pathMap) {
            // A fresh key is stored since the spare key is rewritten on each lookup.
            pathMap.put(new ClassKey(dataClass, resourceClass, transcodeClass),
                    path == null ? EMPTY_PATH : path);
        }
    }
}
