/*
 * Caches a list of classes per triple of data, resource and transcode class, guarding the map with
 * its own lock.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import key.ClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Thread-safe cache of class lists keyed by three classes.
 */
public class ClassListCache {
    public final AtomicReference<ClassKey> reusableKey = new AtomicReference<>();
    public final ArrayMap<ClassKey, List<Class<?>>> cache = new ArrayMap<>();

    @Nullable
    public List<Class<?>> getCachedClasses(
            @NonNull Class<?> dataClass,
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass) {
        List<Class<?>> result;
        // Takes the spare lookup key atomically so no two threads mutate the same key object; if
        // another thread holds it, a fresh key is built instead.
        ClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new ClassKey(dataClass, resourceClass, transcodeClass);
        } else {
            key.set(dataClass, resourceClass, transcodeClass);
        }

        synchronized (cache) {
            result = cache.get(key);
        }
        reusableKey.set(key);
        return result;
    }

    public void putCachedClasses(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass, @NonNull List<Class<?>> classes) {
        synchronized (cache) {
            // Stores a new key because the spare key is rewritten by later lookups and would
            // otherwise change this entry's identity inside the map.
            cache.put(new ClassKey(dataClass, resourceClass, transcodeClass), classes);
        }
    }
}
