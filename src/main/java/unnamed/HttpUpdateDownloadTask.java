/*
 * Streams an HTTP response body into the given file in 8 KB chunks, reporting the running byte
 * count after each chunk. When the streams are closed and the connection is released, it calls
 * onSuccess with the file. Any exception skips onSuccess and goes to the caller.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The default update download (UpdateConfig.getParserClass): streams the URL into the file over
 * HttpURLConnection, reporting progress, then hands on the finished file.
 */
public class HttpUpdateDownloadTask extends UpdateDownloadTask {

    @Override
    public void download(String url, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Is -1 when the server sends no length, so onProgress can receive a total of -1.
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long current = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    // For a 20000-byte body, the reads come in as 8192, 8192 and 3616 bytes, so
                    // onProgress sees 8192, 16384 and then 20000.
                    onProgress(current, total);
                }
            }
        } finally {
            connection.disconnect();
        }
        // Reached only after the copy completes without throwing and the connection has been
        // disconnected.
        onSuccess(file);
    }
}
