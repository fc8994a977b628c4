/*
 * Finds an encoder for a resource class by scanning registrations in the order they were added and
 * returning the first whose class is the requested one or a supertype of it, or null when none
 * matches.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import codec.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of {@link ResourceEncoder}s keyed by resource class.
 */
public class ResourceEncoderRegistry {

    public final List<ResourceEncoderEntry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(
            @NonNull Class<T> resourceClass, @NonNull ResourceEncoder<T> encoder) {
        // Adding a second encoder for a class does not replace the first; the earlier entry still
        // wins lookups.
        entries.add(new ResourceEncoderEntry<>(resourceClass, encoder));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public synchronized <T> ResourceEncoder<T> getEncoder(@NonNull Class<T> resourceClass) {
        for (ResourceEncoderEntry<?> entry : entries) {
            if (entry.handles(resourceClass)) {
                return (ResourceEncoder<T>) entry.encoder;
            }
        }
        return null;
    }

    public static final class ResourceEncoderEntry<T> {
        public final Class<T> dataClass;

        public final ResourceEncoder<T> encoder;

        public ResourceEncoderEntry(@NonNull Class<T> dataClass, @NonNull ResourceEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> resourceClass) {
            return dataClass.isAssignableFrom(resourceClass);
        }
    }
}
