/*
 * Caches two configuration strings in memory and in the default MMKV store, and resolves each one
 * against the per-device digit from VerificationCodeUtil. The save methods write to memory and to
 * MMKV together. getTimeout reads the timeout JSON from MMKV only when memory holds none, parses
 * it once and keeps the result, so later calls skip both the read and the parsing. One shared
 * instance is reached through the static holder.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class AdConfigCache {

    public static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Copied from InstanceHolder, so this field and the holder's field refer to the same object.
     */
    private static final AdConfigCache INSTANCE = InstanceHolder.getInstance();
    private final MMKV kvStore;
    /**
     * Result meaning "no rule matched". It differs from -1, which timeoutSeconds uses to mean "not
     * yet resolved".
     */
    private final int defaultTimeout = -2;
    private String cachedEntries;
    private String rawTimeoutJson;
    /**
     * While this is -1, getTimeout resolves again. Any other value is returned as is.
     */
    private int timeoutSeconds = -1;

    private AdConfigCache() {
        kvStore = MMKV.defaultMMKV();
    }

    public static AdConfigCache getInstance() {
        return INSTANCE;
    }

    /**
     * Compares the decimal text of the device digit with each piece of the split string. Null or
     * empty input, no equal piece, or an exception while splitting all give false. For example,
     * pieces "1" and "3" with digit 3 give true.
     */
    private boolean matchesUserGroup(String userGroupsString) {
        if (TextUtils.isEmpty(userGroupsString)) {
            return false;
        }
        String userType = String.valueOf(VerificationCodeUtil.getDeviceCheckDigit());
        try {
            String[] parts = userGroupsString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String userGroup : parts) {
                if (userType.equals(userGroup)) {
                    return true;
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * Reads only the in-memory copy, never MMKV, so it returns null until saveEntries has run in
     * this process. Items that split into fewer than two parts are skipped. The first key that
     * isValidCode accepts wins, and any parts after the second are ignored.
     */
    public String getMatchedValue() {
        if (cachedEntries != null) {
            String[] parts = cachedEntries.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String item : parts) {
                String[] pair = item.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (pair.length > 1) {
                    String key = pair[0];
                    String value = pair[1];
                    if (VerificationCodeUtil.isValidCode(key)) {
                        return value;
                    }
                }
            }
        }
        return null;
    }

    public void saveEntries(String str) {
        // Null or empty input is dropped, and the previous value stays in memory and in storage.
        if (!TextUtils.isEmpty(str)) {
            cachedEntries = str;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        }
    }

    /**
     * On the first call, a missing JSON or a parse failure leaves timeoutSeconds at -1, which then
     * becomes -2. That -2 is stored, so later saveTimeoutJson calls do not change the result in
     * this process.
     */
    public int getTimeout() {
        if (timeoutSeconds != -1) {
        } else {
            if (TextUtils.isEmpty(rawTimeoutJson)) {
                rawTimeoutJson = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (TextUtils.isEmpty(rawTimeoutJson)) {
            } else {
                List<FirstSplashTimeoutBean> timeoutList = null;
                try {
                    timeoutList = JSON.parseArray(rawTimeoutJson,
                            FirstSplashTimeoutBean.class);
                } catch (Exception ignore) {
                }
                if (timeoutList != null) {
                    int deviceCheckDigit = VerificationCodeUtil.getDeviceCheckDigit();
                    for (FirstSplashTimeoutBean timeout : timeoutList) {
                        Integer userGroup = timeout.userGroup;
                        if (userGroup != null && userGroup == deviceCheckDigit) {
                            // The first matching rule wins. A rule with userGroup 2 and no timeout
                            // gives 5 when the device digit is 2.
                            timeoutSeconds = timeout.timeout == null ? 5 : timeout.timeout;
                            break;
                        }
                    }
                }
            }
        }
        if (timeoutSeconds == -1) {
            timeoutSeconds = defaultTimeout;
        }
        return timeoutSeconds;
    }

    public boolean hasTimeout() {
        // A matched rule whose timeout is itself -2 also reads as false here.
        return getTimeout() != defaultTimeout;
    }

    public void saveTimeoutJson(String str) {
        // Only replaces the raw JSON. A timeout that was already resolved stays as it was.
        if (!TextUtils.isEmpty(str)) {
            rawTimeoutJson = str;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    str);
        }
    }

    public static class InstanceHolder {
        private static final AdConfigCache INSTANCE = new AdConfigCache();

        private InstanceHolder() {
        }

        public static AdConfigCache getInstance() {
            return INSTANCE;
        }
    }
}
