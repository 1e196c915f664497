/*
 * Holds app-wide values in static final fields that are filled once, when the class is first
 * initialized. Nine preset texts come from StringDecoder, and every other field is copied from the
 * configuration object returned by AppContextProvider.getInstance().getConfig(). Because the copy
 * happens during class initialization, AppContextProvider must already hold its configuration
 * before any code touches a field here, and later changes to that configuration are never seen.
 * The nested Labels class reads two more values on its own, later schedule.
 */
package unnamed;

/**
 * Static initializers run top to bottom in declaration order, so the preset texts are decoded
 * before the configuration is first read. An exception from any initializer fails class
 * initialization with ExceptionInInitializerError, and every later use of the class then fails
 * with NoClassDefFoundError.
 */
public class HostAppConstants {

    /**
     * None of these initializers is a compile-time constant, so other classes read each field at
     * run time instead of having a value inlined when they are compiled.
     */
    public static final String presetTextOne = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String presetTextTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String presetTextThree = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String presetTextFour = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String presetTextFive = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String presetTextSix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String presetTextSeven = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String presetTextEight = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * presetTextNine is the last StringDecoder value; every field after it comes from the
     * configuration.
     */
    public static final String presetTextNine = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Each configuration field calls getInstance().getConfig() again, so every value comes from
     * whatever configuration the provider returns at that moment during initialization.
     */
    public static final int appVersionCode = AppContextProvider.getInstance().getConfig().getAppVersionCode();
    public static final String appChannel = AppContextProvider.getInstance().getConfig().getAppChannel();
    public static final String appSecret = AppContextProvider.getInstance().getConfig().getAppSecret();
    public static final String appPackageName = AppContextProvider.getInstance().getConfig().getAppPackageName();
    public static final String appLogoUrl = AppContextProvider.getInstance().getConfig().getAppLogoUrl();
    public static final String privacyUrl = AppContextProvider.getInstance().getConfig().getPrivacyUrl();
    public static final String privacyTitle = AppContextProvider.getInstance().getConfig().getPrivacyTitle();
    public static final String permissionUrl = AppContextProvider.getInstance().getConfig().getPermissionUrl();
    public static final String permissionTitle = AppContextProvider.getInstance().getConfig().getPermissionTitle();
    public static final String updateUrl = AppContextProvider.getInstance().getConfig().getUpdateUrl();
    public static final String updateTitle = AppContextProvider.getInstance().getConfig().getUpdateTitle();
    public static final String userAgreementUrl = AppContextProvider.getInstance().getConfig().getUserAgreementUrl();
    public static final String userAgreementTitle = AppContextProvider.getInstance().getConfig().getUserAgreementTitle();
    /**
     * Path fields such as downloadPath, impressionPath, retryPath and cachePath are held as plain
     * strings exactly as configured; nothing here checks them or joins them to a base.
     */
    public static final String downloadPath = AppContextProvider.getInstance().getConfig().getDownloadPath();
    public static final String downloadTitle = AppContextProvider.getInstance().getConfig().getDownloadTitle();
    public static final String brandNameLabel = AppContextProvider.getInstance().getConfig().getBrandNameLabel();
    public static final String sourceNameLabel = AppContextProvider.getInstance().getConfig().getSourceNameLabel();
    public static final String adTagLabel = AppContextProvider.getInstance().getConfig().getAdTagLabel();
    public static final String adTagValue = AppContextProvider.getInstance().getConfig().getAdTagValue();
    public static final String adPrefix = AppContextProvider.getInstance().getConfig().getAdPrefix();
    public static final String adSuffix = AppContextProvider.getInstance().getConfig().getAdSuffix();
    public static final String clickEventName = AppContextProvider.getInstance().getConfig().getClickEventName();
    public static final String exposureEventName = AppContextProvider.getInstance().getConfig().getExposureEventName();
    public static final String failureEventName = AppContextProvider.getInstance().getConfig().getFailureEventName();
    public static final String statusEventName = AppContextProvider.getInstance().getConfig().getStatusEventName();
    public static final String unionClickEventName = AppContextProvider.getInstance().getConfig().getUnionClickEventName();
    public static final String impressionPath = AppContextProvider.getInstance().getConfig().getImpressionPath();
    /**
     * timeoutMillis is a long copied as-is with no range check, so zero or negative values pass
     * through to whatever code uses it.
     */
    public static final long timeoutMillis = AppContextProvider.getInstance().getConfig().getTimeoutMillis();
    public static final String retryPath = AppContextProvider.getInstance().getConfig().getRetryPath();
    public static final String cachePath = AppContextProvider.getInstance().getConfig().getCachePath();
    public static final String cacheKeyPrefix = AppContextProvider.getInstance().getConfig().getCacheKeyPrefix();
    public static final String logTag = AppContextProvider.getInstance().getConfig().getLogTag();
    public static final String logPrefix = AppContextProvider.getInstance().getConfig().getLogPrefix();
    public static final String errorLabel = AppContextProvider.getInstance().getConfig().getErrorLabel();
    public static final String errorMessage = AppContextProvider.getInstance().getConfig().getErrorMessage();
    public static final int policy = AppContextProvider.getInstance().getConfig().getPolicy();
    public static final String adShowLabel = AppContextProvider.getInstance().getConfig().getAdShowLabel();
    public static final String adShowValue = AppContextProvider.getInstance().getConfig().getAdShowValue();
    public static final String adHideLabel = AppContextProvider.getInstance().getConfig().getAdHideLabel();
    public static final String adHideValue = AppContextProvider.getInstance().getConfig().getAdHideValue();
    public static final String adCloseLabel = AppContextProvider.getInstance().getConfig().getAdCloseLabel();
    public static final String adCloseValue = AppContextProvider.getInstance().getConfig().getAdCloseValue();
    public static final String adSkipLabel = AppContextProvider.getInstance().getConfig().getAdSkipLabel();
    public static final String adSkipValue = AppContextProvider.getInstance().getConfig().getAdSkipValue();
    /**
     * retryCount is kept as a String, so callers that need a number must parse it themselves and
     * handle a non-numeric value.
     */
    public static final String retryCount = AppContextProvider.getInstance().getConfig().getRetryCount();
    public static final String closeLabel = AppContextProvider.getInstance().getConfig().getCloseLabel();
    public static final String closeValue = AppContextProvider.getInstance().getConfig().getCloseValue();
    public static final String titleLabel = AppContextProvider.getInstance().getConfig().getTitleLabel();
    public static final String titleValue = AppContextProvider.getInstance().getConfig().getTitleValue();
    public static final String descLabel = AppContextProvider.getInstance().getConfig().getDescLabel();
    public static final String descValue = AppContextProvider.getInstance().getConfig().getDescValue();
    public static final String detailLabel = AppContextProvider.getInstance().getConfig().getDetailLabel();
    public static final String detailValue = AppContextProvider.getInstance().getConfig().getDetailValue();
    public static final String buttonLabel = AppContextProvider.getInstance().getConfig().getButtonLabel();
    public static final String buttonValue = AppContextProvider.getInstance().getConfig().getButtonValue();
    public static final String brandLabel = AppContextProvider.getInstance().getConfig().getBrandLabel();
    public static final String brandValue = AppContextProvider.getInstance().getConfig().getBrandValue();
    public static final String downloadLabel = AppContextProvider.getInstance().getConfig().getDownloadLabel();
    public static final String downloadValue = AppContextProvider.getInstance().getConfig().getDownloadValue();
    /**
     * userAgreementTitleLabel is an int, unlike the String title fields around it, so it is copied
     * as a number.
     */
    public static final int userAgreementTitleLabel = AppContextProvider.getInstance().getConfig().getUserAgreementTitleLabel();
    public static final String sdkKeyFinal = AppContextProvider.getInstance().getConfig().getSdkKeyFinal();

    /**
     * Labels is initialized separately from its outer class: its two fields are read only when
     * Labels itself is first used, not when HostAppConstants loads, so they can see a
     * configuration set up after the outer class was initialized.
     */
    public static class Labels {
        /**
         * labelText and labelCode still come from the same provider and stay fixed once Labels has
         * been initialized.
         */
        public static final String labelText = AppContextProvider.getInstance().getConfig().getLabelText();
        public static final int labelCode = AppContextProvider.getInstance().getConfig().getLabelCode();
    }
}
