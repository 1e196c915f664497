/*
 * Callback for one ad load, told of success or of failure with an error code and message, plus
 * integer status values for tracking a load.
 */
package unnamed;

/**
 * 加载广告成功、失败时的回调，以及加载广告的状态值
 */
public interface AdLoadListener {

    void onSuccess();

    void onFailure(int errorCode, String message);

    /**
     * Status values run in load order from 0 (idle) through 1 (loading) to 2 (loaded) or 3
     * (failed).
     */
    interface AdStatus {
        // 空闲状态
        int STATUS_IDLE = 0;
        // 加载中
        int STATUS_LOADING = 1;
        // 加载完成
        int STATUS_LOADED = 2;
        // 加载失败
        int STATUS_FAILED = 3;
    }
}
