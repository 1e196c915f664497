/*
 * Defines the callbacks a caller receives over a FileDownloadTask's lifecycle: subclasses must
 * implement the loaded, failed, paused, resumed, shown and downloading events, while the
 * error-detail, ready, closed and cancelled hooks do nothing unless overridden.
 */
package unnamed;

public abstract class DownloadTaskListener {

    public DownloadTaskListener() {
    }

    /**
     * The priority argument is ignored; this constructor only logs a notice and otherwise behaves
     * like the no-argument one.
     */
    public DownloadTaskListener(int priority) {
        DownloadLog.logNotice(this, "not handle priority any more");
    }

    public abstract void onAdLoaded(final FileDownloadTask initManager);

    public abstract void onAdFailed(final FileDownloadTask initManager, final Throwable throwable);

    public abstract void onAdPaused(final FileDownloadTask initManager, final int preProgress, final int curProgress);

    public abstract void onAdResumed(final FileDownloadTask initManager, final int preProgress, final int curProgress);

    public void onAdErrorDetail(final FileDownloadTask item, final Throwable throwable, final int errorCode, final int downloadStatus) {

    }

    public abstract void onAdShown(final FileDownloadTask initManager);

    public void onAdReady(final FileDownloadTask initManager, final String initFilePath, final boolean notifyShowNow, final int reasonType, final int errorCode) {

    }

    public abstract void onAdDownloading(final FileDownloadTask initManager, final int preProgress, final int curProgress);

    /**
     * Declared to throw Throwable, so any caller must catch or propagate whatever an override
     * throws.
     */
    public void onAdClosed(final FileDownloadTask initManager) throws Throwable {

    }

    public void onAdCancelled(final FileDownloadTask initManager) {

    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isCacheable() {
        return false;
    }
}
