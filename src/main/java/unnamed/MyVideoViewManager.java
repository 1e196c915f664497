/*
 * Keeps one process-wide registry of MyVideoView players keyed by string tag, plus a global
 * PlayerConfig and a flag for playback on mobile networks. getConfig creates a default config
 * through init when none exists. This means init only takes effect if it runs before the first
 * getConfig or getInstance call. The singleton constructor reads the config, so the first
 * getInstance also fixes it. Players are added, looked up, released and removed by tag.
 */
package unnamed;

import android.app.Application;

import java.util.LinkedHashMap;

import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.util.L;

//视频播放配置管理器
public class MyVideoViewManager {

    /**
     * Set at most once. A later init call leaves it unchanged, so init(a) followed by init(b)
     * keeps a.
     */
    private static PlayerConfig sConfig; //配置
    private static MyVideoViewManager sInstance; //实例

    /**
     * Insertion-ordered map from tag to player. Because put replaces, each tag holds at most one
     * player.
     */
    private LinkedHashMap<String, MyVideoView> videoViews;
    //移动网络下是否允许播放

    private boolean playOnMobileNetwork;

    private MyVideoViewManager() {
        videoViews = new LinkedHashMap<>();
        playOnMobileNetwork = getConfig().enableLog;
    }

    /**
     * 配置
     */
    public static PlayerConfig getConfig() {
        if (null == sConfig) {
            init(null);
        }
        return sConfig;
    }

    /**
     * 初始化配置
     */
    public static void init(PlayerConfig config) {
        if (null == sConfig) {
            // Double-checked locking on PlayerConfig.class, a separate lock from the one
            // getInstance uses. A null argument gets a config built from the builder's defaults.
            synchronized (PlayerConfig.class) {
                if (null == sConfig) {
                    //初始化配置
                    sConfig = null == config ? PlayerConfig.newBuilder().build() : config;
                }
            }
        }
    }

    public static MyVideoViewManager getInstance() {
        if (null == sInstance) {
            synchronized (MyVideoViewManager.class) {
                if (null == sInstance) {
                    sInstance = new MyVideoViewManager();
                }
            }
        }
        return sInstance;
    }

    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        this.playOnMobileNetwork = playOnMobileNetwork;
    }

    /**
     * 根据tag 获取 view
     */
    public MyVideoView getVideoView(String tag) {
        return videoViews.get(tag);
    }

    /**
     * 释放并移除对应tag 的播放器
     */
    public void releaseVideoView(String tag) {
        releaseVideo(tag, true);
    }

    /**
     * 添加播放器
     */
    public void addVideoView(MyVideoView MyVideoView, String tag) {
        //区分是否传入application上下文，否则内存泄漏
        if (!(MyVideoView.getContext() instanceof Application)) {
            L.w("The Context of this MyVideoView is not an Application Context,you must remove it after release,or it will lead to memory leek.");
        }
        //新添加的需要清除之前相同tag的
        MyVideoView myVideoView = getVideoView(tag);
        if (null != myVideoView) {
            myVideoView.release();
            removeVideoView(tag);
        }
        videoViews.put(tag, MyVideoView);
    }

    /**
     * 对应的视频是否正在播放
     */
    public boolean isPlaying(String tag) {
        // An unknown tag answers false rather than throwing.
        MyVideoView MyVideoView = getVideoView(tag);
        if (null == MyVideoView) {
            return false;
        }
        return MyVideoView.isPlaying();
    }

    /**
     * 当前为移动网络是否允许播放
     */
    public boolean isPlayOnMobileNetwork() {
        return playOnMobileNetwork;
    }

    /**
     * 清除保存的
     */
    public void removeVideoView(String tag) {
        videoViews.remove(tag);
    }

    /**
     * 释放对应的播放器
     */
    public void releaseVideo(String tag, boolean isRemove) {
        // With isRemove false the released player stays registered, so getVideoView still returns
        // it. An unknown tag does nothing.
        MyVideoView myVideoView = getVideoView(tag);
        if (null != myVideoView) {
            myVideoView.release();
            if (isRemove) {
                removeVideoView(tag);
            }
        }
    }

    /**
     * 清除保存
     */
    public void clearAll() {
        // Only drops the references; no player is released here.
        videoViews.clear();
    }
}
