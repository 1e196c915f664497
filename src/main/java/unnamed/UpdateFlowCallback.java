/*
 * Fans out the events of one update flow. Check events go to the request callback and download
 * events go to the download callback. Most events also reach the RestartHandler under a different
 * method name. Any target that is null is skipped. The set callback always hears an event before
 * the handler does. The setters can be called at any time; each event goes to whatever targets are
 * set when it fires.
 */
package unnamed;

import java.io.File;

/**
 * The one callback of an update flow (UpdateBuilder.getRequest/getRequestParams): it hands each
 * check and download event to the set callbacks and to the stored RestartHandler. Check start and
 * download start share {@link #onStart()}, so both callbacks hear it.
 */
public class UpdateFlowCallback implements UpdateCheckCallback, UpdateDownloadCallback {

    private UpdateCheckCallback requestCallback;
    private UpdateDownloadCallback downloadCallback;
    /**
     * Hears results and endings only: success, failure, cancel, finish, file ready and download
     * error, never start or progress.
     */
    private RestartHandler cache;

    public void setRequestCallback(UpdateCheckCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    public void setDownloadCallback(UpdateDownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    public void setCache(RestartHandler cache) {
        this.cache = cache;
    }

    @Override
    public void onStart() {
        if (requestCallback != null) requestCallback.onStart();
        if (downloadCallback != null) downloadCallback.onStart();
    }

    @Override
    public void onSuccess(UpdateInfo updateInfo) {
        if (requestCallback != null) requestCallback.onSuccess(updateInfo);
        // The found update reaches the handler as onEventStarted.
        if (cache != null) cache.onEventStarted(updateInfo);
    }

    @Override
    public void onFailure(Throwable error) {
        if (requestCallback != null) requestCallback.onFailure(error);
        if (cache != null) cache.onFailure(error);
    }

    @Override
    public void onCancel() {
        if (requestCallback != null) requestCallback.onCancel();
        // A cancelled check ends the handler's session.
        if (cache != null) cache.onSessionEnd();
    }

    @Override
    public void onProgress(UpdateInfo updateInfo) {
        if (requestCallback != null) requestCallback.onProgress(updateInfo);
    }

    @Override
    public void onFinish() {
        if (requestCallback != null) requestCallback.onFinish();
        if (cache != null) cache.onFinish();
    }

    @Override
    public void onProgress(long current, long total) {
        if (downloadCallback != null) downloadCallback.onProgress(current, total);
    }

    @Override
    public void onComplete(File file) {
        if (downloadCallback != null) downloadCallback.onComplete(file);
        // The downloaded file reaches the handler as onFileReady, after the download callback has
        // seen it.
        if (cache != null) cache.onFileReady(file);
    }

    @Override
    public void onFailed(Throwable t) {
        if (downloadCallback != null) downloadCallback.onFailed(t);
        if (cache != null) cache.onErrorCaught(t);
    }
}
