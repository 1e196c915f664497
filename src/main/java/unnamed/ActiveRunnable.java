package unnamed;

/** Run by the action provider once the action is active (JsBridgeUtils.invokeComponentAction). */
public interface ActiveRunnable {
    /**
     * Takes and returns nothing, so any needed state must be captured beforehand.
     */
    void onActive();
}
