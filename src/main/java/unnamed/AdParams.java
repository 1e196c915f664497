package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * What a host asks an ad for: the activity it shows on, the ad position's key, an optional
 * container for ads shown in the page, and the listener of the ad's states.
 */
public class AdParams {
    private Activity activity;
    private String key;
    private ViewGroup container;
    private AdEventListener2 eventListener;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public AdEventListener2 getEventListener() {
        return eventListener;
    }

    public void setEventListener(AdEventListener2 eventListener) {
        this.eventListener = eventListener;
    }
}
