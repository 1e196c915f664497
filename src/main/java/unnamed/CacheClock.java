package unnamed;

/**
 * The time stamps put on cached records.
 */
public final class CacheClock {

    private CacheClock() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
