package unnamed;

/**
 * A payment's result, posted on the EventBus: 0 paid, 1 cancelled, 2 failed, 3 other error.
 */
public class PayEvent {
    /**
     * Uses the same codes as PayCallback's result, without the Pair.
     */
    public int code;
    public String message;
}
