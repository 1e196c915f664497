/*
 * Abstract player contract: subclasses supply playback control, data sources, surfaces and
 * position queries. The class itself holds one PlayerEventListener, with callbacks for prepared,
 * completion, error, info and size change.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

public abstract class MediaPlayerBase {
    /**
     * Fixed info codes offered to subclasses and listeners; nothing in this class reads them.
     */
    public static final int MEDIA_INFO_BUFFERING_END = 702;
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    public static final int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;
    /**
     * This field is public, so callers and subclasses read it directly; it stays null until
     * setEventListener runs.
     */
    public PlayerEventListener eventListener;

    public interface PlayerEventListener {
        void onCompletion();

        void onError();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }

    public abstract void clearSurface();

    public abstract long getBufferedPosition();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getVideoWidth();

    public abstract float getVolume();

    public abstract boolean isPlaying();

    public abstract void pause();

    public abstract void prepare();

    public abstract void prepareAsync();

    public abstract void release();

    public abstract void reset();

    public abstract void seekTo(long msc);

    public abstract void setDataSource(String path, Map<String, String> headers);

    public abstract void setDataSourceFd(AssetFileDescriptor afd);

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void setLooping(boolean looping);

    public abstract void setSpeed(float speed);

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float left, float right);

    public abstract void start();

    public abstract void stop();

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null clears it.
     */
    public void setEventListener(PlayerEventListener listener) {
        this.eventListener = listener;
    }
}
