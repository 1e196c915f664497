/*
 * Pauses an ImageLoader while a list is scrolled and resumes it when scrolling stops, then passes
 * every scroll event on to an optional second listener. The two flags choose whether a touch drag,
 * a fling, both or neither cause a pause; going idle always resumes.
 */
package unnamed;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 开放外部设置的AbsListView.OnScrollListener回调
 */
public class PauseOnScrollListener implements AbsListView.OnScrollListener {

    private ImageLoader scrollHandler;
    private final boolean pauseOnTouchScroll;
    private final boolean pauseOnFling;
    /**
     * May be null; it then receives nothing, since both callbacks check it before forwarding.
     */
    private final AbsListView.OnScrollListener delegateListener;

    public PauseOnScrollListener(ImageLoader scrollHandler, boolean pauseOnTouchScroll, boolean pauseOnFling) {
        this(scrollHandler, pauseOnTouchScroll, pauseOnFling, null);
    }

    public PauseOnScrollListener(ImageLoader scrollHandler, boolean pauseOnTouchScroll, boolean pauseOnFling, AbsListView.OnScrollListener customListener) {
        this.scrollHandler = scrollHandler;
        this.pauseOnTouchScroll = pauseOnTouchScroll;
        this.pauseOnFling = pauseOnFling;
        this.delegateListener = customListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The idle case has no flag guard, so it resumes loading even when neither flag is set;
        // unknown states change nothing.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                scrollHandler.resume();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (pauseOnTouchScroll) {
                    scrollHandler.pause();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (pauseOnFling) {
                    scrollHandler.pause();
                }
                break;
        }
        // Forwarding after the pause or resume step means this listener sees the loader already
        // updated.
        if (delegateListener != null) {
            delegateListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (delegateListener != null) {
            delegateListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
