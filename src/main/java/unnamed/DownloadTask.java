/*
 * Fetches a URL, first mapped through a CachePathResolver, over HttpURLConnection and reads about
 * 2 MiB of the body at most before stopping, overwriting one buffer so no bytes are kept. enqueue
 * submits the task once to an ExecutorService, cancel sets a flag that run and the read loop
 * check, and run clears both flags at the end so the same object can be enqueued again. URLs whose
 * download threw are remembered in a static list shared by all tasks and are skipped on later
 * calls.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class DownloadTask implements Runnable {
    private final String logPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public int taskId;

    private boolean queued;         // 是否已入队
    private boolean cancelled;      // 是否被取消
    public String url;
    public CachePathResolver urlResolver;
    /**
     * Shared by every instance; entries are only added, so a URL that failed once is skipped by
     * every later download in this process.
     */
    private static final List<String> failedUrls = new ArrayList<>();

    private void download() {
        HttpURLConnection connection = null;
        if (failedUrls.contains(url)) return;
        String logPrefix_ = StringDecoder.decode(new byte[] {}, new byte[] {}) + taskId;
        try {
            String insideUrl = urlResolver.resolve(url);
            URL inUrl = new URL(insideUrl);
            connection = (HttpURLConnection) inUrl.openConnection();
            // Five-second limits on connecting and on each read; a timeout throws and puts the URL
            // into failedUrls.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);

            InputStream inputStream = new BufferedInputStream(connection.getInputStream());
            byte[] data = new byte[8192];
            // Starts at -1, so it runs one below the bytes actually read: the loop ends once at
            // least 2,097,153 bytes have arrived, when total first reaches 2,097,152.
            int total = -1;
            int count;

            while ((count = inputStream.read(data)) != -1) {
                total += count;
                // While not cancelled and under the threshold, the chunk is dropped and reading
                // goes on; either a cancel or reaching the threshold ends the download through the
                // return below.
                if (!cancelled) {
                    DownloadConfig.getInstance();
                    if (total < 2 * 1024 * 1024) {
                        continue;
                    }
                }
                // download aborted
                if (cancelled) {
                    String msg = StringDecoder.decode(new byte[] {}, new byte[] {}) + taskId + StringDecoder.decode(new byte[] {}, new byte[] {}) + total + StringDecoder.decode(new byte[] {}, new byte[] {});
                } else {
                    String msg = StringDecoder.decode(new byte[] {}, new byte[] {}) + taskId + StringDecoder.decode(new byte[] {}, new byte[] {}) + total + StringDecoder.decode(new byte[] {}, new byte[] {});
                }
                return;
            }

            // download finished
        } catch (Exception e) {
            String error = StringDecoder.decode(new byte[] {}, new byte[] {}) + taskId + StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage();
            // Only exceptions reach this list; a cancelled or size-capped download returns
            // normally and its URL can be fetched again.
            failedUrls.add(url);
        } finally {
            // 确保关闭连接，防止资源泄漏
            if (connection != null) {
                connection.disconnect();
            }
            String doneMsg = StringDecoder.decode(new byte[] {}, new byte[] {}) + taskId;
        }
    }

    public void enqueue(ExecutorService executor) {
        if (queued) {
            return; // 已经入队，避免重复
        }
        queued = true;
        executor.submit(this);
    }

    public void cancel() {
        String msg = StringDecoder.decode(new byte[] {}, new byte[] {}) + taskId + StringDecoder.decode(new byte[] {}, new byte[] {}) + queued;
        // A cancel on a task that is not queued is ignored, so the flag cannot carry over into a
        // later enqueue.
        if (queued) {
            cancelled = true; // 标记取消状态
        }
    }

    @Override
    public void run() {
        // A task cancelled before the executor starts it skips the download entirely.
        if (!cancelled) {
            download();
        }
        // Resetting both flags lets the task be enqueued again; a cancel after this point is
        // ignored because queued is false.
        queued = false;
        cancelled = false;
    }
}
