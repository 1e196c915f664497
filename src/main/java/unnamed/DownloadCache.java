/*
 * Downloads files over HTTP into a per-key file cache and reports the local path through a
 * RequestResultCallback. loadFile serves an already readable file at once, and otherwise starts a
 * download unless one is already in flight for the key. prefetch forces a fresh download, but at
 * most once per key per RETRY_INTERVAL_MS, and tells no caller about the result. Both paths go
 * through download, which enqueues an OkHttp call and writes the response body to the key's
 * strategy file. The shared pending set marks keys with a download in flight, and the completion
 * callbacks remove the key on both success and failure.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class DownloadCache {

    /**
     * Gives the readable file for a key on lookup, and the strategy file that a download writes
     * to.
     */
    private final AdStrategyFileCache fileCache;
    /**
     * Keys whose download has started but not finished; the set is synchronized because OkHttp
     * dispatcher threads remove entries while callers add them.
     */
    private final Set<String> pending;
    /**
     * Start time in milliseconds of the last prefetch for each key; only prefetch reads or writes
     * it.
     */
    private final Map<String, Long> lastAttempt;
    /**
     * 5 * 60 * 1000 = 300000 ms, the minimum gap between two prefetch attempts for the same key.
     */
    public static final int RETRY_INTERVAL_MS = 5 * 60 * 1000;

    public DownloadCache(AdStrategyFileCache fileCache) {
        this.fileCache = fileCache;
        this.pending = Collections.synchronizedSet(new HashSet<String>());
        this.lastAttempt = new HashMap<String, Long>();
    }

    /**
     * Builds a GET request for the url and enqueues it, so it returns before the transfer starts;
     * the outcome reaches the callback later on an OkHttp thread, and a null callback is allowed.
     */
    private void download(final String key, String url, final RequestResultCallback<String> callback) {
        long startTime = System.currentTimeMillis();
        Request request = new Request.Builder()
                .url(url)
                .build();
        NetworkClient.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long startTime = System.currentTimeMillis();
                RequestResultCallback<String> listener = callback;
                if (listener != null) {
                    // The text passed on is the IOException message, which can be null.
                    listener.onFailure(e.getMessage());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597869L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long startTime = System.currentTimeMillis();
                File file = DownloadCache.this.getFileCache(DownloadCache.this).getStrategyFile(key);
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + file.getAbsolutePath());
                String message = null;
                BufferedSink sink = null;
                boolean success = false;
                try {
                    // A non-2xx status is turned into an IOException whose message is the code,
                    // for example "404", so it takes the same cleanup path as an I/O error.
                    if (!response.isSuccessful()) throw new IOException(String.valueOf(response.code()));
                    // Okio.sink(File) opens the file for writing from the start, so earlier
                    // content at this path is replaced.
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    // Closing before setting success means that an error while flushing the last
                    // buffered bytes still counts as a failure.
                    sink.close();
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    message = e.getMessage();
                    if (sink != null) sink.close();
                    // Deletes the partly written file so no truncated download stays at the key's
                    // path.
                    file.delete();
                } catch (Throwable t) {
                    if (sink != null) sink.close();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940597869L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw t;
                }
                // The callback runs after the try block, so exceptions thrown by the listener are
                // not caught here; on failure it gets the exception message after a fixed prefix.
                RequestResultCallback<String> listener = callback;
                if (listener != null) {
                    if (success) listener.onSuccess(file.getAbsolutePath());
                    else listener.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597869L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles three cases: a readable cached file calls onSuccess right away on the caller's
     * thread, a key already pending returns with no callback at all, and otherwise the key is
     * marked pending and downloaded.
     */
    public void loadFile(final String key, String url, final RequestResultCallback<String> callback) {
        long startTime = System.currentTimeMillis();
        File file = this.fileCache.getReadableFile(key);
        if (file != null) {
            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Called without a null check, so callback must be non-null whenever a cached file
            // exists.
            callback.onSuccess(file.getAbsolutePath());
        } else if (this.pending.contains(key)) {
            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597869L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Only the callback of the call that started the download hears its result; this
            // caller is never notified.
            return;
        } else {
            // Marked before the request is enqueued so that a call arriving while the transfer
            // runs takes the pending branch.
            this.pending.add(key);
            download(key, url, new RequestResultCallback<String>() {
                @Override
                public void onFailure(String reason) {
                    long startTime = System.currentTimeMillis();
                    // The key is removed before the listener runs, so the listener can call
                    // loadFile again and start a new download.
                    getPending(DownloadCache.this).remove(key);
                    RequestResultCallback<String> listener = callback;
                    if (listener != null) {
                        listener.onFailure(reason);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940597869L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(String path) {
                    long startTime = System.currentTimeMillis();
                    handleSuccess(path);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940597869L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Shared by onSuccess: clears the pending mark and forwards the downloaded path.
                public void handleSuccess(String path) {
                    long startTime = System.currentTimeMillis();
                    getPending(DownloadCache.this).remove(key);
                    RequestResultCallback<String> listener = callback;
                    if (listener != null) {
                        listener.onSuccess(path);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708940597869L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Refreshes a key in the background. If the last attempt was at t=1000000 ms, a call at
     * t=1200000 is skipped (200000 < 300000), and a call at t=1300000 proceeds (300000 is not
     * less). A key with no entry counts as last tried at 0.
     */
    public void prefetch(final String key, String url) {
        long startTime = System.currentTimeMillis();
        if (this.pending.contains(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597870L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Long lastTime = this.lastAttempt.get(key);
        long lastMillis = lastTime != null?lastTime:0;
        if (System.currentTimeMillis() - lastMillis < RETRY_INTERVAL_MS) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597870L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The time is stored before the download, so a failed attempt also blocks retries for the
        // full interval.
        this.lastAttempt.put(key, System.currentTimeMillis());
        this.pending.add(key);
        // The current readable copy is deleted before the new download begins.
        File file = this.fileCache.getReadableFile(key);
        if (file != null) {
            this.fileCache.deleteFile(file);
        }
        // This callback only clears the pending mark; no result is passed on.
        download(key, url, new RequestResultCallback<String>() {
            @Override
            public void onFailure(String reason) {
                long startTime = System.currentTimeMillis();
                getPending(DownloadCache.this).remove(key);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597869L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(String path) {
                long startTime = System.currentTimeMillis();
                handleSuccess(path);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597869L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleSuccess(String path) {
                long startTime = System.currentTimeMillis();
                getPending(DownloadCache.this).remove(key);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940597869L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors let the anonymous callbacks reach the private fields; both return the live
     * objects held by the instance.
     */
    public static AdStrategyFileCache getFileCache(DownloadCache downloadCache) {
        long startTime = System.currentTimeMillis();
        AdStrategyFileCache cache = downloadCache.fileCache;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    public static Set getPending(DownloadCache downloadCache) {
        long startTime = System.currentTimeMillis();
        Set<String> set = downloadCache.pending;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

}
