/*
 * Plain holder that pairs an enabled flag with a long timestamp value.
 */
package unnamed;

public class TimedFlag {
    public boolean enabled;
    public long timestamp;
}
