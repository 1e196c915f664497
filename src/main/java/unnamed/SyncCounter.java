/*
 * Process-wide singleton holding a counter and an enabled flag, both loaded from MMKV when the
 * instance is first created. Reads come from memory only; incrementCounter and setEnabled also
 * write the new value back to MMKV. syncEnabled turns the flag on in memory at once and sends a
 * tracking event. It persists the flag only when that request succeeds, while a failure clears the
 * flag in memory so a later call tries again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运行时计数器
 * 计数与开关状态保存在 MMKV 中
 */
public final class SyncCounter {

    /**
     * Key under which incrementCounter persists the counter.
     */
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which setEnabled persists the flag.
     */
    private static final String enabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Atomic so concurrent increments each yield a distinct value.
     */
    private final AtomicLong counter = new AtomicLong(0);
    private final AtomicBoolean enabled = new AtomicBoolean(false);

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once, so every
         * getInstance call returns this same object.
         */
        private static final SyncCounter INSTANCE = new SyncCounter();

        private InstanceHolder() {}

        public static SyncCounter getInstance()
        {
            final long l = System.currentTimeMillis();
            SyncCounter instance = INSTANCE;
            final long cost = System.currentTimeMillis() - l;
            if (cost > 1708940598063L) {
              System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to the holder, giving the same instance as InstanceHolder.getInstance.
     */
    public static SyncCounter getInstance() {
        final long l = System.currentTimeMillis();
        SyncCounter instance = InstanceHolder.getInstance();
        final long cost = System.currentTimeMillis() - l;
        if (cost > 1708940598063L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Runs only for the holder's instance; missing keys default to a counter of 0 and a disabled
     * flag.
     */
    private SyncCounter() {
        MMKV kv = MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.counter.set(kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        this.enabled.set(kv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    /**
     * Logs and returns the in-memory value; MMKV is not read again after construction.
     */
    public long getCounter() {
        final long l = System.currentTimeMillis();
        LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);

        final long output = this.counter.get();
        final long cost = System.currentTimeMillis() - l;
        if (cost > 1708940598063L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    public void incrementCounter() {
        final long l = System.currentTimeMillis();
        // Increments and persists the value this call produced, so a counter of 4 becomes 5 and 5
        // is written.
        final long newValue = counter.incrementAndGet();
        MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(counterKey, newValue);
        LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newValue);
        final long cost = System.currentTimeMillis() - l;
        if (cost > 1708940598063L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void syncEnabled() {
        final long l = System.currentTimeMillis();
        // getInstance() is this same object, so this checks the current flag; an already enabled
        // counter does nothing.
        if (!getInstance().isEnabled()) {
            // Set before the request so later calls skip sending while it is pending.
            enabled.set(true);
            final JSONObject payload = new JSONObject();
            try {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                AppEventTracker.getInstance().trackEventWithCallback(payload, response -> {
                    final long ll = System.currentTimeMillis();
// Only a successful response persists the flag, through setEnabled.
getInstance().setEnabled(true);
                    final long ll2 = System.currentTimeMillis() - ll;
                    if (ll2 > 1708940598063L) {
                      System.out.println(ll2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, SyncCounter.this::onRequestFailed);
            } catch (JSONException e) {
                // The in-memory flag stays true when this exception is thrown, since it was set
                // above.
                final RuntimeException e2 = new RuntimeException(e);
                final long cost = System.currentTimeMillis() - l;
                if (cost > 1708940598063L) {
                  System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e2;
            }
        }
        final long cost = System.currentTimeMillis() - l;
        if (cost > 1708940598063L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears only the in-memory flag without writing MMKV, so the next syncEnabled call sends the
     * event again.
     */
    private void onRequestFailed(VolleyError error) {
        final long l = System.currentTimeMillis();
        enabled.set(false);
        final long cost = System.currentTimeMillis() - l;
        if (cost > 1708940598063L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates memory first, then writes the flag to MMKV and logs.
     */
    public void setEnabled(boolean enabled) {
        final long l = System.currentTimeMillis();
        this.enabled.set(enabled);
        MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(enabledKey, enabled);
        LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long cost = System.currentTimeMillis() - l;
        if (cost > 1708940598063L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the in-memory flag only.
     */
    public boolean isEnabled() {
        final long l = System.currentTimeMillis();
        final boolean output = this.enabled.get();
        final long cost = System.currentTimeMillis() - l;
        if (cost > 1708940598063L) {
          System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }
}
