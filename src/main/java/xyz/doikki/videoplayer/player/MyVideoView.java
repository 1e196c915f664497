package xyz.doikki.videoplayer.player;

import android.content.Context;

/**
 * The answer videos' player: DKPlayer's {@link BaseVideoView} that plays a (cached) file for a
 * video URL, remembers that URL, and tells a listener when the video is prepared or completed.
 */
public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {

    public interface OnPlayerEventListener {
        void onVideoPrepared();

        void onVideoCompletion();
    }

    /**
     * Only one listener is kept; setting another replaces it, and with none set the prepare and
     * completion events are simply not forwarded.
     */
    private OnPlayerEventListener playerEventListener;
    private String playUrl;

    public MyVideoView(Context context) {
        super(context);
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        playerEventListener = listener;
    }

    /** The video URL now playing (the path played may be its cached file). */
    public String getPlayUrl() {
        return playUrl;
    }

    /** Plays the file at path (a cached file or the URL itself) for the video URL. */
    public void play(String path, String url) {
        // Releases the current playback before switching. playUrl is updated before start(), so a
        // listener reacting to onPrepared reads the new URL.
        release();
        playUrl = url;
        setUrl(path);
        start();
    }

    @Override
    public void onPrepared() {
        // The base view handles the event first, so its state is up to date when the listener
        // runs.
        super.onPrepared();
        if (playerEventListener != null) {
            playerEventListener.onVideoPrepared();
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (playerEventListener != null) {
            playerEventListener.onVideoCompletion();
        }
    }
}
