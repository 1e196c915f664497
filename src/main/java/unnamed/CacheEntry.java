/*
 * Holds a keyed cache entry with a label, a state code and an absolute expiry time in
 * milliseconds; isValid is true only while that time is later than now.
 */
package unnamed;

public class CacheEntry {
    public String label;
    public long expireTime;
    public int state;
    public String key;

    public CacheEntry(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void resetExpireTime() {
        // After a reset, isValid returns false for any real clock reading.
        this.expireTime = 0L;
    }

    public boolean isValid() {
        return expireTime > System.currentTimeMillis();
    }
}
