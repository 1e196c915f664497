/*
 * Combines a player and an overlay behind one object that implements both interfaces. Each player
 * call is forwarded to the wrapped player and each overlay call to the wrapped overlay, and the
 * class keeps no state of its own. On top of the forwarding it adds toggles for playback, overlay
 * visibility, lock and orientation. Each toggle reads the current state through a forwarded
 * getter, then calls the matching forwarded action. The toggles therefore act on whatever state
 * the wrapped objects report at the moment of the call.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class VideoControlWrapper implements VideoPlayer, Overlay {
    /**
     * Receives every VideoPlayer call. It is set once in the constructor and never replaced.
     */
    private VideoPlayer playerControl;
    /**
     * Receives every Overlay call. It is also set only in the constructor.
     */
    private Overlay controller;

    public VideoControlWrapper(@NonNull VideoPlayer playerControl, @NonNull Overlay controller) {
        this.playerControl = playerControl;
        this.controller = controller;
    }

    @Override
    public void setAudioStreamType(int screenScaleType) {
        playerControl.setAudioStreamType(screenScaleType);
    }

    @Override
    public int[] getVideoSize() {
        return playerControl.getVideoSize();
    }

    @Override
    public void setCancelable(boolean locked) {
        controller.setCancelable(locked);
    }

    @Override
    public void prepareAsync() {
        playerControl.prepareAsync();
    }

    @Override
    public void resetState() {
        controller.resetState();
    }

    /**
     * isPrepared acts as the switch. When it is true, portrait is requested and prepareAsync runs;
     * otherwise landscape is requested and playback stops. A null or finishing activity leaves
     * both the activity and the player untouched.
     */
    public void switchOrientation(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            if (isPrepared()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                prepareAsync();
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                stop();
            }
        }
    }

    @Override
    public boolean isBuffering() {
        return playerControl.isBuffering();
    }

    public void toggleVisibility() {
        // Chooses hide or show from the overlay's own isShowing, so two calls in a row bring the
        // overlay back to its first state.
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    @Override
    public boolean isCompleted() {
        return playerControl.isCompleted();
    }

    @Override
    public boolean isCancelable() {
        return controller.isCancelable();
    }

    @Override
    public void stop() {
        playerControl.stop();
    }

    @Override
    public long getCurrentPosition() {
        return playerControl.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return playerControl.getDuration();
    }

    @Override
    public float getSpeed() {
        return playerControl.getSpeed();
    }

    @Override
    public void hide() {
        controller.hide();
    }

    @Override
    public int getLayer() {
        return controller.getLayer();
    }

    public void togglePlayback() {
        // Pauses when the player reports it is playing and starts it in every other case,
        // including completed or unprepared states.
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    @Override
    public Bitmap captureFrame() {
        return playerControl.captureFrame();
    }

    @Override
    public void setLooping(boolean enable) {
        playerControl.setLooping(enable);
    }

    @Override
    public long getBufferedPosition() {
        return playerControl.getBufferedPosition();
    }

    @Override
    public void refresh() {
        controller.refresh();
    }

    @Override
    public void setAutoPlay(boolean resetPosition) {
        playerControl.setAutoPlay(resetPosition);
    }

    // Only forces an orientation change for landscape videos
    public void adjustOrientationForVideo(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            // The player must return at least two entries from getVideoSize, with width first and
            // height second.
            int[] videoSize = getVideoSize();
            int videoWidth = videoSize[0];
            int videoHeight = videoSize[1];
            // Uses the same branches as switchOrientation, but the player call always runs and
            // only the orientation request depends on the size. For example, a 1920x1080 video
            // gets the request, while a 720x1280 video keeps the current orientation.
            if (isPrepared()) {
                prepareAsync();
                if (videoWidth > videoHeight) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                stop();
                if (videoWidth > videoHeight) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        }
    }

    @Override
    public boolean isPlaying() {
        return playerControl.isPlaying();
    }

    @Override
    public boolean isShowing() {
        return controller.isShowing();
    }

    @Override
    public void reset() {
        playerControl.reset();
    }

    public void toggleFullScreen() {
        // Uses the same prepared check as the orientation methods but touches no activity: a
        // prepared player gets prepareAsync, and any other player gets stop.
        if (isPrepared()) {
            prepareAsync();
        } else {
            stop();
        }
    }

    @Override
    public void release() {
        playerControl.release();
    }

    @Override
    public boolean isPrepared() {
        return playerControl.isPrepared();
    }

    @Override
    public void requestFocus() {
        controller.requestFocus();
    }

    public void toggleLock() {
        // Flips the overlay's cancelable flag by reading it and writing back the negation.
        setCancelable(!isCancelable());
    }

    @Override
    public boolean isAttached() {
        return controller.isAttached();
    }

    @Override
    public void update() {
        controller.update();
    }

    @Override
    public int getBufferedPercentage() {
        return playerControl.getBufferedPercentage();
    }

    @Override
    public void pause() {
        playerControl.pause();
    }

    @Override
    public void seekTo(long pos) {
        playerControl.seekTo(pos);
    }

    @Override
    public void setMute(boolean isMute) {
        playerControl.setMute(isMute);
    }

    @Override
    public void setRotation(float rotation) {
        playerControl.setRotation(rotation);
    }

    @Override
    public void setSpeed(float speed) {
        playerControl.setSpeed(speed);
    }

    @Override
    public void show() {
        controller.show();
    }

    @Override
    public void start() {
        playerControl.start();
    }
}
