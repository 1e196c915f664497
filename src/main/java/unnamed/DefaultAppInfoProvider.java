/*
 * Supplies a fixed set of app and device values through the AppInfoProvider interface instead of
 * reading them from the device. The only state is the Application passed to the constructor, which
 * getApplication hands back. Many string getters return a constant decoded by StringDecoder. Most
 * of the rest return an empty string, while getDensity, getNetworkStatus and getSerialNumber
 * return null. The integer getters return constants from AdConstants5 or AdConfigs, or literal
 * numbers. getOperatorName reads the app's manifest meta-data, and getChannel picks between two
 * decoded values, so these two are the getters whose results are not fixed in code.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class DefaultAppInfoProvider implements AppInfoProvider{
    /**
     * The only instance state: set once in the constructor and returned unchanged by
     * getApplication, with no null check on the way in.
     */
    private Application application;

    public DefaultAppInfoProvider(Application application) {
        this.application = application;
    }

    @Override
    public String getSimCountry() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getOsName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getFingerprint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSessionToken() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getOperatorName() {
        // Unlike its neighbours, this result depends on the installed app: MetaDataUtils looks up
        // the application meta-data entry under the decoded key, so the value comes from the
        // manifest rather than from this class.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getPhoneNumberText() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getMinSdk() {
        // The minimum and target SDK values both come from AdConstants5 (reservedCode01 here,
        // reservedLimit01 in getTargetSdk), so changing them means editing those constants, not
        // this class.
        return AdConstants5.reservedCode01;
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getModelName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBuildId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getHardwareName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTimeStamp() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Application getApplication() {
        return this.application;
    }

    @Override
    public int getScreenHeight() {
        // The screen height is not measured from the display; it is the shared
        // AdConfigValues.baseCode constant, so every device reports the same number.
        return AdConfigs.AdConfigValues.baseCode;
    }

    @Override
    public String getCarrierCode() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSignature() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCpuArch() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getTargetSdk() {
        return AdConstants5.reservedLimit01;
    }

    @Override
    public String getChannel() {
        String config = StringDecoder.decode(new byte[]{}, new byte[]{});
        // TextUtils.isEmpty treats null and "" alike, so either result falls back to getSignature;
        // otherwise a second, separately decoded value is returned rather than config itself.
        if (TextUtils.isEmpty(config)) {
            return this.getSignature();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public String getAdvertisingId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUpdateChannel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCountryCode() {
        // From here on the getters mostly return "" rather than null, so callers can concatenate
        // them directly; the exceptions are getDensity, getNetworkStatus and getSerialNumber,
        // which return null and need their own checks.
        return "";
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getDeviceModel() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getOsVersion() {
        return "";
    }

    @Override
    public String getProductName() {
        return "";
    }

    @Override
    public String getDeviceName() {
        return "";
    }

    @Override
    public String getManufacturer() {
        return "";
    }

    @Override
    public String getTimeOffset() {
        return "";
    }

    @Override
    public String getLaunchMode() {
        return "";
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getRegionCode() {
        return "";
    }

    @Override
    public String getSessionId() {
        return "";
    }

    @Override
    public String getLocale() {
        return "";
    }

    @Override
    public String getLanguageCode() {
        return "";
    }

    @Override
    public String getNetworkName() {
        return "";
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String getScreenDensityName() {
        return "";
    }

    @Override
    public String getCountryName() {
        return "";
    }

    @Override
    public String getStorageSize() {
        return "";
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public Float getDensity() {
        // Returns a null Float, so a caller that unboxes it into a float gets a
        // NullPointerException.
        return null;
    }

    @Override
    public String getReferrer() {
        return "";
    }

    @Override
    public String getCachedSource() {
        return "";
    }

    @Override
    public String getPlatform() {
        return "";
    }

    @Override
    public String getSdkName() {
        return "";
    }

    @Override
    public int getSdkVersion() {
        // A literal 100 that is not taken from any shared constant, unlike the other integer
        // getters.
        return 100;
    }

    @Override
    public String getChannelName() {
        return "";
    }

    @Override
    public String getKernelVersion() {
        return "";
    }

    @Override
    public String getProvider() {
        return "";
    }

    @Override
    public String getNetworkStatus() {
        return null;
    }

    @Override
    public String getMemorySize() {
        return "";
    }

    @Override
    public String getBuildType() {
        return "";
    }

    @Override
    public String getHostName() {
        return "";
    }

    @Override
    public String getTimeZone() {
        return "";
    }

    @Override
    public String getBatteryLevel() {
        return "";
    }

    @Override
    public long getInstallTime() {
        // Evaluates to 10 * 60 * 1000 = 600000, which is ten minutes in milliseconds. The product
        // is computed in int and widened to long, well within range.
        return 10 * 60 * 1000;
    }

    @Override
    public String getInstallSource() {
        return "";
    }

    @Override
    public String getCarrier() {
        return "";
    }

    @Override
    public String getSerialNumber() {
        return null;
    }

    @Override
    public String getUserAgent() {
        return "";
    }

    @Override
    public String getDeviceTag() {
        return "";
    }

    @Override
    public String getBootloader() {
        return "";
    }

    @Override
    public String getScreenWidthText() {
        return "";
    }
}
