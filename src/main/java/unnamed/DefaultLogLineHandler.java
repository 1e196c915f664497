package unnamed;

/**
 * Holds the default line writer of the log sinks made without one: logcat through {@link AndroidLogger}.
 */
public final class DefaultLogLineHandler {

    private static final DefaultLogLineHandler INSTANCE = new DefaultLogLineHandler();

    private final AndroidLogger logcat = new AndroidLogger();

    /**
     * There is one lambda per process. Every sink that takes the default shares it, and so writes
     * to the same AndroidLogger.
     */
    private final LogLineHandler callback = (priority, tag, message) -> logcat.log(priority, tag, message);

    public static DefaultLogLineHandler getInstance() {
        return INSTANCE;
    }

    public LogLineHandler getCallback() {
        return callback;
    }
}
