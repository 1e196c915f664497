package unnamed;

/**
 * Follows the main screen's life for a business service.
 */
public interface MainLifecycleObserver {
}
