/*
 * Receives a download's lifecycle: a segment's pending byte range, progress increments, retries
 * with a yes-or-no retry decision, completion and errors.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;

public interface DownloadCallback {

    void onRetry(Exception exception);

    void onPending(ConnectionModel segment, long startOffset, long endOffset);

    void onCompleted();

    boolean shouldRetry(Exception exception);

    void onProgress(long increaseBytes);

    void onError(Exception exception);
}
