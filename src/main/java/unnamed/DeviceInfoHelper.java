/*
 * Builds and wraps JSON payloads that describe the device, the host app and the current user, and
 * maps the registered mode value to strings. Every method reads configuration from the
 * ApplicationContextKey that ModuleRegistry returns and looks it up fresh on each call, so the
 * class holds no state of its own. The main path is putDeviceInfo: buildDeviceInfo assembles the
 * flat field object, putDeviceInfo stores it inside the caller's root, and wrapJson nests that
 * root one level deeper under a single key. Each method also times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and constants, so each result depends only on the arguments, the
 * registry contents and the clock.
 */
public class DeviceInfoHelper {

    @Deprecated
    public static final int MODE_LEGACY = 0;
    /**
     * Equal to MODE_LEGACY, and both match the getMode() == 0 branch that every mode method checks
     * first.
     */
    public static final int MODE_DEFAULT = 0;

    /**
     * Changes the caller's root by adding the buildDeviceInfo result under one key, then returns a
     * new wrapper from wrapJson rather than root itself. A JSONException from that put is only
     * printed, so the wrapper is still built and may hold root without the device fields. A null
     * root throws a NullPointerException, which this catch does not cover.
     */
    public static JSONObject putDeviceInfo(JSONObject root, Context context) {
        long startTime = System.currentTimeMillis();
        try {
            root.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject result = wrapJson(root);
        long endTime = System.currentTimeMillis();
        // The message prints only when the millisecond difference between the two clock reads
        // passes this fixed constant, and the same guard ends every method here.
        if (endTime - startTime >
            1708940598324L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null when response is null, and also, through optJSONObject, when the key is absent
     * or maps to something other than a JSON object, so callers cannot tell these cases apart.
     */
    @Nullable
    public static JSONObject extractJsonObject(JSONObject response) {
        long startTime = System.currentTimeMillis();
        JSONObject result = response == null ? null :
            response.optJSONObject(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime >
            1708940598324L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves the mode through getDeviceInfo and picks one of four fixed strings. Modes 0, 2 and
     * 3 each have their own string, while 1, negative values and anything else share the final
     * branch. A registered ApplicationContextKey is required, because a null lookup makes getMode
     * throw.
     */
    public static String getModeCode() {
        long startTime = System.currentTimeMillis();
        ApplicationContextKey deviceInfo = getDeviceInfo();
        String result;
        if (deviceInfo.getMode() == 0) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else if (deviceInfo.getMode() == 2) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else if (deviceInfo.getMode() == 3) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else {
            // Mode 1 lands here, as does any value other than 0, 2 or 3.
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime >
            1708940598324L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the same four-way branching on the mode as getModeCode, with its own set of strings.
     */
    public static String getModeTag() {
        long startTime = System.currentTimeMillis();
        ApplicationContextKey deviceInfo = getDeviceInfo();
        String result;
        if (deviceInfo.getMode() == 0) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else if (deviceInfo.getMode() == 2) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else if (deviceInfo.getMode() == 3) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime >
            1708940598324L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Follows the same 0, 2, 3, otherwise branching, so mode 1 again falls through to the last
     * string.
     */
    public static String getModeDesc() {
        long startTime = System.currentTimeMillis();
        ApplicationContextKey deviceInfo = getDeviceInfo();
        String result;
        if (deviceInfo.getMode() == 0) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else if (deviceInfo.getMode() == 2) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else if (deviceInfo.getMode() == 3) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime >
            1708940598324L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Follows the same mode branching as the methods above and carries the same need for a
     * registered ApplicationContextKey.
     */
    public static String getModeKey() {
        long startTime = System.currentTimeMillis();
        ApplicationContextKey deviceInfo = getDeviceInfo();
        String result;
        if (deviceInfo.getMode() == 0) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else if (deviceInfo.getMode() == 2) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else if (deviceInfo.getMode() == 3) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime >
            1708940598324L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Follows the same four-way mode mapping with its own strings.
     */
    public static String getModeId() {
        long startTime = System.currentTimeMillis();
        ApplicationContextKey deviceInfo = getDeviceInfo();
        String result;
        if (deviceInfo.getMode() == 0) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else if (deviceInfo.getMode() == 2) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else if (deviceInfo.getMode() == 3) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime >
            1708940598324L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Follows the same four-way mode mapping with its own strings.
     */
    public static String getModeName() {
        long startTime = System.currentTimeMillis();
        ApplicationContextKey deviceInfo = getDeviceInfo();
        String result;
        if (deviceInfo.getMode() == 0) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else if (deviceInfo.getMode() == 2) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else if (deviceInfo.getMode() == 3) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime >
            1708940598324L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Follows the same mode branching as the other getMode methods.
     */
    public static String getModeType() {
        long startTime = System.currentTimeMillis();
        ApplicationContextKey deviceInfo = getDeviceInfo();
        String result;
        if (deviceInfo.getMode() == 0) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else if (deviceInfo.getMode() == 2) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else if (deviceInfo.getMode() == 3) {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime >
            1708940598324L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Concatenates the three ids with no separator, so ("ab","c","d") and ("a","bc","d") both
     * produce the prefix "abcd". StringBuilder appends a null argument as the text null. Because
     * the result ends with the current clock reading, calls with the same ids in different
     * milliseconds return different tokens.
     */
    public static String makeToken(String appId, String deviceId, String userId) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(appId);
        builder.append(deviceId);
        builder.append(userId);
        // Picks one of two suffixes depending on whether a marker substring already appears in the
        // concatenated ids, so the content of the ids decides which suffix follows them.
        if (builder.indexOf(StringDecoder.decode(new byte[]{},
            new byte[]{})) == -1) {
            builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        } else {
            builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        // Appends a separator and then the time from a second clock read, which can be later than
        // startTime.
        builder.append(StringDecoder.decode(new byte[]{},
            new byte[]{})).append(System.currentTimeMillis());
        String result = builder.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime >
            1708940598324L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Returns an empty object when context is null and otherwise fills it field by field. Any
     * exception in the outer try is printed and stops the filling, so the object keeps only the
     * fields put before the failure. This includes a NullPointerException when no
     * ApplicationContextKey is registered. The registry lookups run before the null check, so they
     * happen even for a null context.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        ApplicationContextKey deviceInfo = ModuleRegistry.getRegistered(ApplicationContextKey.class);
        UserDataApi app = ModuleRegistry.getRegistered(UserDataApi.class);
        if (context != null) {
            try {
                String id;
                // In debug mode a fixed string replaces the real device id. Otherwise the
                // registered id is used, and DeviceInfoUtils is asked only when that id is null or
                // empty.
                if (deviceInfo.isDebug()) {
                    id = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                } else {
                    id = deviceInfo.getDeviceId();
                    if (TextUtils.isEmpty(id)) {
                        id = DeviceInfoUtils.getDeviceId(context);
                    }
                }
                // The id, IMEI and MAC fields each sit in their own try, so a failing cipher or
                // lookup there loses only that field and the rest of the object is still built.
                try {
                    // An empty id yields empty strings for both fields rather than leaving them
                    // out, so both keys are present once this block completes.
                    String encryptedDeviceId = !TextUtils.isEmpty(id) ? StringCipher.encrypt(id) : "";
                    data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), encryptedDeviceId);
                    // The same id is sent a second time under a separate key, encoded by Convert
                    // instead of StringCipher.
                    String xorEncodedDeviceId = !TextUtils.isEmpty(id) ? Convert.encode(id) : "";
                    data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), xorEncodedDeviceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String imei = DeviceInfoUtils.getImei(context);
                    String encryptedImei = !TextUtils.isEmpty(imei) ? StringCipher.encrypt(imei) : "";
                    data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), encryptedImei);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both the key and the value come from StringDecoder, so this entry is fixed and
                // does not vary with the device.
                data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
                // Android's JSONObject.put removes the key when the value is null, so a null
                // getter result leaves the field out instead of storing null.
                data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), deviceInfo.getAppKey());
                data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), deviceInfo.getChannel());
                data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), deviceInfo.getActivityChannel());
                data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), deviceInfo.getVersionCode());
                data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), deviceInfo.getSDKVersionCode());
                // The version name is looked up by AppUtils4 for the context's own package name,
                // unlike the SDK version name on the next put, which comes from the registry.
                data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppUtils4.getVersionName(context, context.getPackageName()));
                data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), deviceInfo.getSdkVersionName());
                data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), deviceInfo.getPlatform());
                try {
                    // The MAC key is added only for a non-empty address, so an unknown MAC leaves
                    // the key absent rather than empty, unlike the device id and IMEI keys.
                    String mac = deviceInfo.getMac();
                    if (!TextUtils.isEmpty(mac)) {
                        String encryptedMac = StringCipher.encrypt(mac);
                        data.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), encryptedMac);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The app name is URL-encoded with a charset name from StringDecoder, and an empty
                // name becomes an empty string. An unsupported charset throws
                // UnsupportedEncodingException into the outer catch, which drops every later
                // field.
                String appName = deviceInfo.getAppName();
                data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    TextUtils.isEmpty(appName) ? "" :
                        URLEncoder.encode(appName, StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                // The next four values come from android.os.Build, so they describe the device and
                // OS rather than the host app.
                data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.BRAND);
                data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.MANUFACTURER);
                data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.MODEL);
                data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.VERSION.RELEASE);
                data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), context.getPackageName());
                // Added only when non-empty. getFallbackId is called twice, once for the check and
                // once for the value.
                if (!TextUtils.isEmpty(deviceInfo.getFallbackId())) {
                    data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), deviceInfo.getFallbackId());
                }
                // The user id is included only when a UserDataApi is registered and returns user
                // info. If either is null, the field is simply skipped.
                if (app != null) {
                    UserInfo userInfo = app.getUserInfo();
                    if (userInfo != null) {
                        data.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), userInfo.getUserId());
                    }
                }
                // Network type is put last, so a failure in any earlier step of the outer try
                // leaves it out.
                data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), deviceInfo.getNetworkType());
            } catch (JSONException e) {
                // All three catches only print, so these exceptions never escape and the method
                // always returns data.
                e.printStackTrace();
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime >
            1708940598324L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return data;
    }

    /**
     * Nests json as the only value of a new object under one key. If the put throws, json itself
     * is returned unwrapped, so callers can receive either shape with no signal of which one they
     * got.
     */
    public static JSONObject wrapJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), json);
        } catch (Exception e) {
            result = json;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime >
            1708940598324L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Works like wrapJson but for an array. On failure the new object is returned empty instead of
     * falling back to the array, since the return type cannot hold a JSONArray.
     */
    public static JSONObject wrapJsonArray(JSONArray json) {
        long startTime = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), json);
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime >
            1708940598324L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * Queries the registry afresh on every call and caches nothing, so each mode method sees
     * whatever instance is registered at that moment.
     */
    private static ApplicationContextKey getDeviceInfo() {
        long startTime = System.currentTimeMillis();
        ApplicationContextKey deviceInfo = ModuleRegistry.getRegistered(ApplicationContextKey.class);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime >
            1708940598324L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return deviceInfo;
    }

    /**
     * Returns the plain, unencrypted device id through the same registry-then-DeviceInfoUtils
     * fallback as buildDeviceInfo, but ignores the debug flag. Unlike buildDeviceInfo it catches
     * nothing, so a missing registration throws to the caller.
     */
    public static String getDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        String deviceId = ModuleRegistry.getRegistered(ApplicationContextKey.class).getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfoUtils.getDeviceId(context);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime >
            1708940598324L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return deviceId;
    }
}
