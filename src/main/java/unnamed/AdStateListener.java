/*
 * Declares three load-state codes passed to onStateChanged: loading, ready and failed.
 */
package unnamed;

/**
 * 广告加载状态监听
 */
public interface AdStateListener {

    int STATE_LOADING = 1;

    int STATE_READY = 2;

    int STATE_FAILED = 3;

    void onStateChanged(int state);
}
