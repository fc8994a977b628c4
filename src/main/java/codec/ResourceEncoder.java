package codec;

/** Glide's {@link com.bumptech.glide.load.ResourceEncoder} under the name the registry uses. */
public interface ResourceEncoder<T> extends com.bumptech.glide.load.ResourceEncoder<T> {
}
