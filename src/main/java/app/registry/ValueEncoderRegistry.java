/*
 * Holds value encoders in registration order; getEncoder returns the first whose registered class
 * is the requested class or a supertype of it, and null if no entry matches.
 */
package app.registry;

import codec.ValueEncoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of {@link ValueEncoder}s keyed by value class.
 */
public class ValueEncoderRegistry {

    public final List<ValueEncoderEntry<?>> entries = new ArrayList<>();

    public synchronized <Z> void register(
            @NonNull Class<Z> dataClass, @NonNull ValueEncoder<Z> encoder) {
        entries.add(new ValueEncoderEntry<>(dataClass, encoder));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public synchronized <Z> ValueEncoder<Z> getEncoder(@NonNull Class<Z> valueClass) {
        for (ValueEncoderEntry<?> entry : entries) {
            // Because the first match wins, an encoder registered for Object before one for String
            // would be returned for String too.
            if (entry.handles(valueClass)) {
                return (ValueEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    public static final class ValueEncoderEntry<T> {
        public final Class<T> dataClass;

        public final ValueEncoder<T> encoder;

        public ValueEncoderEntry(@NonNull Class<T> dataClass, @NonNull ValueEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> valueClass) {
            return dataClass.isAssignableFrom(valueClass);
        }
    }
}
