/*
 * Callback that receives a single integer percent of progress.
 */
package unnamed;

public interface CountdownListener {
    void onProgress(int percent);
}
