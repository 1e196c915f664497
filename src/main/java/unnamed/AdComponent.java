package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * One ad of a host screen (the ad service creates it for an {@link AdParams}): the host loads it
 * again with {@link #refresh()}, shows it on an activity, pauses and resumes it. The ad core's
 * side implements the hooks.
 */
public abstract class AdComponent {
    /**
     * Shared with the ad core's hooks; the listener and container are kept here.
     */
    protected final AdParams params;
    /**
     * 0 until setDelay is called.
     */
    private long delay;

    public AdComponent(AdParams params) {
        this.params = params;
    }

    public AdParams getParams() {
        return params;
    }

    /** Loads the ad (again). */
    public void refresh() {
        // Goes through the load hook each time, so a reload follows the same path as the first
        // load.
        loadAdAsync();
    }

    /** Shows the ad's container in the page again (after {@link #hide()}). */
    public void show() {
        // Only the container's visibility changes; with no container, nothing happens.
        if (params.getContainer() != null) {
            params.getContainer().setVisibility(View.VISIBLE);
        }
    }

    /** Hides the ad's container in the page. */
    public void hide() {
        if (params.getContainer() != null) {
            params.getContainer().setVisibility(View.GONE);
        }
    }

    /** Shows the loaded ad on the activity. */
    public void show(Activity activity) {
        // The hook always receives this component's own params.
        showAdWithActivity(activity, params);
    }

    public void setListener(AdComponentListener listener) {
        // The listener is stored on the params, so the hooks reach it through the params they are
        // given.
        params.setEventListener(listener);
    }

    /** How long (ms) the ad's overlay stays before it may close. */
    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void pause() {
        pauseAd();
    }

    public void resume() {
        resumeAd();
    }

    public void destroy() {
        destroyAd();
    }

    /** The source, price and type of the ad loaded, or null. */
    public abstract AdInfoResult getAdInfo();

    protected abstract void loadAdAsync();

    protected abstract void showAdAsync();

    protected abstract void showAdWithActivity(Activity activity, AdParams adParams);

    protected abstract void pauseWithActivity(Activity activity);

    protected abstract void resumeWithActivity(Activity activity);

    protected abstract void pauseAd();

    protected abstract void resumeAd();

    protected abstract void destroyAd();

    protected abstract void reloadAd();

    public abstract boolean isAdReady();
}
