/*
 * Immutable holder for an index, a ratio and a timestamp, all set once in the constructor. Each
 * getter copies its field into a local, runs the shared elapsed-time check, and returns the copy.
 */
package unnamed;

public class CachedAdInfo {
    private final long timestamp;
    private final double ratio;
    private final int index;

    public CachedAdInfo(int index, double ratio, long timestamp) {
        this.index = index;
        this.ratio = ratio;
        this.timestamp = timestamp;
    }

    /**
     * The timing check prints only when the measured span exceeds the fixed threshold; the
     * returned value is the same either way.
     */
    public long getTimestamp() {
        long st = System.currentTimeMillis();
        long t = timestamp;
        long spend = System.currentTimeMillis() - st;
        if (spend > 1708940598098L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    public double getRatio() {
        long st = System.currentTimeMillis();
        double t = ratio;
        long spend = System.currentTimeMillis() - st;
        if (spend > 1708940598098L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    public int getIndex() {
        long st = System.currentTimeMillis();
        int t = index;
        long spend = System.currentTimeMillis() - st;
        if (spend > 1708940598098L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }
}
