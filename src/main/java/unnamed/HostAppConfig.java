/*
 * Holds the host app's settings as private fields, each with a getter. Every String starts as an
 * empty string and every number starts at zero, so a getter returns that default until something
 * assigns the field. Only the version code, package name and channel have setters in this class.
 * Each setter returns the same object so that calls can be chained, for example new
 * HostAppConfig().setAppVersionCode(3).setAppChannel(c). The setters do no checking, so a null
 * passed in will later come back from the getter.
 */
package unnamed;

/**
 * The host app's own settings the SDK reads through {@link AppContextProvider#getConfig()}: its
 * version, channel and package, and the texts, paths and event names it gives the SDK. The start
 * sets what the app knows; a setting it does not set keeps its default.
 */
public class HostAppConfig {

    /**
     * Starts at 0, so a config that never had setAppVersionCode called reports version 0.
     */
    private int appVersionCode;
    /**
     * Starts empty rather than null; setAppChannel can replace it with any value, including null.
     */
    private String appChannel = "";
    private String appSecret = "";
    /**
     * Starts empty, and setAppPackageName stores whatever it is given without checking it.
     */
    private String appPackageName = "";
    private String appLogoUrl = "";
    private String privacyUrl = "";
    private String privacyTitle = "";
    private String permissionUrl = "";
    private String permissionTitle = "";
    private String updateUrl = "";
    private String updateTitle = "";
    private String userAgreementUrl = "";
    private String userAgreementTitle = "";
    private String downloadPath = "";
    private String downloadTitle = "";
    private String brandNameLabel = "";
    private String sourceNameLabel = "";
    private String adTagLabel = "";
    private String adTagValue = "";
    private String adPrefix = "";
    private String adSuffix = "";
    private String clickEventName = "";
    private String exposureEventName = "";
    private String failureEventName = "";
    private String statusEventName = "";
    private String unionClickEventName = "";
    private String impressionPath = "";
    /**
     * A long that starts at 0 and has no setter here, so getTimeoutMillis returns 0 unless the
     * field is assigned elsewhere.
     */
    private long timeoutMillis;
    private String retryPath = "";
    private String cachePath = "";
    private String cacheKeyPrefix = "";
    private String logTag = "";
    private String logPrefix = "";
    private String errorLabel = "";
    private String errorMessage = "";
    /**
     * An int that starts at 0; no setter in this class changes it.
     */
    private int policy;
    private String adShowLabel = "";
    private String adShowValue = "";
    private String adHideLabel = "";
    private String adHideValue = "";
    private String adCloseLabel = "";
    private String adCloseValue = "";
    private String adSkipLabel = "";
    private String adSkipValue = "";
    /**
     * Held as a String, not a number, so a reader that needs a count must parse it and must handle
     * the empty default.
     */
    private String retryCount = "";
    private String closeLabel = "";
    private String closeValue = "";
    private String titleLabel = "";
    private String titleValue = "";
    private String descLabel = "";
    private String descValue = "";
    private String detailLabel = "";
    private String detailValue = "";
    private String buttonLabel = "";
    private String buttonValue = "";
    private String brandLabel = "";
    private String brandValue = "";
    private String downloadLabel = "";
    private String downloadValue = "";
    /**
     * An int, unlike the String title fields around it; it starts at 0.
     */
    private int userAgreementTitleLabel;
    private String sdkKeyFinal = "";
    private String labelText = "";
    /**
     * An int code that starts at 0, stored next to the String labelText.
     */
    private int labelCode;
    /**
     * Starts empty, like every other String field here.
     */
    private String storageDirName = "";

    /**
     * Returns 0 until setAppVersionCode is called.
     */
    public int getAppVersionCode() {
        return appVersionCode;
    }

    /**
     * Returns the empty default, or the last value given to setAppChannel, which may be null.
     */
    public String getAppChannel() {
        return appChannel;
    }

    public String getAppSecret() {
        return appSecret;
    }

    /**
     * Returns the empty default, or the last value given to setAppPackageName.
     */
    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppLogoUrl() {
        return appLogoUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getPrivacyTitle() {
        return privacyTitle;
    }

    public String getPermissionUrl() {
        return permissionUrl;
    }

    public String getPermissionTitle() {
        return permissionTitle;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public String getUserAgreementTitle() {
        return userAgreementTitle;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public String getDownloadTitle() {
        return downloadTitle;
    }

    public String getBrandNameLabel() {
        return brandNameLabel;
    }

    public String getSourceNameLabel() {
        return sourceNameLabel;
    }

    public String getAdTagLabel() {
        return adTagLabel;
    }

    public String getAdTagValue() {
        return adTagValue;
    }

    public String getAdPrefix() {
        return adPrefix;
    }

    public String getAdSuffix() {
        return adSuffix;
    }

    public String getClickEventName() {
        return clickEventName;
    }

    public String getExposureEventName() {
        return exposureEventName;
    }

    public String getFailureEventName() {
        return failureEventName;
    }

    public String getStatusEventName() {
        return statusEventName;
    }

    public String getUnionClickEventName() {
        return unionClickEventName;
    }

    public String getImpressionPath() {
        return impressionPath;
    }

    /**
     * Returns the stored long unchanged; the default is 0.
     */
    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public String getRetryPath() {
        return retryPath;
    }

    public String getCachePath() {
        return cachePath;
    }

    public String getCacheKeyPrefix() {
        return cacheKeyPrefix;
    }

    public String getLogTag() {
        return logTag;
    }

    public String getLogPrefix() {
        return logPrefix;
    }

    public String getErrorLabel() {
        return errorLabel;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the stored int unchanged; the default is 0.
     */
    public int getPolicy() {
        return policy;
    }

    public String getAdShowLabel() {
        return adShowLabel;
    }

    public String getAdShowValue() {
        return adShowValue;
    }

    public String getAdHideLabel() {
        return adHideLabel;
    }

    public String getAdHideValue() {
        return adHideValue;
    }

    public String getAdCloseLabel() {
        return adCloseLabel;
    }

    public String getAdCloseValue() {
        return adCloseValue;
    }

    public String getAdSkipLabel() {
        return adSkipLabel;
    }

    public String getAdSkipValue() {
        return adSkipValue;
    }

    /**
     * Returns text, not a number; an unset config gives an empty string.
     */
    public String getRetryCount() {
        return retryCount;
    }

    public String getCloseLabel() {
        return closeLabel;
    }

    public String getCloseValue() {
        return closeValue;
    }

    public String getTitleLabel() {
        return titleLabel;
    }

    public String getTitleValue() {
        return titleValue;
    }

    public String getDescLabel() {
        return descLabel;
    }

    public String getDescValue() {
        return descValue;
    }

    public String getDetailLabel() {
        return detailLabel;
    }

    public String getDetailValue() {
        return detailValue;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public String getButtonValue() {
        return buttonValue;
    }

    public String getBrandLabel() {
        return brandLabel;
    }

    public String getBrandValue() {
        return brandValue;
    }

    public String getDownloadLabel() {
        return downloadLabel;
    }

    public String getDownloadValue() {
        return downloadValue;
    }

    /**
     * Returns an int; the default is 0.
     */
    public int getUserAgreementTitleLabel() {
        return userAgreementTitleLabel;
    }

    public String getSdkKeyFinal() {
        return sdkKeyFinal;
    }

    public String getLabelText() {
        return labelText;
    }

    /**
     * Returns an int; the default is 0.
     */
    public int getLabelCode() {
        return labelCode;
    }

    public String getStorageDirName() {
        return storageDirName;
    }

    /**
     * Overwrites any earlier value and returns this, so more setters can follow in the same
     * expression.
     */
    public HostAppConfig setAppVersionCode(int value) {
        this.appVersionCode = value;
        return this;
    }

    /**
     * Stores the value as given, with no check for null or empty, and returns this for chaining.
     */
    public HostAppConfig setAppPackageName(String value) {
        this.appPackageName = value;
        return this;
    }

    /**
     * Stores the channel as given and returns this; a later call replaces the earlier value.
     */
    public HostAppConfig setAppChannel(String value) {
        this.appChannel = value;
        return this;
    }
}
