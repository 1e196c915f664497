package unnamed;

/**
 * Whether the app is in the foreground, as ForegroundAdHelper tells it: from its first started
 * activity ({@link #onStart()}) to its last stopped one ({@link #onStop()}).
 */
public final class ForegroundNotifier {

    /**
     * Built eagerly, so getInstance needs no locking.
     */
    private static final ForegroundNotifier INSTANCE = new ForegroundNotifier();

    /**
     * Volatile, since start, stop and any read may be on different threads.
     */
    private volatile boolean foreground;

    private ForegroundNotifier() {
    }

    public static ForegroundNotifier getInstance() {
        return INSTANCE;
    }

    public void onStart() {
        foreground = true;
    }

    public void onStop() {
        foreground = false;
    }
}
