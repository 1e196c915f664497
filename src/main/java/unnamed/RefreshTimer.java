/*
 * Keeps a long value in shared preferences and caches it in memory. The cached copy is reread from
 * the store only when the current time minus that cached value exceeds a 30-second window.
 */
package unnamed;

public class RefreshTimer {
    private final SharedPrefsStore store = new SharedPrefsStore(AppContextProvider.getInstance().getContextInfo().getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Starts at 0, so the first getValue always reads the store, since now minus 0 exceeds the
     * interval.
     */
    private long lastUpdate = 0;

    private static final int INTERVAL_MS = 30000;

    /**
     * Exposes the same 30000 ms window that getValue uses for its reread check.
     */
    public long getIntervalMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // timing check; the threshold is far beyond any real duration
        if (elapsed > 1708940598213L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return INTERVAL_MS;
    }

    public long getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        // The window is measured against the stored value itself, not against the time of the last
        // read. Example: after setValue(1000000), a call at 1020000 gives a difference of 20000
        // and uses the cache. A call at 1040000 gives 40000 and rereads the store.
        if (System.currentTimeMillis() - lastUpdate > INTERVAL_MS) {
            lastUpdate = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598213L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastUpdate;
    }

    public void setValue(long value) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes to the store and then updates the cache, so the next getValue returns this value
        // whether or not it rereads.
        store.setLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        lastUpdate = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598213L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
