package unnamed;

import org.json.JSONObject;

/**
 * Queues a reporter's events in the stat database and hands them to its sink in batches:
 * a batch goes once {@link #BATCH_SIZE} events wait, or at a flush.
 */
public final class BatchEventReporter {
    static final int BATCH_SIZE = 20;
    private final StatWorker worker;

    public BatchEventReporter(JsonSink sink) {
        worker = new StatWorker(sink, null);
    }

    public void logEvent(String event, JSONObject data) {
        worker.addStat(event, data);
        // The worker checks after every added event, so a batch leaves as soon as BATCH_SIZE (20)
        // events are queued.
        worker.sendCheckMessage(BATCH_SIZE);
    }

    public void flush() {
        // Sends whatever is queued without waiting for BATCH_SIZE events.
        worker.triggerCheck();
    }

    /** Puts a batch that could not be uploaded back in the queue. */
    public void send(JSONObject data) {
        worker.sendUploadData(data);
    }
}
