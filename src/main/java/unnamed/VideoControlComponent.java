package unnamed;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 广告画面回调接口
 */
public interface VideoControlComponent {
    /**
     * 设定广告事件
     *
     * @param adEvent 广告事件
     */
    void setListener(@NonNull VideoControlWrapper adEvent);

    /**
     * 获取广告画面
     *
     * @return 广告画面
     */
    @Nullable
    View getView();

    /**
     * 设置进度条
     *
     * @param progress 进度
     */
    void setProgress(int progress);

    /**
     * 淡入淡出动画
     *
     * @param isEnter   是否进入
     * @param animation 动画
     */
    void animate(boolean isEnter, Animation animation);

    /**
     * 设置静音
     *
     * @param isMute 是否静音
     */
    void setMuted(boolean isMute);

    /**
     * 设置尺寸
     *
     * @param width  宽
     * @param height 高
     */
    void setSize(int width, int height);

    /**
     * 播放状态更改广告事件
     *
     * @param playbackState 播放状态
     */
    void onPlayStateChanged(int playbackState);
}
