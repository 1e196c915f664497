/*
 * Lazily creates and caches process-wide Volley request queues that send requests over OkHttp
 * through OkHttpStack. Each queue has a disk cache under the app cache directory and delivers
 * responses on AsyncTask.SERIAL_EXECUTOR. The getters are synchronized, so each queue is built
 * only once.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 *  http队列持有类，
 */
public class VolleyQueueHolder {
    private static RequestQueue backgroundQueue;
    private static RequestQueue cachedQueue;
    private static RequestQueue defaultQueue;

    private VolleyQueueHolder() {
    }

    public static synchronized RequestQueue getBackgroundQueue(Context context) {
        int corePoolSize = Runtime.getRuntime().availableProcessors() - 1;
        // The context is used only on the first call; later calls return the cached queue and
        // ignore it.
        if (backgroundQueue == null) {
            // At least six threads are used. On 4 cores corePoolSize is 3, giving 6; on 8 cores it
            // is 7, giving 7.
            backgroundQueue = newRequestQueue(context, Math.max(6, corePoolSize));
        }
        return backgroundQueue;
    }


    public static synchronized RequestQueue getDefaultQueue() {
        int corePoolSize = Runtime.getRuntime().availableProcessors() - 1;
        if (defaultQueue == null) {
            // Clamped to 1..4 and built on the application context. Example: 8 cores gives 7,
            // clamped to 4; 1 core gives 0, raised to 1.
            defaultQueue = newRequestQueue(AppUtils3.getApplication(), Math.max(1, Math.min(4, corePoolSize)));
        }
        return defaultQueue;
    }

    public static RequestQueue newRequestQueue(Context context, int maxConcurrentCount) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpStack stack = new OkHttpStack(builder.build());
        BasicNetwork network =  new BasicNetwork(stack);
        // Delivering on SERIAL_EXECUTOR runs response callbacks one at a time, off the main
        // thread.
        RequestQueue e = new RequestQueue(new DiskBasedCache( cacheDir), network, maxConcurrentCount, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        // The queue is returned already running. Direct calls to this method build a new queue
        // each time, which is not cached.
        e.start();
        return e;
    }

}
