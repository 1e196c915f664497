/*
 * Holds one boolean flag, declared volatile so each write is visible to other threads.
 */
package unnamed;

public class VolatileFlagHolder {
    public volatile boolean enabled;
}
