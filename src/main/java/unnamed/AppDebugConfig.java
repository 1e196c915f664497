package unnamed;

/**
 * The environment switch the network and web helpers read: true while the app runs against the
 * test servers with logging on (a debuggable build). The start sets it.
 */
public final class AppDebugConfig {

    /**
     * False until init runs, so anything read earlier sees the non-debug setting.
     */
    private static boolean debug;

    private AppDebugConfig() {
    }

    public static void init(boolean debugBuild) {
        debug = debugBuild;
    }

    public static boolean isDebug() {
        return debug;
    }
}
