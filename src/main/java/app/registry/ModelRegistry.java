/*
 * Keeps converter registrations in named buckets and answers lookups by walking the buckets in
 * keyOrder and each bucket in registration order. register creates a bucket and appends its key to
 * keyOrder on first use, and setKeyOrder moves the given keys to the front while keeping the rest
 * after them. All registry methods synchronize on the registry, so lookups see a consistent order.
 */
package app.registry;

import codec.ModelConverter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of {@link ModelConverter}s grouped into ordered buckets.
 */
public class ModelRegistry {
    public final List<String> keyOrder = new ArrayList<>();
    public final Map<String, List<Registration<?, ?>>> registrations = new HashMap<>();

    public synchronized <T, R> void register(@NonNull String key, @NonNull ModelConverter<T, R> loader,
                                                    @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        List<Registration<?, ?>> bucket = getOrCreateBucket(key);
        bucket.add(new Registration<>(dataClass, resourceClass, loader));
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<ModelConverter<T, R>> getLoaders(
            @NonNull Class<T> modelClass,
            @NonNull Class<R> resourceClass) {
        List<ModelConverter<T, R>> result = new ArrayList<>();
        for (String key : keyOrder) {
            List<Registration<?, ?>> bucket = registrations.get(key);
            // A key placed by setKeyOrder without any registration has no bucket and is skipped.
            if (bucket == null) {
                continue;
            }
            for (Registration<?, ?> current : bucket) {
                if (current.handles(modelClass, resourceClass)) {
                    result.add((ModelConverter<T, R>) current.loader);
                }
            }
        }
        return result;
    }

    @NonNull
    public final synchronized List<Registration<?, ?>> getOrCreateBucket(@NonNull String key) {
        // Keeps keyOrder free of repeats when reached through register; the check is a linear scan
        // of the list.
        if (!keyOrder.contains(key)) {
            keyOrder.add(key);
        }

        List<Registration<?, ?>> bucket = registrations.get(key);
        if (bucket == null) {
            bucket = new ArrayList<>();
            registrations.put(key, bucket);
        }
        return bucket;
    }

    /**
     * Returns the distinct target classes of all registrations that handle
     * the given {@code dataClass} and {@code resourceClass}.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<Class<R>> getTranscoderClasses(
            @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : keyOrder) {
            List<Registration<?, ?>> bucket = registrations.get(key);
            if (bucket == null) {
                continue;
            }
            for (Registration<?, ?> current : bucket) {
                // Keeps only the first occurrence of each target class, so the result follows
                // bucket order without repeats.
                if (current.handles(dataClass, resourceClass) && !result.contains(current.toClass)) {
                    result.add((Class<R>) current.toClass);
                }
            }
        }
        return result;
    }

    public synchronized void setKeyOrder(@NonNull List<String> keys) {
        // Example: a previous order [a, b, c] with keys [c, x] gives [c, x, a, b]; keys not yet
        // registered are added as well.
        List<String> previousKeys = new ArrayList<>(keyOrder);
        keyOrder.clear();

        for (String key : keys) {
            keyOrder.add(key);
        }

        for (String key : previousKeys) {
            if (!keys.contains(key)) {
                keyOrder.add(key);
            }
        }
    }

    public static class Registration<T, R> {
        public final Class<T> fromClass;

        public final Class<R> toClass;

        public final ModelConverter<T, R> loader;

        public Registration(
                @NonNull Class<T> fromClass, @NonNull Class<R> toClass, ModelConverter<T, R> loader) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.loader = loader;
        }

        /**
         * Matches when the model is fromClass or a subclass of it and toClass is the requested
         * resource class or a subclass of it; for example a registration from Number to String
         * handles model Integer with resource CharSequence.
         */
        public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> resourceClass) {
            return fromClass.isAssignableFrom(modelClass) && resourceClass.isAssignableFrom(toClass);
        }
    }
}
