/*
 * Reports an update download's start, progress, finished file or failure.
 */
package unnamed;

import java.io.File;

public interface UpdateDownloadCallback {
    void onStart();
    void onProgress(long current, long total);
    void onComplete(File file);
    void onFailed(Throwable t);
}
