/*
 * Adapts one UpdateDownloadCallback to the DownloadCreator factory. Each createAd call returns a
 * new callback that passes onStart, onProgress, onComplete and onFailed unchanged to the callback
 * given to the constructor, and ignores the update info and activity.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public class DownloadCallbackWrapper extends DownloadCreator {

    public DownloadCallbackWrapper(UpdateDownloadCallback downloadCallback) {
        delegate = downloadCallback;
    }

    private UpdateDownloadCallback delegate;


    @Override
    public UpdateDownloadCallback createAd(UpdateInfo updateInfo, Activity activity) {
        // Every callback built here shares the same delegate, so events from several downloads all
        // reach one listener.
        return new UpdateDownloadCallback() {
            @Override
            public void onProgress(long nowLength, long totalLength) {
                delegate.onProgress(nowLength, totalLength);
            }

            @Override
            public void onComplete(File apkFile) {
                delegate.onComplete(apkFile);
            }

            @Override
            public void onStart() {
                delegate.onStart();
            }

            @Override
            public void onFailed(Throwable t) {
                delegate.onFailed(t);
            }
        };
    }
}
