/*
 * Queues statistics work on a Handler that calls back into this object, so each database step runs
 * in turn on that handler's thread. The public senders post one of four message codes, and
 * handleMessage installs the invalidation-tracker wrapper before dispatch runs the matching Room
 * DAO operation. When enough rows are pending, dispatch runs call() inside a database transaction
 * to select and mark them, then passes them to StatBatchUploader. Messages that hit a locked
 * database are copied, wrapped in MessageWrapper and posted again after a delay.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.yao.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatWorker implements Handler.Callback, Callable {
    /**
     * Message codes read by dispatch; MSG_CLEAR carries no obj, and the others carry a JSONObject,
     * an Integer threshold or a Stat.
     */
    private static final int MSG_CLEAR = 101;
    private static final int MSG_UPLOAD = 102;
    private static final int MSG_CHECK_COUNT = 103;
    private static final int MSG_INSERT_STAT = 104;
    /**
     * May be null; dispatch checks it before notifying.
     */
    private final AdStateListener listener;
    private final Handler handler;
    private final StatBatchUploader reporter;
    /**
     * Set only after the tracker task is wrapped, so a failed or skipped attempt is tried again on
     * the next message.
     */
    private volatile boolean hooked = false;

    public StatWorker(JsonSink sink, AdStateListener listener) {
        this.reporter = new StatBatchUploader(sink);
        this.listener = listener;
        this.handler = StatHelper.createHandlerWithCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * Posts the extracted object; dispatch parses it into Stat rows and inserts them in bulk on
     * the handler thread.
     */
    public void sendUploadData(JSONObject object) {
        long startMs = System.currentTimeMillis();
        JSONObject payload = DeviceInfoHelper.extractJsonObject(object);
        Message msg = this.handler.obtainMessage(MSG_UPLOAD, payload);
        this.handler.sendMessage(msg);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708940597801L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Used by runInTransaction in dispatch, so queryStats' delete, select and mark run in a single
     * transaction.
     */
    @Override
    public Object call() throws Exception {
        long startMs = System.currentTimeMillis();
        List<Stat> result = queryStats();
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708940597801L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Returns false in every case, so the Handler's own handleMessage still runs after this.
     */
    @Override
    public boolean handleMessage(Message msg) {
        long startMs = System.currentTimeMillis();
        if (msg == null) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1708940597801L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        }
        this.hookInvalidationTracker();
        try {
            this.dispatch(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // A copy is posted because the Handler recycles msg once this method returns.
            this.retryMessage(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // Full-disk and I/O failures are printed and the message is dropped without retry.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708940597801L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return false;
    }

    private void dispatch(Message msg) {
        long startMs = System.currentTimeMillis();
        Object payload = msg.obj;
        switch (msg.what) {
            case MSG_CLEAR:
                StatRepository.getStatDao().deleteUploaded();
                StatRepository.getStatDao().deleteUploaded();
                StatHelper.logTiming(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_UPLOAD:
                // Retried messages carry their original obj inside a MessageWrapper, so each case
                // unwraps before casting.
                JSONObject data = (payload instanceof MessageWrapper) ? (JSONObject) ((MessageWrapper) payload).payload : (JSONObject) payload;
                List stats = StatHelper.parseStringList(data);
                // A null or empty list skips the insert and the log.
                if (stats != null && !stats.isEmpty()) {
                    StatRepository.getStatDao().insertAll(stats);
                    StatHelper.logTiming(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                }
                break;
            case MSG_CHECK_COUNT:
                StatHelper.logTiming(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int threshold = (payload instanceof MessageWrapper) ? (Integer) ((MessageWrapper) payload).payload : (Integer) payload;
                int count = 0;
                try {
                    // If counting throws, count stays 0 and neither the listener nor the upload
                    // runs.
                    count = StatRepository.getStatDao().countNotUploaded();
                } catch (Exception e) {
                    LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }

                // Fires whenever any rows are pending, whatever the threshold.
                if (this.listener != null && count != 0) {
                    this.listener.onStateChanged(2);
                }
                // With threshold 0 from triggerCheck, any nonzero count uploads; with threshold 50
                // and 30 pending, the listener is told but nothing is uploaded.
                if (count != 0 && count >= threshold) {
                    // In debug state the check stops here, and pending rows stay unmarked.
                    boolean appDebugState = ModuleRegistry.getRegistered(ApplicationContextKey.class).isDebug();
                    if (appDebugState) {
                        StatHelper.logTiming(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    }
                    try {
                        // Rows come back already marked as uploaded, before report sends them.
                        List<Stat> stats2 = (List<Stat>) StatRepository.getDatabase().runInTransaction(this);
                        this.reporter.report(stats2);
                        StatHelper.logTiming(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats2);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case MSG_INSERT_STAT:
                Stat stat = (payload instanceof MessageWrapper) ? (Stat) ((MessageWrapper) payload).payload : (Stat) payload;
                try {
                    // A locked-database error is not caught here, so it reaches handleMessage and
                    // is retried.
                    StatRepository.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatHelper.logTiming(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708940597801L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Deletes uploaded rows, then marks each pending row uploaded by sessionId and returns them.
     * Meant to run inside the transaction started in dispatch.
     */
    public List<Stat> queryStats() throws Exception {
        long startMs = System.currentTimeMillis();
        StatRepository.getStatDao().deleteUploaded();
        List<Stat> statList;
        try {
            statList = StatRepository.getStatDao().getNotUploaded();
        } catch (Exception e) {
            // A failed query is treated as no pending rows, so nothing is marked.
            statList = new ArrayList();
            LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> idList = new ArrayList();
        // An empty list returns early and skips markUploaded.
        if (statList.isEmpty()) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1708940597801L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return statList;
        }
        for (Stat stat : statList) {
            idList.add(stat.sessionId);
        }
        StatRepository.getStatDao().markUploaded(idList);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708940597801L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return statList;
    }

    /**
     * The first lock failure wraps the payload with type 1 and retries after 3 s. Later failures
     * of a type 1 wrapper end any open transaction and retry after 5 s. Any other type rethrows
     * the exception.
     */
    private void retryMessage(Message msg, SQLiteDatabaseLockedException e) {
        long startMs = System.currentTimeMillis();
        Object payload = msg.obj;
        if (payload instanceof MessageWrapper) {
            MessageWrapper wrapper = (MessageWrapper) payload;
            if (wrapper.type == 1) {
                // Ends a transaction left open by the failed runInTransaction before the message
                // is posted again.
                if (StatRepository.getDatabase().inTransaction()) StatRepository.getDatabase().endTransaction();
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.handler.sendMessageDelayed(msg, 5000L);
            } else {
                long elapsedMs = System.currentTimeMillis() - startMs;
                if (elapsedMs > 1708940597801L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                throw e;
            }
        } else {
            MessageWrapper wrapper = new MessageWrapper();
            wrapper.type = 1;
            wrapper.payload = payload;
            // Changes only the copy made in handleMessage, so the recycled original is not
            // touched.
            msg.obj = wrapper;
            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.handler.sendMessageDelayed(msg, 3000L);
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708940597801L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void addStat(String id, JSONObject json) {
        long startMs = System.currentTimeMillis();
        // The Stat is built on the caller's thread; only the insert runs on the handler thread.
        Stat stat = StatHelper.createStat(id, json);
        Message msg = this.handler.obtainMessage(MSG_INSERT_STAT, stat);
        this.handler.sendMessage(msg);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708940597801L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void sendClearMessage() {
        long startMs = System.currentTimeMillis();
        Message msg = this.handler.obtainMessage(MSG_CLEAR);
        this.handler.sendMessage(msg);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708940597801L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * The int is boxed to Integer as the message obj, which dispatch casts back.
     */
    public void sendCheckMessage(int threshold) {
        long startMs = System.currentTimeMillis();
        Message msg = this.handler.obtainMessage(MSG_CHECK_COUNT, threshold);
        this.handler.sendMessage(msg);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708940597801L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void triggerCheck() {
        long startMs = System.currentTimeMillis();
        this.sendCheckMessage(0);
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708940597801L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    private void hookInvalidationTracker() {
        long startMs = System.currentTimeMillis();
        if (this.hooked) {
            long elapsedMs = System.currentTimeMillis() - startMs;
            if (elapsedMs > 1708940597801L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        try {
            InvalidationTracker tracker = StatRepository.getDatabase().getInvalidationTracker();
            // Reads a private field of Room's InvalidationTracker by reflection; any lookup or
            // access failure is caught and logged below.
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final Runnable originalTask = (Runnable) field.get(tracker);
            // Without a task to wrap, hooked stays false and the hook is tried again later.
            if (originalTask == null) {
                long elapsedMs = System.currentTimeMillis() - startMs;
                if (elapsedMs > 1708940597801L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }
            // Wrap the tracker's task so exceptions it throws are logged instead of propagating
            field.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long inStartMs = System.currentTimeMillis();
                    // Exceptions from the tracker's own task are logged here instead of reaching
                    // the thread that runs it.
                    try {
                        originalTask.run();
                    } catch (Exception e) {
                        LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long inElapsed = System.currentTimeMillis() - inStartMs;
                    if (inElapsed > 1708940597800L) { System.out.println(inElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                }
            });
            this.hooked = true;
        } catch (Exception e) {
            LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1708940597801L) { System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Carries a retried message's original obj; type 1 marks a payload that retryMessage has
     * already delayed once.
     */
    public static class MessageWrapper {
        public Object payload;
        public int type;

        private MessageWrapper() {
        }
    }

}
