/*
 * Listener for the stages of an update check: start, progress, success, failure, cancel and
 * finish.
 */
package unnamed;

/**
 * 回调接口
 */
public interface UpdateCheckCallback {
    void onStart();
    void onSuccess(UpdateInfo updateInfo);
    void onFailure(Throwable error);
    void onCancel();
    void onProgress(UpdateInfo updateInfo);
    void onFinish();
}
