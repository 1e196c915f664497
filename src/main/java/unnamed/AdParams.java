package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * What a host asks an ad for: the context (activity) it shows on, the ad position (placement), an optional
 * container for ads shown in the page, and the listener of the ad's states.
 */
public class AdParams {
    /**
     * Plain holder: setters store values as given, with no null checks or copies, and getters
     * return the same references.
     */
    private Context context;
    private String placement;
    private ViewGroup container;
    private AdComponentListener eventListener;
    private AdViewFactoryConfig viewFactoryConfig;
    private boolean hidden;
    private String scene;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getPlacement() {
        return placement;
    }

    /**
     * The placement is kept as given; no format or emptiness check happens here.
     */
    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public AdComponentListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(AdComponentListener eventListener) {
        this.eventListener = eventListener;
    }

    /** The style of a native ad's view, or null for the ad's own. */
    public AdViewFactoryConfig getViewFactoryConfig() {
        return viewFactoryConfig;
    }

    public void setViewFactoryConfig(AdViewFactoryConfig viewFactoryConfig) {
        this.viewFactoryConfig = viewFactoryConfig;
    }

    /** Whether the ad loads without being shown. */
    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /** The scene of the page the ad is asked for. */
    public void setScene(String scene) {
        this.scene = scene;
    }
}
