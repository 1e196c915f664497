/*
 * Adapts Android's MediaPlayer to MediaPlayerBase. Every call goes to one MediaPlayer created with
 * this object. The player's prepared, completion, error, info and size-change callbacks are passed
 * on to the inherited eventListener whenever one is set. Calls that MediaPlayer rejects in the
 * wrong state are caught, and the failure becomes an onError event instead of an exception.
 * Buffering percent and volume are kept here because MediaPlayer offers no getter for them. The
 * usual order is setDataSource, then prepare or prepareAsync, then start, with release last.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

/**
 * The video player on Android's MediaPlayer that SystemMediaPlayerFactory makes: it plays what it
 * is given and reports to its PlayerEventListener.
 */
public class SystemMediaPlayer extends MediaPlayerBase {

    /**
     * Application context, so the player never keeps an activity alive; it is used only to resolve
     * data-source URIs.
     */
    private final Context context;
    /**
     * The single native player for this object's whole life; once release has run it cannot be
     * used again.
     */
    private final MediaPlayer player = new MediaPlayer();
    /**
     * Last percent (0 to 100) from the buffering listener; it stays 0 until the first update
     * arrives.
     */
    private int bufferedPercent;
    /**
     * Kept in step with setVolume because MediaPlayer has no volume getter; it starts at full
     * volume.
     */
    private float volume = 1f;

    public SystemMediaPlayer(Context context) {
        this.context = context.getApplicationContext();
        // Tags the audio as movie content for the system's audio handling.
        player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
        player.setOnPreparedListener(mp -> { if (eventListener != null) eventListener.onPrepared(); });
        player.setOnCompletionListener(mp -> { if (eventListener != null) eventListener.onCompletion(); });
        // Returning true marks the error as handled, so MediaPlayer does not also fire the
        // completion listener.
        player.setOnErrorListener((mp, what, extra) -> { if (eventListener != null) eventListener.onError(); return true; });
        player.setOnInfoListener((mp, what, extra) -> { if (eventListener != null) eventListener.onInfo(what, extra); return true; });
        // Only stored here; getBufferedPosition reads it back.
        player.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (eventListener != null) eventListener.onVideoSizeChanged(width, height);
        });
    }

    @Override
    public void clearSurface() {
        // A null surface leaves MediaPlayer playing only the audio track.
        player.setSurface(null);
    }

    @Override
    public long getBufferedPosition() {
        // Multiplies before dividing, in long arithmetic. Example: duration 200000 ms at 45
        // percent gives 200000 * 45 / 100 = 90000 ms.
        return getDuration() * bufferedPercent / 100;
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void pause() {
        try {
            player.pause();
        } catch (IllegalStateException e) {
            // pause throws IllegalStateException in states such as idle; that failure is reported
            // to the listener instead of reaching the caller.
            if (eventListener != null) eventListener.onError();
        }
    }

    @Override
    public void prepare() {
        try {
            player.prepare();
        } catch (Exception e) {
            if (eventListener != null) eventListener.onError();
        }
    }

    @Override
    public void prepareAsync() {
        try {
            player.prepareAsync();
        } catch (IllegalStateException e) {
            if (eventListener != null) eventListener.onError();
        }
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void seekTo(long msc) {
        // MediaPlayer.seekTo takes an int, so positions beyond Integer.MAX_VALUE milliseconds are
        // truncated by the cast.
        player.seekTo((int) msc);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        try {
            // Uri.parse accepts both network URLs and content or file URIs, and headers go with
            // network requests. A bad path, an IOException or a wrong player state all become
            // onError.
            player.setDataSource(context, Uri.parse(path), headers);
        } catch (Exception e) {
            if (eventListener != null) eventListener.onError();
        }
    }

    @Override
    public void setDataSourceFd(AssetFileDescriptor afd) {
        try {
            // Reads only the descriptor's slice, from its start offset for its length, so data
            // packed inside a larger file plays in place. The caller keeps ownership of afd.
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } catch (Exception e) {
            if (eventListener != null) eventListener.onError();
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    @Override
    public void setSpeed(float speed) {
        // Replaces the playback params with a fresh object that sets only the speed. Unlike start
        // or pause, exceptions raised here are not turned into onError.
        player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setVolume(float left, float right) {
        // Example: left 0.2 and right 0.6 store 0.4, which getVolume then returns.
        volume = (left + right) / 2;
        player.setVolume(left, right);
    }

    @Override
    public void start() {
        try {
            player.start();
        } catch (IllegalStateException e) {
            if (eventListener != null) eventListener.onError();
        }
    }

    @Override
    public void stop() {
        try {
            player.stop();
        } catch (IllegalStateException e) {
            if (eventListener != null) eventListener.onError();
        }
    }
}
