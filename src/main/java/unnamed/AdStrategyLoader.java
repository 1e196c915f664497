package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Function;

/**
 * Downloads an auto strategy's file from its address into the file the strategy cache keeps for it
 * (by the strategy's id), on a background thread; the answer comes on the main thread.
 */
public class AdStrategyLoader {
    private final Function<String, File> fileForStrategy;

    public AdStrategyLoader(Function<String, File> fileForStrategy) {
        this.fileForStrategy = fileForStrategy;
    }

    /** Downloads the strategy and tells the callback the file's path, or why it failed. */
    public void loadStrategy(String strategyId, String url, ResultCallback4<String> callback) {
        BackgroundExecutor.executeInBackground(() -> {
            try {
                File file = fileForStrategy.apply(strategyId);
                download(url, file);
                HandlerUtils.postToMain(() -> callback.onSuccess(file.getAbsolutePath()));
            } catch (Exception e) {
                HandlerUtils.postToMain(() -> callback.onFailure(String.valueOf(e.getMessage())));
            }
        });
    }

    /** Downloads the strategy again, with nobody waiting for the answer. */
    public void persist(String strategyId, String url) {
        loadStrategy(strategyId, url, new ResultCallback4<String>() {
            @Override
            public void onSuccess(String path) {
            }

            @Override
            public void onFailure(String message) {
                LogUtil.warn(AdStrategyLoader.class.getSimpleName(), strategyId + " " + message);
            }
        });
    }

    private static void download(String url, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
    }
}
