/*
 * Downloads the body of a fixed URL on the calling thread, so it must run off the main thread;
 * every failure is reported as null.
 */
package net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A blocking HTTP GET of one URL.
 */
public class UrlFetcher {

    public final String url;

    public UrlFetcher(String url) {
        this.url = url;
    }

    /** The body of a 2xx answer, or null when the request fails. */
    public byte[] fetch() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Reading the status sends the request. A 204 gives 2 and passes, while 304 or 404
            // give 3 or 4 and return null.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, and an empty body yields an empty
                // array, not null.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
