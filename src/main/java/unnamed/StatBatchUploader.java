/*
 * Turns a batch of stat records into one JSON payload and sends it to a sink, passing this
 * uploader's creation time on SystemClock.elapsedRealtime to StatHelper.buildUploadJson.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatBatchUploader {
    private final JsonSink sink;
    private final long startElapsed;

    public StatBatchUploader(JsonSink sink) {
        this.sink = sink;
        this.startElapsed = SystemClock.elapsedRealtime();
    }

    public void report(List<Stat> items) {
        // A null or empty batch, and a null payload, send nothing.
        if (items == null || items.isEmpty()) {
            return;
        }
        JSONObject payload = StatHelper.buildUploadJson(items, startElapsed);
        if (payload == null) {
            return;
        }
        sink.send(payload);
    }
}
