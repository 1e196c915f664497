/*
 * Keeps an ad interval derived from a JSON list of BackupAdLoader.AdConfig entries, and keeps the
 * raw JSON and a separate integer in an MMKV store. updateConfig parses new JSON at once and saves
 * it on a background thread. getIntervalMs reparses the saved JSON only while nothing has matched
 * yet, and otherwise falls back to 12000 ms. Both paths set parsedIntervalMs through
 * applyIntervalRules.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class RemoteConfigStore {

    public final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String keyVersion = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String keyConfigJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String keyInterval = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int defaultIntervalMs = 12000;

    private final MMKV kvStore;

    /**
     * -1 means no matching entry seen in this process; otherwise milliseconds from the last
     * matching entry.
     */
    private int parsedIntervalMs = -1;
    /**
     * Cache of the stored integer; null until first read or write.
     */
    private Integer storedInterval;

    private RemoteConfigStore() {
        kvStore = KvStorage.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static RemoteConfigStore getInstance() {
        return RemoteConfigStoreHolder.getInstance();
    }

    /**
     * The break leaves only the current config's group loop, so a later config with a valid code
     * overwrites an earlier one and the last match wins; timeout 5 gives 5000. A config without a
     * valid code leaves the value unchanged.
     */
    private void applyIntervalRules(List<BackupAdLoader.AdConfig> configs) {
        for (BackupAdLoader.AdConfig cfg : configs) {
            for (String code : cfg.getUserGroupList()) {
                if (VerificationCodeUtil.isValidCode(code)) {
                    parsedIntervalMs = cfg.timeout * 1000;
                    break;
                }
            }
        }
    }

    private void saveJsonConfig(String json) {
        try {
            kvStore.encode(keyConfigJson, json);
        } catch (Exception ignored) {}
    }

    public int getStoredInterval() {
        if (storedInterval == null) {
            // Read once with -1 as the default when nothing is stored; later calls return the
            // cached value.
            storedInterval = kvStore.decodeInt(keyInterval, -1);
        }
        return storedInterval;
    }

    public void setStoredInterval(int seconds) {
        storedInterval = seconds;
        kvStore.encode(keyInterval, seconds);
    }

    public void updateConfig(String json) {
        // Null or empty JSON is neither parsed nor saved.
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            List<BackupAdLoader.AdConfig> configs = JSON.parseArray(json, BackupAdLoader.AdConfig.class);
            if (configs != null) {
                // parsedIntervalMs is not reset first, so new JSON without a match keeps the
                // previous interval.
                applyIntervalRules(configs);
            }
        } catch (Exception ignored) {}

        // Saved even when parsing failed, so getIntervalMs may later reparse the same unparsable
        // text.
        BackgroundExecutor.getInstance().execute(() -> saveJsonConfig(json));
    }

    public int getIntervalMs() {
        // Saved JSON is read only while no interval has been set in this process; after that, the
        // value in memory is returned directly.
        if (parsedIntervalMs == -1) {
            String json = kvStore.decodeString(keyConfigJson, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<BackupAdLoader.AdConfig> configs = JSON.parseArray(json, BackupAdLoader.AdConfig.class);
                    if (configs != null) {
                        applyIntervalRules(configs);
                    }
                } catch (Exception ignored) {}
            }
        }

        if (parsedIntervalMs == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return defaultIntervalMs;
        }

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + parsedIntervalMs
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        return parsedIntervalMs;
    }

    public static final class RemoteConfigStoreHolder {
        private static final RemoteConfigStore instance = new RemoteConfigStore();

        private RemoteConfigStoreHolder() {
        }

        public static RemoteConfigStore getInstance() {
            return instance;
        }
    }
}
