/*
 * Passes device orientation events from the platform sensor listener to one registered callback,
 * dropping events that arrive within 300 ms of the last one passed on.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 方向传感器
 */
public class OrientationListener extends OrientationEventListener {

    // 方向改变的接口
    public interface OrientationChangeListener {
        void onOrientationChanged2(int orientation);
    }

    private OrientationChangeListener listener;

    /**
     * Starts at 0, so the first event always gets through.
     */
    private long lastEventTime;

    public OrientationListener(Context context) {
        super(context);
    }

    public void setOnOrientationChangeListener(OrientationChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // 控制方向改变事件的频率
        long currentTime = System.currentTimeMillis();
        // Events less than 300 ms after the last accepted one are dropped, whether or not a
        // listener is set.
        if (currentTime - lastEventTime < 300) {
            return;
        }
        if (listener != null) {
            listener.onOrientationChanged2(orientation);
        }
        // The timestamp is updated even when no listener is registered, so the throttle keeps
        // running.
        lastEventTime = currentTime;
    }
}
