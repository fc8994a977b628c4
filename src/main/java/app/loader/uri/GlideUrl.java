package app.loader.uri;

/** Glide's {@link com.bumptech.glide.load.model.GlideUrl}: the model of a network load. */
public class GlideUrl extends com.bumptech.glide.load.model.GlideUrl {
  public GlideUrl(String url) {
    super(url);
  }
}
