/*
 * Unit tests of Settings. merge overwrites or adds only the ids the other instance has set and
 * keeps the rest. Unset ids answer with each getter's default, and set drops ids below zero or
 * equal to COUNT.
 */
package http2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SettingsTest {

  @Test
  public void mergeCopiesOnlyTheEntriesSetInTheOther() {
    Settings mine = new Settings().set(Settings.HEADER_TABLE_SIZE, 4096).set(Settings.MAX_FRAME_SIZE, 16384);
    Settings other = new Settings().set(Settings.MAX_FRAME_SIZE, 32768).set(Settings.INITIAL_WINDOW_SIZE, 1000);
    mine.merge(other);
    assertEquals(4096, mine.getHeaderTableSize());
    // The argument is only the fallback for an unset entry, so 0 is not returned once the merge
    // has set 32768.
    assertEquals(32768, mine.getMaxFrameSize(0));
    assertEquals(1000, mine.getInitialWindowSize());
    // Three entries: the header table size is kept, the frame size is overwritten and the window
    // size is added.
    assertEquals(3, mine.size());
    assertFalse(mine.isSet(Settings.MAX_CONCURRENT_STREAMS));
  }

  @Test
  public void unsetEntriesGiveTheirDefaultsAndBadIdsAreIgnored() {
    Settings settings = new Settings().set(Settings.COUNT, 7).set(-1, 7);
    assertEquals(0, settings.size());
    assertEquals(-1, settings.getHeaderTableSize());
    assertEquals(Integer.MAX_VALUE, settings.getMaxConcurrentStreams());
    assertEquals(99, settings.getMaxFrameSize(99));
    assertEquals(Settings.DEFAULT_INITIAL_WINDOW_SIZE, settings.getInitialWindowSize());
    assertTrue(settings.set(0, 1).isSet(0));
  }
}
