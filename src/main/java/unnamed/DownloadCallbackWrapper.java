package unnamed;

import android.app.Activity;

import java.io.File;

public class DownloadCallbackWrapper extends AdShowTask {

    public DownloadCallbackWrapper(DownloadCallback2 downloadCallback) {
        delegate = downloadCallback;
    }

    private DownloadCallback2 delegate;


    @Override
    public DownloadCallback2 createAd(UpdateInfo updateInfo, Activity activity) {
        return new DownloadCallback2() {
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
