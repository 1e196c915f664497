package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The default update check (UpdateConfig.getCheckerClass): fetches the check address over
 * HttpURLConnection, parses the answer with the builder's parser and tells the callback, on the
 * main thread, of a new version (onProgress), of none (onFinish) or of the failure.
 */
public class HttpUpdateChecker extends Checker {

    /**
     * Every failure, including one from the parser or the policy, is caught and reported. The
     * callback always runs on the main thread.
     */
    @Override
    public void run() {
        try {
            String body = fetch(builder.getUserAgent().getUrl());
            UpdateInfo info = builder.getAdSize().openResource(body);
            boolean hasUpdate = builder.getPolicy().check(info);
            ActivityHelper.getMainHandler().post(() -> {
                if (hasUpdate) {
                    callback.onProgress(info);
                } else {
                    callback.onFinish();
                }
            });
        } catch (Throwable e) {
            ActivityHelper.getMainHandler().post(() -> callback.onFailure(e));
        }
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            // Any status but 200 is a failure, including 204 and redirects the connection did not
            // follow.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8, whatever charset the response names.
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
