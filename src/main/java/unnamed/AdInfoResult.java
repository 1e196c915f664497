package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * The ad a component loaded: its source network and source id, its eCPM, its kind, the scene of
 * its request and whether its price came from bidding.
 */
public class AdInfoResult {
    /**
     * Plain mutable holder with no validation or synchronization. Until set, the strings and
     * sourceType are null, ecpm is 0.0 and enabled is false.
     */
    private String appId;
    private String sourceId;
    private String sourceName;
    private double ecpm;
    private AInfoAdSourceType sourceType;
    private String sceneId;
    private boolean enabled;

    /** The ad network app id the ad came from. */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public double getEcpm() {
        return ecpm;
    }

    /**
     * Stored as given, with no range check, so a negative or NaN eCPM is kept.
     */
    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
