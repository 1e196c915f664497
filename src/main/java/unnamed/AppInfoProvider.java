/*
 * Declares the contract through which an implementation hands over app, device, locale, network
 * and identity details, one getter per value. It holds no state and asks for no call order. Most
 * values are declared as String, even sizes, battery level, time stamp and screen width. Only the
 * SDK levels and screen height (int), install time (long), density (Float) and the Application
 * object itself have other types.
 */
package unnamed;

import android.app.Application;

/**
 * 应用信息提供接口
 */
public interface AppInfoProvider {
    public String getPackageName();

    public String getChannel();

    /**
     * Gives callers the Application object, so they can reach a Context without holding one of
     * their own.
     */
    public Application getApplication();

    public String getAppVersion();

    public String getSdkName();

    public String getFingerprint();

    public String getSerialNumber();

    public String getModelName();

    public String getHostName();

    public String getUserId();

    public String getSessionId();

    public String getLocale();

    public String getTimeStamp();

    public String getCountryName();

    public String getCpuArch();

    public String getNetworkName();

    public String getMemorySize();

    public String getStorageSize();

    public String getBatteryLevel();

    /**
     * Boxed Float, unlike the int getters, so the type allows null, and auto-unboxing a null
     * result into a float would throw NullPointerException.
     */
    public Float getDensity();

    public String getSignature();

    public int getMinSdk();

    public int getScreenHeight();

    public String getReferrer();

    public String getCachedSource();

    public String getPlatform();

    public int getTargetSdk();

    public String getProvider();

    public String getChannelName();

    public String getDeviceName();

    public String getRegionCode();

    public String getTimeOffset();

    public String getInstallSource();

    public String getCarrierCode();

    public String getOperatorName();

    public String getSimCountry();

    public String getPhoneNumberText();

    public String getUpdateChannel();

    public String getLaunchMode();

    public String getUserAgent();

    public String getSessionToken();

    public String getAppKey();

    public String getRegion();

    public String getCarrier();

    public String getBrandName();

    /**
     * A primitive long, so unlike the String getters it can't signal "absent" with null or "".
     */
    public long getInstallTime();

    public String getLanguageCode();

    public String getCountryCode();

    public String getProductName();

    public String getImei();

    public String getScreenDensityName();

    public String getTimeZone();

    public String getBuildId();

    public String getBootloader();

    public String getScreenWidthText();

    public String getHardwareName();

    public String getKernelVersion();

    public String getDeviceTag();

    public String getAdvertisingId();

    public String getNetworkStatus();

    public String getOsName();

    public String getOsVersion();

    public String getManufacturer();

    public String getDeviceModel();

	public int getSdkVersion();

	public String getBuildType();

}
