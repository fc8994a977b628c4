/*
 * Gives Glide's decode path a local subtype so the load path can take a list of it; every argument
 * passes straight to Glide's constructor.
 */
package load;

import androidx.core.util.Pools;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.List;

/** Glide's {@link DecodePath} under the name the load path cache uses. */
public class ResourceUnit<D, R, T> extends DecodePath<D, R, T> {
    public ResourceUnit(Class<D> dataClass, Class<R> resourceClass, Class<T> transcodeClass,
                        List<? extends ResourceDecoder<D, R>> decoders,
                        ResourceTranscoder<R, T> transcoder, Pools.Pool<List<Throwable>> listPool) {
        // The decoders turn data of type D into R, and the transcoder turns R into T.
        super(dataClass, resourceClass, transcodeClass, decoders, transcoder, listPool);
    }
}
