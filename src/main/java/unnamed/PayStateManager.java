package unnamed;

/**
 * Holds the callback of the payment under way until WeChat answers.
 */
public final class PayStateManager {
    private static final PayStateManager INSTANCE = new PayStateManager();
    /**
     * Volatile so a callback set on one thread is seen by the thread handling the answer. Only one
     * callback is held at a time.
     */
    private volatile PayCallback callback;

    private PayStateManager() {
    }

    public static PayStateManager getInstance() {
        return INSTANCE;
    }

    public PayCallback getCallback() {
        return callback;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
