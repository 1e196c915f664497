package unnamed;

/**
 * Told how a permission request of the main screen goes.
 */
public interface PermissionRequestListener {
    /**
     * Called as the request begins, before its outcome is known.
     */
    void onRequestStart();

    void onPermissionGranted();

    void onPermissionDenied();
}
