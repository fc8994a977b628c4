package transcode;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

/** Glide's {@link UnitTranscoder}: hands the resource on unchanged. */
public class PassThroughStage<Z> extends UnitTranscoder<Z> {
}
