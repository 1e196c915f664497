package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

import lombok.Data;

/**
 * The statistics record of one ad session (a position's request, a loader's load and show): the ad
 * caches keep it with their entries and EventReporter3 reports it.
 */
@Data
public class SessionRecord2 {

    private String sessionId;
    private String requestId;
    private String positionId;
    private String placementId;
    private String moduleId;
    private String moduleName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private int ecpmLimit;
    private String tag;
    private String origin;
    private String host3;
    private String imageUrl;
    private String name;
    private String accountToken;
    private int rank;
    private int level;
    private int index;
    private int index2;
    private int priority;
    private int slotIndex;
    private int pages;
    private int columnCount;
    private int displayCount;
    private int retryCount;
    private int deadline;
    private String versionName;
    private String compositeLabel;
    private String description;
    private String positionTitle;
    private String author;
    private double priceFloor;
    private double ratio;
    private double ratio2;
    /** The ad's price as the bid record keeps it. */
    private double amount;
    private Double score;
    private double originalEcpm;
    private double bidEcpm;
    private String alias;
    private String note;
    private String deviceKey;
    /** The ad id of the source that filled. */
    private String url2;
    private String label2;
    private String capacity;
    private Boolean ready;
    private boolean deleted;
    private String path;
    private long expiresAt;
    private String cacheKey;
    private String cacheSource;
    private String host;
    private double weight;
    private String url;
    private long size;
    private String source;
    private double timeout;
    private String reporterUrl;
    private String traceInfo;
    private String flags;
    private String flags2;
    private JSONObject payload;
    private long start;
    private long end;
    /** What a network's loader read from its SDK's loaded ad, for the reports. */
    private String firstReportExtra;
    private String secondReportExtra;
    private String thirdReportExtra;
    private String fourthReportExtra;
    private String fifthReportExtra;
    /** The bid records sent with the request, and the referrer the SDK gave with the ad. */
    private String bidInfo;
    private String referrer;

    /** A record of a position's config, as its reports start from. */
    public static SessionRecord2 fromBean(PositionConfigBean config) {
        SessionRecord2 record = new SessionRecord2();
        record.setCpAdPosId(config.getCpAdPosId());
        record.setVAdPosId(config.getVAdPosId());
        record.setVadPosName(config.getVadPosName());
        record.setAdPosName(config.getAdPosName());
        record.setAdPositionType(config.getAdPositionType());
        record.setAdPositionTypeName(config.getAdPositionTypeName());
        record.setStgId(config.getStgId());
        record.setStgName(config.getStgName());
        record.setCrowdId(config.getCrowdId());
        record.setModuleId(config.getModuleId());
        record.setModuleName(config.getModuleName());
        record.setEcpmLimit(config.getEcpmLimit());
        return record;
    }

    public String getIconUrl() {
        return url2;
    }

    public double resolveRatio() {
        return amount;
    }

    public void setLegacyToken(String alias) {
        this.alias = alias;
    }

    public void setSubtitle(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setActive(Boolean ready) {
        this.ready = ready;
    }

    /** The bid-price range the strategy put this session in. */
    public void setCompositeLabel(int low, int high) {
        this.compositeLabel = low + "-" + high;
    }

    public long getDuration() {
        return end - start;
    }

    // alias: the id the show is known by, to tell a repeated show of the same ad.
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

    /** What a network's loader read from its SDK's loaded ad, for the reports. */
    /** The bid records sent with the request, and the referrer the SDK gave with the ad. */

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
    /** The click came at the same screen place as the one before. */
    /** The ad's own Activity was opened by this show. */
    /** The same ad was shown before. */





    /** What the CSJ/KuaiShou loaders read from the loaded ad: its app, advertiser and text. */
    /** The callback parameters the SDK's media extra carries. */
}
