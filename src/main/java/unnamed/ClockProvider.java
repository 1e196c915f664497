package unnamed;

/**
 * The clock the logs and stores date their entries by.
 */
public final class ClockProvider {

    private static final ClockProvider INSTANCE = new ClockProvider();

    private ClockProvider() {
    }

    public static ClockProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The one shared instance dates entries by device time, with no server offset, unlike
     * CacheClock.
     */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
