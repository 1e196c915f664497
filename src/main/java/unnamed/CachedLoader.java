/*
 * Avoids sending a request again for a test record by checking two stores: a persisted MMKV
 * boolean set after a successful response, and an in-memory list of keys whose requests are still
 * pending. load checks both before calling RequestManager. The success callback sets the persisted
 * flag and clears the pending entry. The failure callback and the exception path only clear the
 * pending entry, so that key can be requested again by a later load call.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Загружает данные для записи теста только один раз: завершённые загрузки сохраняются в MMKV,
 * а загрузки, которые ещё идут, отслеживаются в памяти.
 */
public class CachedLoader {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * partly constructed instance.
     */
    private static volatile CachedLoader instance;
    private static final String mmkvKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys of requests sent but not yet answered; the copy-on-write list lets callbacks remove
     * entries while load reads the list without a ConcurrentModificationException.
     */
    private final List<String> inFlight = new CopyOnWriteArrayList<>();

    private CachedLoader() {
    }

    /**
     * Storing true under the key makes every later load for the same key take the first branch; if
     * the MMKV instance is null nothing is persisted, so a later load requests again once the key
     * leaves the pending list.
     */
    private void onLoaded(final String triggerId, final TestRecord record, final JSONObject ignored) {
        final MMKV kv = KvStorage.getInstance().getMmkv(mmkvKey);
        if (kv != null) {
            kv.encode(triggerId, true);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        inFlight.remove(triggerId);
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static CachedLoader getInstance() {
        if (instance == null) {
            synchronized (CachedLoader.class) {
                if (instance == null) {
                    instance = new CachedLoader();
                }
            }
        }

        return instance;
    }

    /**
     * Unlike onLoaded it writes no flag, so after a failure the key is only dropped from the
     * pending list.
     */
    private void onFailed(final TestRecord record, final String triggerId, final VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        inFlight.remove(triggerId);
    }

    public void load(TestRecord testRecord) {
        // The key is the two fields joined with no separator, e.g. owner "u1" and testName "quiz"
        // give "u1quiz".
        final String triggerId = testRecord.owner + testRecord.testName;
        try {
            final MMKV kv = KvStorage.getInstance().getMmkv(mmkvKey);
            // decodeBool returns false for a key never written, so a record seen for the first
            // time falls through to the pending check.
            if (kv != null && kv.decodeBool(triggerId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + testRecord.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (inFlight.contains(triggerId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + testRecord.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // Added before the request starts, so a load for the same key while the response
                // is outstanding takes the pending branch instead.
                inFlight.add(triggerId);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + testRecord.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                RequestManager.getInstance().request(testRecord, o -> onLoaded(triggerId, testRecord, o), error -> onFailed(testRecord, triggerId, error));
            }
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + testRecord.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Clearing the key here keeps an exception from leaving it stuck in the pending list,
            // which would block every later request for it.
            inFlight.remove(triggerId);
        }
    }
}
