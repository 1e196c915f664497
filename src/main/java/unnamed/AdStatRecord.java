/*
 * Keeps one ad request's statistics as plain mutable state: fromBean seeds the position's naming
 * fields from a PositionConfigBean, then callers fill in the rest through setters or by writing
 * the five public fields directly. No method checks, trims or converts its input, so a value reads
 * back exactly as it was stored, null included. Of the fields that setters write, only deleted,
 * note, path, positionId, ratio, ratio2, traceInfo and amount can be read back through a method.
 * Nothing here is synchronized, so a record that several threads fill needs ordering from outside.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;
/**
 * The statistics record of one ad request that the ad loaders, caches and reports share (position,
 * source, prices, times and flags). Each property is named as its callers name it.
 */
public class AdStatRecord {
    /**
     * Public fields are read and written directly by callers; key can also be written through
     * setKey and priority read through getPriority, and both routes reach the same field.
     */
    public String extra;
    public String key;
    public double minRate;
    public int priority;
    public String sourceType;
    /**
     * Private fields start at null, 0, 0.0 or false until a setter or fromBean writes them; each
     * setter replaces the whole value and keeps no earlier one.
     */
    private String accountToken;
    /**
     * fromBean fills adPosName together with adPositionType, adPositionTypeName, cpAdPosId,
     * moduleId, moduleName, stgId, vAdPosId and vadPosName; the individual setters can later
     * overwrite any of them.
     */
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String appKey;
    /**
     * Price fields such as bidEcpm, ecpmThreshold, originalEcpm and priceFloor are each stored as
     * given, with no rounding and no comparison between them in this class.
     */
    private double bidEcpm;
    private String cacheKey;
    private String cacheSource;
    private int columnCount;
    private String cpAdPosId;
    private int deadline;
    private boolean deleted;
    private String description;
    private int displayCount;
    private double ecpmThreshold;
    private boolean enabled;
    /**
     * Time fields are longs stored raw; no setter checks that an end comes after its start, so an
     * unset end reads as 0.
     */
    private long end;
    private long endTime;
    private String errorMessage;
    private String errorText;
    private long finishTime;
    private boolean flagged;
    private String flags;
    private String flags2;
    private String host3;
    private String imageUrl;
    private int index2;
    private boolean installed;
    private int level;
    private int limit;
    private int loadLevel;
    private long loadStartTime;
    private String moduleId;
    private String moduleName;
    private String name;
    private String note;
    private String origin;
    private double originalEcpm;
    private int pages;
    private String path;
    /**
     * Holds the JSONObject reference it was given, so later changes to that object show through
     * this record.
     */
    private JSONObject payload;
    private String placementId;
    private String positionId;
    private String positionTitle;
    private boolean premiumFlag;
    private double priceFloor;
    private int rank;
    private double ratio;
    private String reporterUrl;
    private String requestId;
    private int retryCount;
    private String route;
    /**
     * Boxed Double, so it can stay null for an unset score, unlike the primitive double fields,
     * which start at 0.0.
     */
    private Double score;
    private String sessionToken;
    private long size;
    private String slotId;
    private int slotIndex;
    private String source;
    private long start;
    private long startTime;
    private String stgId;
    private long successTime;
    private String tag;
    private String text;
    private double timeout;
    private String url2;
    private String vAdPosId;
    private String vadPosName;
    private String versionName;
    private String legacyToken;
    private String referrer;
    private String subtitle;
    private double ratio2;
    private double amount;
    private boolean active;
    private String host;
    private double weight;
    private String url;
    private String traceInfo;
    private String author;
    private int adStyle;
    private String alias;
    private String capacity;
    private String code;
    private String deviceKey;
    private double distance;
    private long duration;
    private long expiresAt;
    private String iconUrl;
    private int index;
    private String label2;
    private boolean ready;
    private String sessionId;
    private String summary2;
    private String token;
    private String traceId;
    /** What a network's loader read from its SDK's loaded ad, for the reports. */
    private String firstReportExtra;
    /**
     * Each of these has its own setter, so storing one leaves the other four as they were.
     */
    private String secondReportExtra;
    private String thirdReportExtra;
    private String fourthReportExtra;
    private String fifthReportExtra;
    /** The bid records sent with the request. */
    private String bidInfo;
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
    /**
     * Written only as a pair through setCompositeLabel.
     */
    private int labelPriority;
    private int labelSize;

    /** A record that names the ad position of the given config. */
    public static AdStatRecord fromBean(PositionConfigBean bean) {
        // Starts from a fresh record, so every field not copied below keeps its default. A null
        // bean throws a NullPointerException at the first getter call. Only strings and an int are
        // copied, so the record keeps no link to the bean afterwards.
        AdStatRecord record = new AdStatRecord();
        record.cpAdPosId = bean.getCpAdPosId();
        record.vAdPosId = bean.getVAdPosId();
        record.vadPosName = bean.getVadPosName();
        record.adPosName = bean.getAdPosName();
        record.adPositionType = bean.getAdPositionType();
        record.adPositionTypeName = bean.getAdPositionTypeName();
        record.stgId = bean.getStgId();
        record.moduleId = bean.getModuleId();
        record.moduleName = bean.getModuleName();
        return record;
    }

    /**
     * Sets both label values in one call so they always change together; there is no range check,
     * so any int pair is kept, negative values included.
     */
    public void setCompositeLabel(int priority, int size) {
        labelPriority = priority;
        labelSize = size;
    }

    /**
     * Overwrites any earlier first extra; passing null clears it.
     */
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

    /**
     * Takes the bid records already joined into a single string; this class never parses or splits
     * it.
     */
    public void setBidInfo(String bidInfo) {
        this.bidInfo = bidInfo;
    }

    public void setLoaderClassName(String loaderClassName) {
        this.loaderClassName = loaderClassName;
    }

    /**
     * Stores text only; passing null leaves the app name unset, just as on a new record.
     */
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

    public void setPrimaryCallbackParam(String primaryCallbackParam) {
        this.primaryCallbackParam = primaryCallbackParam;
    }

    public void setSecondaryCallbackParam(String secondaryCallbackParam) {
        this.secondaryCallbackParam = secondaryCallbackParam;
    }

    /**
     * Assigns the reportExtra field and returns nothing; calling it again replaces the earlier
     * text.
     */
    public void reportExtra(String reportExtra) {
        this.reportExtra = reportExtra;
    }

    /**
     * Writes the same public key field that callers may also assign directly, so whichever write
     * comes last wins.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setAccountToken(String accountToken) {
        this.accountToken = accountToken;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Stored unrounded; a negative or NaN price is kept as it is.
     */
    public void setBidEcpm(double bidEcpm) {
        this.bidEcpm = bidEcpm;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCacheSource(String cacheSource) {
        this.cacheSource = cacheSource;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * Replaces the value fromBean copied from getCpAdPosId, if the record was made that way.
     */
    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    /**
     * The deadline is an int, unlike the long time fields, so a caller holding a long must narrow
     * it before this call.
     */
    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Reads false until setDeleted(true) is called, including on a record made by fromBean.
     */
    public boolean isDeleted() {
        return deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public void setEcpmThreshold(double ecpmThreshold) {
        this.ecpmThreshold = ecpmThreshold;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public void setFlags2(String flags2) {
        this.flags2 = flags2;
    }

    public void setHost3(String host3) {
        this.host3 = host3;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIndex2(int index2) {
        this.index2 = index2;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLoadLevel(int loadLevel) {
        this.loadLevel = loadLevel;
    }

    /**
     * Kept apart from startTime and start; setting one of them does not touch the others.
     */
    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Returns null until setNote has been called.
     */
    public String getNote() {
        return note;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOriginalEcpm(double originalEcpm) {
        this.originalEcpm = originalEcpm;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Stores the reference, not a copy, so later edits to that object change what the record
     * holds.
     */
    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    /**
     * Returns only what setPositionId stored; fromBean fills cpAdPosId and vAdPosId but leaves
     * positionId null.
     */
    public String getPositionId() {
        return positionId;
    }

    public void setPositionTitle(String positionTitle) {
        this.positionTitle = positionTitle;
    }

    public void setPremiumFlag(boolean premiumFlag) {
        this.premiumFlag = premiumFlag;
    }

    public void setPriceFloor(double priceFloor) {
        this.priceFloor = priceFloor;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * Reads ratio alone; ratio2 and amount are separate fields with their own accessors.
     */
    public double getRatio() {
        return ratio;
    }

    public void setReporterUrl(String reporterUrl) {
        this.reporterUrl = reporterUrl;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Writes the stored count as given; nothing here increments it or caps it.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    /**
     * Accepts null, which puts score back into its unset state.
     */
    public void setScore(Double score) {
        this.score = score;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Replaces the stgId that fromBean copied from the config.
     */
    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setSuccessTime(long successTime) {
        this.successTime = successTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The timeout is a double, so a fractional value is kept without truncation.
     */
    public void setTimeout(double timeout) {
        this.timeout = timeout;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    /**
     * Replaces the value fromBean copied from getVAdPosId, if any.
     */
    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    /**
     * Replaces the vadPosName that fromBean copied from the config.
     */
    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setLegacyToken(String legacyToken) {
        this.legacyToken = legacyToken;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setRatio2(double ratio2) {
        this.ratio2 = ratio2;
    }

    /**
     * Returns 0.0 until setRatio2 has been called; it is independent of ratio.
     */
    public double getRatio2() {
        return ratio2;
    }

    /**
     * The amount written here is the value that resolveRatio returns.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTraceInfo(String traceInfo) {
        this.traceInfo = traceInfo;
    }

    /**
     * Returns null until setTraceInfo has been called.
     */
    public String getTraceInfo() {
        return traceInfo;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public String getAlias() {
        return alias;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getCode() {
        return code;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public double getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel2() {
        return label2;
    }

    public boolean getReady() {
        return ready;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSummary2() {
        return summary2;
    }

    public String getToken() {
        return token;
    }

    public String getTraceId() {
        return traceId;
    }

    /**
     * Reads the public priority field, so it returns whatever a caller last wrote there directly,
     * or 0 if nothing has.
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Returns amount as set by setAmount, or 0.0 before that; it reads neither ratio nor ratio2,
     * which getRatio and getRatio2 return.
     */
    public double resolveRatio() {
        return amount;
    }
}
