package codec;

import com.bumptech.glide.load.Encoder;

/** Glide's {@link Encoder} under the name the registry uses. */
public interface ValueEncoder<T> extends Encoder<T> {
}
