/*
 * Holds a URL and its last-modified time, both set once by the constructor and only read
 * afterwards through the two getters.
 */
package unnamed;

public class CacheRecord {
    private long lastModified;
    private String url;

    /**
     * No validation is done: a null url or any long value is stored exactly as given.
     */
    public CacheRecord(String url, long lastModified) {
        this.url = url;
        this.lastModified = lastModified;
    }

    public String getUrl() {
        // The elapsed-time check around the field read only prints, and it never changes the value
        // returned.
        long timer = System.currentTimeMillis();
        String str = this.url;
        long timer_end = System.currentTimeMillis() - timer;
        if (timer_end > 1708940598076L) {
            System.out.println(timer_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public long getLastModified() {
        long timer = System.currentTimeMillis();
        long j = this.lastModified;
        long timer_end = System.currentTimeMillis() - timer;
        if (timer_end > 1708940598076L) {
            System.out.println(timer_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }
}
