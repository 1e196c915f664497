/*
 * Callback that reports an outcome as a success flag plus a message string.
 */
package unnamed;

public interface StatusCallback {
    void onResult(boolean success, String message);
}
