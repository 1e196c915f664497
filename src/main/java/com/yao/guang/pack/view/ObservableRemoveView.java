package com.yao.guang.pack.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A placeholder view that reports when it leaves the window, i.e. when it or its parent is
 * removed (RemoveListenerHelper).
 */
public class ObservableRemoveView extends FrameLayout {

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Fires on every detach, including when the whole window goes away, and again if the view
        // is attached and detached again.
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }

    public interface OnRemoveListener {
        void onRemove();
    }
}
