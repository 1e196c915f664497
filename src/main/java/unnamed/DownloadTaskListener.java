package unnamed;

public abstract class DownloadTaskListener {

    public DownloadTaskListener() {
    }

    public DownloadTaskListener(int priority) {
        DownloadLog.logNotice(this, "not handle priority any more");
    }

    public abstract void onAdLoaded(final AdItem initManager);

    public abstract void onAdFailed(final AdItem initManager, final Throwable throwable);

    public abstract void onAdPaused(final AdItem initManager, final int preProgress, final int curProgress);

    public abstract void onAdResumed(final AdItem initManager, final int preProgress, final int curProgress);

    public void onAdErrorDetail(final AdItem item, final Throwable throwable, final int errorCode, final int downloadStatus) {

    }

    public abstract void onAdShown(final AdItem initManager);

    public void onAdReady(final AdItem initManager, final String initFilePath, final boolean notifyShowNow, final int reasonType, final int errorCode) {

    }

    public abstract void onAdDownloading(final AdItem initManager, final int preProgress, final int curProgress);

    public void onAdClosed(final AdItem initManager) throws Throwable {

    }

    public void onAdCancelled(final AdItem initManager) {

    }

    public boolean isCacheable() {
        return false;
    }
}
