/*
 * Callback told when something's visibility changes and when it is closed.
 */
package unnamed;

public interface LaunchStateTask {
    void onVisibilityChanged(boolean isVisible);
    void onClosed();
}
