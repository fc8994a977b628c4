/*
 * Maps keys to file paths in access order and evicts one entry at a time.
 */
package titlebar;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Index of downloaded files by key, at most MAX_ENTRIES; trim deletes the least recently used.
 */
public class DiskCache {

    public static final int MAX_ENTRIES = 20;
    /**
     * The true flag makes reads and writes move an entry to the end, so the iterator starts at the
     * least recently used key.
     */
    private final LinkedHashMap<String, String> files = new LinkedHashMap<>(16, 0.75f, true);

    public synchronized boolean isFull() {
        return files.size() >= MAX_ENTRIES;
    }

    /**
     * Removes only one entry per call, and does nothing on an empty map.
     */
    public synchronized void trim() {
        Iterator<Map.Entry<String, String>> it = files.entrySet().iterator();
        if (it.hasNext()) {
            new File(it.next().getValue()).delete();
            it.remove();
        }
    }

    /**
     * The arguments come path first, key second.
     */
    public synchronized void put(String path, String key) {
        files.put(key, path);
    }

    /** The cached file's path, or null when it is not cached (any more). */
    public synchronized String get(String key) {
        String path = files.get(key);
        // A file deleted behind the index reads as null, though its entry stays.
        return path != null && new File(path).exists() ? path : null;
    }
}
