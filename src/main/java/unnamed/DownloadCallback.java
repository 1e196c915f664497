package unnamed;

public interface DownloadCallback {

    void onRetry(Exception exception);

    void onPending(DownloadSegment segment, long startOffset, long endOffset);

    void onCompleted();

    boolean shouldRetry(Exception exception);

    void onProgress(long increaseBytes);

    void onError(Exception exception);
}
