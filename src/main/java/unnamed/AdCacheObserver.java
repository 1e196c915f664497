/*
 * Callback that receives a code, a confidence value and an elapsed time in milliseconds.
 */
package unnamed;

public interface AdCacheObserver {
    void onValue(int code, double confidence, long elapsedMillis);
}
