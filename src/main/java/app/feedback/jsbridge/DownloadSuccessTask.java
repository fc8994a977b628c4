/*
 * Posted to the main looper by ImageDownloadTask after a download is cached. It reports success,
 * with an empty result, to the player's listener, and only when one is registered.
 */
package app.feedback.jsbridge;

import jsapi.JsResult;

public class DownloadSuccessTask implements Runnable {

    public final ImageDownloadTask task;

    public DownloadSuccessTask(ImageDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        JsResult jsResult = new JsResult();
        if (AudioPlayer.getListener(task.player) != null) {
            AudioPlayer.getListener(task.player).success(jsResult);
        }
    }
}
