package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdSdkApi extends ApplicationHolder {
    void init(Context context, String appId);

    /**
     * 加载开屏
     *
     * @param showCountdown 是否显示倒计时
     * @param callback      结果回调
     */
    void loadSplash(Activity activity, boolean showCountdown, AlipayLoginCallback callback);

    /**
     * 加载激励视频
     */
    void loadRewardVideo(Activity activity, String posId, String extra, AdLoadListener listener);

    /** Keeps the signed secret the server sends after a purchase. */
    void storeSecret(Context context, String secret);
}
