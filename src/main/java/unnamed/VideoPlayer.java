/*
 * Declares the controls a video player exposes: asynchronous preparation; starting, pausing,
 * stopping, resetting and releasing playback; seeking; looping, mute, speed and rotation; position
 * and buffering queries; and frame capture as a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

//视频播放器
public interface VideoPlayer {

    void prepareAsync();
    void start();
    void pause();
    int[] getVideoSize();
    void stop();
    void reset();
    void setLooping(boolean isLooping);
    boolean isPlaying();
    void seekTo(long time);
    void release();
    void setMute(boolean mute);
    void setSpeed(float speed);
    float getSpeed();
    long getCurrentPosition();
    long getDuration();
    int getBufferedPercentage();
    long getBufferedPosition();
    void setRotation(float rotation);
    boolean isPrepared();
    boolean isBuffering();
    boolean isCompleted();
    Bitmap captureFrame();
    void setAutoPlay(boolean autoPlay);
    void setAudioStreamType(int streamType);
}
