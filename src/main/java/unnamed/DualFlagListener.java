/*
 * Callback that receives two boolean flags, enabled and available, together in one call.
 */
package unnamed;

public interface DualFlagListener {
    void onFlagsChanged(boolean enabled, boolean available);
}
