package codec;

import com.bumptech.glide.load.ResourceDecoder;

/** Glide's {@link ResourceDecoder} under the name the registry uses. */
public interface ModelConverter<T, R> extends ResourceDecoder<T, R> {
}
