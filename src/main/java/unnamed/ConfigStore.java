/*
 * Persists a single configuration string in an MMKV instance that KvStorage returns for a fixed
 * store name, under a fixed key. loadConfig reads it back and parses it with fastjson into
 * AdStats.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStore {

    private static final String STORE_NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORE_VALUE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void saveConfig(String config) {
        final MMKV mmkv = KvStorage.getInstance().getMmkv(STORE_NAME_KEY);
        // If no MMKV instance is available, the save is silently dropped.
        if (mmkv != null) {
            mmkv.encode(STORE_VALUE_KEY, config);
        }
    }

    public static AdStats loadConfig() {
        final String value = readRawConfig();
        try {
            return JSON.parseObject(value, AdStats.class);
        } catch (Exception e) {
            // Any parse exception gives null, so callers must handle a missing configuration.
            return null;
        }
    }

    public static String readRawConfig() {
        final MMKV mmkv = KvStorage.getInstance().getMmkv(STORE_NAME_KEY);
        if (mmkv != null) {
            // An empty string is returned both when the key is absent and when no MMKV instance
            // exists.
            return mmkv.decodeString(STORE_VALUE_KEY, "");
        }
        return "";
    }
}
