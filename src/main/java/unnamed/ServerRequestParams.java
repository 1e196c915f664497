/*
 * Builds the device-description JSON attached to server requests, plus a family of timestamped
 * identifier strings. buildDeviceInfo either assembles a fresh object on every call or, after
 * setUseSynchronizedPath(true), delegates to buildCachedDeviceInfo. That method keeps one static
 * object, refreshes its changing entries in place and returns a reparsed copy. Both paths finish
 * by hashing a string made of a host constant, the optional OAID and the current time with
 * Md5Utils, and they store that same time beside the hash. The signing helpers join a prefix from
 * getStoredId, getBrandName or getSeparator with caller text, a 1/0 flag digit and
 * System.currentTimeMillis(). wrapParams and wrapResponse nest a payload under two integer flags.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机信息 (Device info container)
 */
public class ServerRequestParams {


    /**
     * Calls buildDeviceInfo with hasOaidHeader fixed to true, so hasOaid alone decides whether
     * both OAID-derived entries are written and whether the OAID enters the hash.
     */
    public static JSONObject getDeviceInfo(Context context, boolean hasOaid) {
        return buildDeviceInfo(context, hasOaid, true);
    }
    private static StringBuilder cacheBuilder;
    /**
     * Shared object used by buildCachedDeviceInfo. It is created and filled with static entries on
     * the first call that has a non-null context, then mutated in place on later calls under the
     * class lock that the synchronized method takes.
     */
    private static JSONObject deviceInfoJson;
    /**
     * Converted device id memoized for the cached path. It is recomputed only while it is null or
     * empty, and clearCachedId sets it back to "" to force a new conversion on the next cached
     * build.
     */
    private static String cachedDeviceId;
    /**
     * Chooses the build strategy in buildDeviceInfo. It starts false, so every call builds a fresh
     * object until setUseSynchronizedPath(true) is called.
     */
    private static boolean useSynchronizedPath = false;
    /**
     * Returns a copy produced by serializing deviceInfoJson and parsing it back, so a caller's
     * edits do not reach the shared object. Entries written inside the first-call block keep their
     * first values on later calls; everything after that block is rewritten on each call.
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean hasOaidHeader, boolean hasOaid) {
        long startTime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // This block runs once per loaded class, so a changed channel, version or
                // resolution is not picked up by later cached builds.
                if (deviceInfoJson == null) {
                    deviceInfoJson = new JSONObject();
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppVersionCode());
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PackageUtils.getVersionCode(context, context.getPackageName()));
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PackageUtils.getVersionName(context, context.getPackageName()));
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelStore.getChannel(context));
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), HostAppConstants.errorMessage);
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneName());
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneId());
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getScreenResolution(context));
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                //静态json对象重置
                deviceInfoJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // After the reset above, this OAID entry is added only when both flags are true.
                if (hasOaidHeader && hasOaid) {
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCachedOaid(context));
                }
                deviceInfoJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The conversion through the device id service runs only while cachedDeviceId is
                // empty and the raw id is non-empty. Example: the first call sees raw "A" and
                // stores convert("A"); a later call that sees raw "B" still writes convert("A")
                // until clearCachedId is called.
                if (hasOaid) {
                    String deviceId = getCachedOaid(context);
                    if (TextUtils.isEmpty(cachedDeviceId)) {
                        if (!TextUtils.isEmpty(deviceId)) {
                            cachedDeviceId = ComponentManager.Companion.getInstance().getDeviceIdService().convertDeviceId(deviceId);
                        }
                    }
                    // If this put throws, the raw id from getCachedOaid is written instead of the
                    // converted one.
                    try {
                        deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedDeviceId);
                    } catch (Exception e) {
                        deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                    }
                }
                // optString with a "" default treats a missing entry and an empty entry alike; in
                // either case the id provider's primary id is written.
                if (TextUtils.isEmpty(deviceInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getIdProvider().getPrimaryId());
                }
                // Second fallback, checked after the first: if the entry read here is still absent
                // or empty, the provider's secondary id is written.
                if (TextUtils.isEmpty(deviceInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSecondaryId());
                }
                deviceInfoJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getNetworkType(context));
                deviceInfoJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getCachedId(context));
                // mdid-derived entries are written only when the service returns info and the
                // specific field is non-null. The OAID value comes from getOaid2, which returns ""
                // unless the AppPrefs flag is set, rather than being read from this bean directly.
                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getDeviceIdService().getMdidInfo();
                if (mdidInfoBean != null) {
                    if (mdidInfoBean.getOaid() != null)
                        deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    if (mdidInfoBean.getCdid() != null)
                        deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                }
                deviceInfoJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceInfo.getInstance().getInfo(AppUtils3.getApplication().getResources()));
                // A single timestamp feeds both the stored entry and the hashed string below, so
                // the two always carry the same millisecond value.
                long currentTimeMillis = System.currentTimeMillis();
                deviceInfoJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);

                // The hash input is decoded text, then HostAppConstants.errorMessage, decoded
                // text, the OAID when hasOaid is true, decoded text, the timestamp and decoded
                // text. The fresh path appends one more decoded segment at the end than this path
                // does.
                StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + HostAppConstants.errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (hasOaid) {
                    builder.append(getCachedOaid(context));
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(currentTimeMillis);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String pp = Md5Utils.md5(builder.toString(), false);
                deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // endTime is taken before the copy is made, so the measured span leaves out serialization.
        long endTime = SystemClock.elapsedRealtime();
        JSONObject cpoy = null;
        // If the reparse fails, the shared object itself is returned, and later cached builds keep
        // mutating what the caller holds.
        try {
            cpoy = new JSONObject(deviceInfoJson.toString());
        } catch (JSONException e) {
            return deviceInfoJson;
        }
        // elapsed-time text is built but not used
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedText = StringDecoder.decode(new byte[]{}, new byte[]{}) + (endTime - startTime);
        return cpoy;
    }

    /**
     * Delegates to the id provider. The fresh path always writes this value; the cached path
     * writes it only as a fallback.
     */
    public static String getSecondaryId() {
        return ComponentManager.Companion.getInstance().getIdProvider().getSecondaryId();
    }

    /**
     * Unless the cached path is enabled, a new JSONObject is built on every call and no state is
     * shared between calls. A null context yields an empty object. Here the primary and secondary
     * ids are written unconditionally, unlike in the cached path.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean hasOaidHeader, boolean hasOaid) {
        if (useSynchronizedPath) {
            return buildCachedDeviceInfo(context, hasOaidHeader, hasOaid);
        }
        long startTime = SystemClock.elapsedRealtime();
        JSONObject jsonObject = new JSONObject();
        if (context != null) {
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppVersionCode());
                // The OAID entry needs both flags to be true; getOaid2 routes through the same
                // AppPrefs gate.
                if (hasOaidHeader && hasOaid) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCachedOaid(context));
                }
                // The conversion runs on every call here, with no memo. Any exception from it
                // falls back to the raw OAID, which means getCachedOaid may be evaluated a second
                // time.
                if (hasOaid) {
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceIdService().convertDeviceId(getCachedOaid(context)));
                    } catch (Exception e) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCachedOaid(context));
                    }
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PackageUtils.getVersionCode(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PackageUtils.getVersionName(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelStore.getChannel(context));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getIdProvider().getPrimaryId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), HostAppConstants.errorMessage);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneName());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getScreenResolution(context));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSecondaryId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getNetworkType(context));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getCachedId(context));
                // Same rule as the cached path: each mdid entry is written only when the info
                // object and its field are non-null.
                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getDeviceIdService().getMdidInfo();
                if (mdidInfoBean != null) {
                    if (mdidInfoBean.getOaid() != null)
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    if (mdidInfoBean.getCdid() != null)
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceInfo.getInstance().getInfo(AppUtils3.getApplication().getResources()));
                long currentTimeMillis = System.currentTimeMillis();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);

                // Same layout as the cached hash input, with two trailing decoded segments instead
                // of one. With hasOaid false, the OAID is left out of the hash but its separators
                // stay.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(HostAppConstants.errorMessage);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (hasOaid) {
                    stringBuilder.append(getCachedOaid(context));
                }
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(currentTimeMillis);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String pp = Md5Utils.md5(stringBuilder.toString(), false);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // elapsed-time text is built but not used
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedText = StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime);
        return jsonObject;
    }

    /**
     * Compares the prefix that getStoredId picks for the current debug setting against a decoded
     * constant. In release builds the result depends only on HostAppConstants.adHideLabel;
     * isOaidEmpty and isUdidEmpty run the same steps.
     */
    public static boolean isGuidEmpty() {
        String id = getStoredId(AppDebugConfig.isDebug());
        return id.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * The parameter is ignored; every call returns the same decoded text.
     */
    public static String getSeparator(boolean isEmpty) {
        String pp = StringDecoder.decode(new byte[]{}, new byte[]{});
        return pp;

    }

    /**
     * With the flag true, a non-empty TimedStorage value wins and an empty one falls back to
     * decoded text. With the flag false, the host label is returned without reading storage.
     */
    public static String getStoredId(boolean isEmpty) {
        if (isEmpty) {
            String desc = new TimedStorage().getValue();
            if (!desc.isEmpty()) {
                return desc;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return HostAppConstants.adHideLabel;

    }

    /**
     * The prefix comes from getSeparator, so mergeJsonStr only affects the flag digit that
     * composeSignedKey writes.
     */
    public static String buildSignedIdWithSuffix(int appVersion, String jsonStr, boolean mergeJsonStr) {
        String merge = getSeparator(mergeJsonStr);
        return composeSignedKey(appVersion, jsonStr, merge, mergeJsonStr);
    }

    /**
     * Appends in the order prefix, middle, suffix, which differs from the parameter order.
     * Example: prefix "P", middle "M", suffix "S", sepLeft false gives "PMS", a separator, "1", a
     * separator, "0", a separator and the current millis; with sepLeft true the digit becomes "0".
     */
    public static String buildSignedString(String prefix, String suffix, String middle, boolean sepLeft) {
        StringBuilder ret = new StringBuilder();
        ret.append(prefix);
        ret.append(middle);
        ret.append(suffix);
        ret.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ret.append(!sepLeft ? 1 : 0);
        ret.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ret.append("0");
        ret.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ret.append(System.currentTimeMillis());
        return ret.toString();
    }

    /**
     * The stored id chosen by sepLeft goes first and the caller's string is appended directly
     * after it, with no separator.
     */
    public static String prefixWithId(String inputStr, boolean sepLeft) {
        StringBuilder builder = new StringBuilder();
        String id = getStoredId(sepLeft);
        builder.append(id);
        builder.append(inputStr);
        return builder.toString();
    }

    public static boolean isOaidEmpty() {
        String id = getStoredId(AppDebugConfig.isDebug());
        return id.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts from the basic info, which is built without OAID. If the checked entry is present,
     * its value is AES-encrypted under another key and the checked entry is removed. If encrypt
     * throws, neither the put nor the remove happens, and the plain value stays in the result.
     */
    public static JSONObject getEncryptedDeviceInfo(Context context) {
        JSONObject result = getBasicDeviceInfo(context);
        try {
            if (result.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String oaid = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(oaid));
                result.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // Silently fail
        }
        return result;
    }

    /**
     * Layout: stored id, jsonStr, two decoded segments, appVersion, two decoded segments, current
     * millis. Unlike composeSignedKey, it has no flag digit and no literal "0".
     */
    public static String buildTimedSignature(int appVersion, String jsonStr) {
        StringBuilder ret = new StringBuilder();
        String prefix = getStoredId(AppDebugConfig.isDebug());
        ret.append(prefix);
        ret.append(jsonStr);
        ret.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ret.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ret.append(appVersion);
        ret.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ret.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ret.append(System.currentTimeMillis());
        return ret.toString();
    }

    /**
     * Release builds return the host constant; debug builds return the integer parsed and kept by
     * AppPrefs.
     */
    public static int getAppVersionCode() {
        if (!AppDebugConfig.isDebug()) return HostAppConstants.appVersionCode;
        return AppPrefs.getInstance().getParsedInt();

    }

    /**
     * Passes hasOaid false, so neither OAID entry is written and the OAID is left out of the hash.
     */
    public static JSONObject getBasicDeviceInfo(Context context) {
        JSONObject res = getDeviceInfo(context, false);
        return res;

    }

    /**
     * Takes effect on the next buildDeviceInfo call. Switching back to false leaves the static
     * cached object and cachedDeviceId as they are.
     */
    public static void setUseSynchronizedPath(boolean useSynchronizedPath) {
        ServerRequestParams.useSynchronizedPath = useSynchronizedPath;
    }

    /**
     * A null message is returned as null. A message that already contains the decoded marker is
     * returned unchanged; otherwise a decoded separator and the current millis are appended.
     */
    public static String appendTimestamp(String message) {
        if (message != null) {
            if (!message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return message + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
            }
        }
        return message;
    }

    /**
     * Sets the id to "" rather than null. TextUtils.isEmpty treats both the same, so the next
     * cached build converts the OAID again.
     */
    public static void clearCachedId() {
        cachedDeviceId = "";
    }

    /**
     * With the flag true, one specific decoded stored value is swapped for another decoded value.
     * Any non-empty result is returned; an empty result or a false flag falls through to the host
     * label.
     */
    public static String getChannel(boolean isEmpty) {
        String channel = "";
        if (isEmpty) {
            channel = new TimedStorage().getValue();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
                channel = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!channel.isEmpty()) {
                return channel;
            }
        }
        String pp = HostAppConstants.adHideLabel;
        return pp;

    }

    /**
     * Substring checks run in order and the first match wins; a non-empty value that matches none
     * maps to adHideValue. An empty stored value or a false flag also gives adHideValue.
     */
    public static String getBrandName(boolean isEmpty) {
        if (isEmpty) {
            String brandName = new TimedStorage().getValue();
            if (!brandName.isEmpty()) {
                if (brandName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    brandName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (brandName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    brandName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (brandName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    brandName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    brandName = HostAppConstants.adHideValue;
                }
                return brandName;
            }
        }
        String pp = HostAppConstants.adHideValue;
        return pp;

    }

    /**
     * mergeJsonStr is the leading prefix despite its name. Example: prefix "P", jsonStr "{}",
     * appVersion 120, isEmptyPrefix true gives "P{}", two decoded segments, "120", decoded text,
     * "0", decoded text, "0", decoded text and the current millis.
     */
    public static String composeSignedKey(int appVersion, String jsonStr, String mergeJsonStr, boolean isEmptyPrefix) {
        StringBuilder builder = new StringBuilder();
        builder.append(mergeJsonStr);
        builder.append(jsonStr);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(appVersion);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj = !isEmptyPrefix ? 1 : 0;
        builder.append(obj);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append("0");
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(System.currentTimeMillis());
        return builder.toString();
    }

    /**
     * The first flag is always 0; the second is 0 when convertToObj is true and 1 otherwise; data
     * sits under a third key. If any put throws, data is returned unwrapped.
     */
    public static JSONObject wrapResponse(JSONObject data, boolean convertToObj) {
        JSONObject outputObj = null;
        JSONObject timelineObj = new JSONObject();
        try {
            int output = 0;
            timelineObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), output);
            int jsonResultCode = 0;
            if (!convertToObj) {
                jsonResultCode = 1;
            }
            timelineObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonResultCode);
            outputObj = data;
            timelineObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), outputObj);
        } catch (Exception e) {
            e.printStackTrace();
            // on failure the unwrapped data is returned
            return data;
        }
        return timelineObj;
    }

    /**
     * Passes mergeJsonStr as buildSignedString's middle argument, so it lands between the stored
     * id and jsonStr.
     */
    public static String buildSignedPayload(String jsonStr, String mergeJsonStr, boolean sepRemove) {


        String sign = getStoredId(sepRemove);
        sign = buildSignedString(sign, jsonStr, mergeJsonStr, sepRemove);
        return sign;

    }

    /**
     * Wraps a build with hasOaid true, so the converted id and the OAID in the hash are included.
     */
    public static JSONObject getDeviceInfoWithExtra(Context context) {
        return getDeviceInfoWrapped(context, true);
    }

    /**
     * Same layout as buildSignedIdWithSuffix, but the prefix comes from getStoredId under the same
     * flag.
     */
    public static String buildSignedIdWithPrefix(int appVersion, String jsonStr, boolean mergeJsonStr) {
        String result = getStoredId(mergeJsonStr);
        result = composeSignedKey(appVersion, jsonStr, result, mergeJsonStr);
        return result;

    }

    /**
     * Returns "" unless the AppPrefs flag is set. In debug builds, a non-empty MediaStoreSettings
     * override wins; otherwise the value comes from DeviceUtils.getDeviceId.
     */
    public static String getCachedOaid(Context context) {
        if (AppPrefs.getInstance().isFlagDefaultFalse()) {
            if (AppDebugConfig.isDebug()) {
                String oaid = MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(oaid)) {
                    return oaid;
                }
            }

            return DeviceUtils.getDeviceId(context);

        }
        String a = "";
        return a;

    }

    /**
     * Same gate and debug override as getCachedOaid, but the fallback is the OAID from the device
     * id service's mdid info.
     */
    public static String getOaid2(Context context) {
        if (AppPrefs.getInstance().isFlagDefaultFalse()) {
            if (AppDebugConfig.isDebug()) {
                String oaid = MediaStoreSettings.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(oaid)) {
                    return oaid;
                }
            }
            return ComponentManager.Companion.getInstance().getDeviceIdService().getMdidInfo().getOaid();
        }
        String a = "";
        return a;

    }

    /**
     * The prefix is the brand name from getBrandName, chosen by the same flag that sets the digit.
     */
    public static String buildSignedIdWithCode(int appVersion, String jsonStr, boolean mergeJsonStr) {
        String s = getBrandName(mergeJsonStr);
        s = composeSignedKey(appVersion, jsonStr, s, mergeJsonStr);
        return s;

    }

    public static boolean isUdidEmpty() {
        String id = getStoredId(AppDebugConfig.isDebug());
        return id.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * hasOaidHeader is false here, so the header OAID entry is skipped even when enabled is true;
     * enabled controls only the converted id and the OAID in the hash.
     */
    public static JSONObject getDeviceInfoWrapped(Context context, boolean enabled) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, enabled));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Uses the same shape as wrapResponse: the first flag is 0, the second is 0 when isEmpty is
     * true and 1 otherwise. If a put throws, the params are returned unwrapped.
     */
    public static JSONObject wrapParams(JSONObject paramArray, boolean isEmpty) {
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            int pp = 1;
            if (isEmpty) {
                pp = 0;
            }
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pp);
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            result.put(decode, paramArray);
        } catch (Exception e) {
            e.printStackTrace();
            // on failure the unwrapped params are returned
            return paramArray;
        }
        return result;
    }

}
