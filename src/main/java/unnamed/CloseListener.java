/*
 * Single-method callback with no arguments or result, for close notifications.
 */
package unnamed;

public interface CloseListener {
    void onClose();
}
