/*
 * Callback that reports whether a cache file exists, as a single boolean.
 */
package unnamed;

public interface CacheFileCallback {
    void onResult(boolean hasCacheFile);
}
