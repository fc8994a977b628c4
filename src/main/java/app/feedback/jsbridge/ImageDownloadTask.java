package app.feedback.jsbridge;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import net.UrlFetcher;
import titlebar.DiskCache;
import titlebar.StorageDirs;

public class ImageDownloadTask implements Runnable {

    public final AudioPlayer cache;
    public final String url;
    public final String fileName;

    public ImageDownloadTask(AudioPlayer cache, String url, String fileName) {
        this.cache = cache;
        this.url = url;
        this.fileName = fileName;
    }


    @Override
    public void run() {
        byte[] bytes = new UrlFetcher(url).fetch();
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable task;
        if (bytes != null) {
            AudioPlayer.save(cache, StorageDirs.getCacheDir(), fileName, bytes);
            if (AudioPlayer.getDiskCache(cache) == null) {
                AudioPlayer.setDiskCache(cache, new DiskCache());
            }
            if (AudioPlayer.getDiskCache(cache).isFull()) {
                AudioPlayer.getDiskCache(cache).trim();
            }
            File file = new File(StorageDirs.getCacheDir() + File.separator + fileName);
            AudioPlayer.getDiskCache(cache).put(file.getAbsolutePath(), AudioPlayer.getCacheKey(cache));
            task = new DownloadSuccessTask(this);
        } else {
            task = new PlayErrorTask(this);
        }
        handler.post(task);
    }
}
