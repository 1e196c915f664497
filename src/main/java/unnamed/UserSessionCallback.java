/*
 * Declares a single-method callback through which a CacheEntryInfo result is handed to the
 * implementer.
 */
package unnamed;

public interface UserSessionCallback {
    public void onResult(CacheEntryInfo result);
}
