/*
 * Fetches a URL and stores the bytes as fileName in the cache directory. It then registers that
 * file's path in the player's DiskCache under the player's cache key and posts
 * DownloadSuccessTask. When the fetch returns null, it posts PlayErrorTask instead.
 */
package app.feedback.jsbridge;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import net.UrlFetcher;
import titlebar.DiskCache;
import titlebar.StorageDirs;

public class ImageDownloadTask implements Runnable {

    public final AudioPlayer player;
    public final String url;
    public final String fileName;

    public ImageDownloadTask(AudioPlayer player, String url, String fileName) {
        this.player = player;
        this.url = url;
        this.fileName = fileName;
    }


    @Override
    public void run() {
        byte[] bytes = new UrlFetcher(url).fetch();
        // Results go through the main looper, so listeners run on the UI thread whichever thread
        // runs this task.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable task;
        if (bytes != null) {
            AudioPlayer.save(player, StorageDirs.getCacheDir(), fileName, bytes);
            // The cache is created lazily on first use, and it is checked for fullness before the
            // new file is added.
            if (AudioPlayer.getDiskCache(player) == null) {
                AudioPlayer.setDiskCache(player, new DiskCache());
            }
            if (AudioPlayer.getDiskCache(player).isFull()) {
                AudioPlayer.getDiskCache(player).trim();
            }
            File file = new File(StorageDirs.getCacheDir() + File.separator + fileName);
            AudioPlayer.getDiskCache(player).put(file.getAbsolutePath(), AudioPlayer.getCacheKey(player));
            task = new DownloadSuccessTask(this);
        } else {
            task = new PlayErrorTask(this);
        }
        handler.post(task);
    }
}
