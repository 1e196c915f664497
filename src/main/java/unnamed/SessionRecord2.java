package unnamed;

/**
 * The record of one ad session that the ad caches keep with their entries (its fields come with
 * the ad code that fills them).
 */
public class SessionRecord2 {
    /** What a network's loader read from its SDK's loaded ad, for the reports. */
    private String firstReportExtra;
    private String secondReportExtra;
    private String thirdReportExtra;
    private String fourthReportExtra;
    private String fifthReportExtra;
    /** The bid records sent with the request, and the referrer the SDK gave with the ad. */
    private String bidInfo;
    private String referrer;

    public void setFirstReportExtra(String value) {
        this.firstReportExtra = value;
    }

    public void setSecondReportExtra(String value) {
        this.secondReportExtra = value;
    }

    public void setThirdReportExtra(String value) {
        this.thirdReportExtra = value;
    }

    public void setFourthReportExtra(String value) {
        this.fourthReportExtra = value;
    }

    public void setFifthReportExtra(String value) {
        this.fifthReportExtra = value;
    }

    public void setBidInfo(String bidInfo) {
        this.bidInfo = bidInfo;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    /** The id the show is known by, to tell a repeated show of the same ad. */
    private String alias;
    /** The click came at the same screen place as the one before. */
    private boolean flagged;
    /** The ad's own Activity was opened by this show. */
    private boolean premiumFlag;
    /** The same ad was shown before. */
    private boolean enabled;

    public String getAlias() {
        return alias;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setPremiumFlag(boolean premiumFlag) {
        this.premiumFlag = premiumFlag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** What the CSJ/KuaiShou loaders read from the loaded ad: its app, advertiser and text. */
    private String loaderClassName;
    private String appName;
    private String packageName;
    private String corporationName;
    private String adDescription;
    private String reportExtra;
    /** The callback parameters the SDK's media extra carries. */
    private String primaryCallbackParam;
    private String secondaryCallbackParam;

    public void setLoaderClassName(String loaderClassName) {
        this.loaderClassName = loaderClassName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public void setAdDescription(String adDescription) {
        this.adDescription = adDescription;
    }

    public void reportExtra(String reportExtra) {
        this.reportExtra = reportExtra;
    }

    public void setPrimaryCallbackParam(String primaryCallbackParam) {
        this.primaryCallbackParam = primaryCallbackParam;
    }

    public void setSecondaryCallbackParam(String secondaryCallbackParam) {
        this.secondaryCallbackParam = secondaryCallbackParam;
    }
}
