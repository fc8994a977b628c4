/*
 * A Robolectric test of MainDispatcherLoader. The handler it creates for the main looper with true
 * must mark the messages it sends as asynchronous. Its mainDispatcher must queue a block rather
 * than run it inline, and the block runs on the main looper's thread once that looper is idled.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainDispatcherLoaderTest {

  @Test
  public void loaderGivesAnAsyncMainThreadDispatcher() {
    Handler handler = MainDispatcherLoader.createHandler(Looper.getMainLooper(), true);
    assertEquals(Looper.getMainLooper(), handler.getLooper());
    Message message = Message.obtain(handler, () -> { });
    handler.sendMessage(message);
    // Checked after sending, because an asynchronous Handler marks each message as it enqueues it.
    assertTrue(message.isAsynchronous());

    MainDispatcher main = MainDispatcherLoader.mainDispatcher;
    assertNotNull(main);
    List<String> ran = new ArrayList<>();
    main.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran.add(Thread.currentThread().getName()));
    assertTrue(ran.isEmpty());
    ShadowLooper.idleMainLooper();
    assertEquals(List.of(Looper.getMainLooper().getThread().getName()), ran);
  }
}
