/*
 * Plain JUnit checks for the lookup tables of the loading pipeline. ModelRegistry keeps decoders
 * in named buckets and answers by source and result class, in bucket order. The two encoder
 * registries match a requested class against registered classes it is assignable to.
 * ClassListCache and LoadPathCache remember earlier answers, and LoadPathCache stores a null path
 * as an empty sentinel, so a known miss differs from an unasked key. The Decoder stub only
 * supplies distinct instances for the assertions to find.
 */
package app.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import codec.ModelConverter;
import codec.ResourceEncoder;
import codec.ValueEncoder;
import load.LoadPath;
import load.ResourceUnit;
import transcode.PassThroughStage;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RegistryTest {

  /**
   * The stub accepts every source and decodes nothing, so each instance matters only as an object
   * to look for in lookup results.
   */
  static class Decoder<T, R> implements ModelConverter<T, R> {
    @Override public boolean handles(T source, Options options) { return true; }
    @Override public Resource<R> decode(T source, int width, int height, Options options) { return null; }
  }

  @Test
  public void decodersAreFoundForTheirClassesInBucketOrder() {
    ModelRegistry registry = new ModelRegistry();
    Decoder<InputStream, Bitmap> stream = new Decoder<>();
    Decoder<ByteBuffer, Bitmap> buffer = new Decoder<>();
    Decoder<InputStream, Drawable> drawable = new Decoder<>();
    // The arguments are the bucket name, the decoder, the source class and the result class. Two
    // decoders share the "Bitmap" bucket but differ in source.
    registry.register("Bitmap", stream, InputStream.class, Bitmap.class);
    registry.register("Bitmap", buffer, ByteBuffer.class, Bitmap.class);
    registry.register("Drawable", drawable, InputStream.class, Drawable.class);
    // Only the stream decoder matches InputStream to Bitmap: the buffer decoder has another
    // source, and the drawable decoder has another result.
    assertEquals(List.of(stream), registry.getLoaders(InputStream.class, Bitmap.class));
    assertTrue(registry.getLoaders(String.class, Bitmap.class).isEmpty());
    // Both result classes registered for InputStream are assignable to Object. They come back in
    // the buckets' order, "Bitmap" then "Drawable".
    assertEquals(List.of(Bitmap.class, Drawable.class), registry.getTranscoderClasses(InputStream.class, Object.class));

    registry.setKeyOrder(Arrays.asList("Drawable", "Bitmap"));
    // With the new key order, the Drawable decoder comes before the stream decoder, so lookups
    // follow setKeyOrder and not the order of registration.
    assertEquals(List.of(drawable, stream), registry.getLoaders(InputStream.class, Object.class));
  }

  @Test
  public void encodersAreFoundByAssignableClass() {
    ResourceEncoder<Bitmap> bitmapEncoder = new ResourceEncoder<Bitmap>() {
      @Override public EncodeStrategy getEncodeStrategy(Options options) { return EncodeStrategy.NONE; }
      @Override public boolean encode(Resource<Bitmap> data, File file, Options options) { return false; }
    };
    ResourceEncoderRegistry resources = new ResourceEncoderRegistry();
    resources.register(Bitmap.class, bitmapEncoder);
    assertSame(bitmapEncoder, resources.getEncoder(Bitmap.class));
    // There is no encoder for Drawable and no assignable registration either, so the lookup yields
    // null.
    assertNull(resources.getEncoder(Drawable.class));

    ValueEncoder<Object> anything = (data, file, options) -> true;
    ValueEncoderRegistry values = new ValueEncoderRegistry();
    values.register(Object.class, anything);
    // A String request is served by the encoder registered for Object, because String is
    // assignable to Object.
    assertSame(anything, values.getEncoder(String.class));
  }

  @Test
  public void classListsAndLoadPathsAreCachedWithTheEmptySentinel() {
    ClassListCache classes = new ClassListCache();
    // A key that was never stored yields null.
    assertNull(classes.getCachedClasses(InputStream.class, Bitmap.class, Drawable.class));
    classes.putCachedClasses(InputStream.class, Bitmap.class, Drawable.class, List.of(Bitmap.class));
    assertEquals(List.of(Bitmap.class), classes.getCachedClasses(InputStream.class, Bitmap.class, Drawable.class));

    LoadPathCache paths = new LoadPathCache();
    assertNull(paths.getLoadPath(InputStream.class, Bitmap.class, Drawable.class));
    // Storing null records a miss. The next get returns a value that isEmptyPath recognises,
    // whereas an unasked key gave null above.
    paths.putLoadPath(InputStream.class, Bitmap.class, Drawable.class, null);
    LoadPath<InputStream, Bitmap, Drawable> missed = paths.getLoadPath(InputStream.class, Bitmap.class, Drawable.class);
    assertTrue(paths.isEmptyPath(missed));
    // A real path with one ResourceUnit, holding the stub decoder and a pass-through stage. It
    // must come back as the same instance and not count as empty.
    LoadPath<String, String, String> real = new LoadPath<>(String.class, String.class, String.class,
        List.of(new ResourceUnit<>(String.class, String.class, String.class, List.of(new Decoder<String, String>()),
            new PassThroughStage<>(), null)), null);
    paths.putLoadPath(String.class, String.class, String.class, real);
    assertSame(real, paths.getLoadPath(String.class, String.class, String.class));
    assertFalse(paths.isEmptyPath(real));
  }
}
