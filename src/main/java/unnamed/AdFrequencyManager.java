/*
 * Decides whether an ad placement may be shown, using rules kept as a JSON array in an MMKV store.
 * The rules are parsed lazily on the first check, or at once when updateConfig supplies new JSON,
 * which is then persisted on a background task. isPlacementAllowed finds the placement's rule and
 * allows display only while the user's age in days and the app's launch count stay within the
 * rule's limits. Every missing, empty or unparsable case answers false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.yao.guang.base.beans.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdFrequencyManager {

    private final static String logTag = StringDecoder.decode(new byte[]{}
    ,new byte[]{}
) + AdFrequencyManager.class.getSimpleName();

    /**
     * Key under which the raw rule JSON is stored; read by getPlacementMap and written by
     * saveConfig.
     */
    private static final String storageKey = StringDecoder.decode(new byte[]{}
    ,new byte[]{});

    private static final String fallbackKey = StringDecoder.decode(new byte[]{}
    ,new byte[]{});

    /**
     * Stays null until a parse gets past the device-id check; a null map makes every placement
     * check return false.
     */
    private Map<String, AdRule> placementMap = null;

    private final MMKV storage;

    /**
     * One rule from the JSON array, with fields bound by the JSONField names; adPlacement becomes
     * the map key.
     */
    public static class AdRule {

        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        @JSONField(name = "adPlacement")
        public String adPlacement;

        /**
         * Returns null when userGroup is absent; otherwise the groups split on the decoded
         * delimiter.
         */
        public String[] splitUserGroups() {
            String userGroup = this.userGroup;
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}
                        ,new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialised, and the JVM runs that
     * initialisation once even across threads.
     */
    public static final class SingletonHolder {

        private static final AdFrequencyManager INSTANCE = new AdFrequencyManager();

        private SingletonHolder() {
        }

        public static AdFrequencyManager getInstance() {
            return INSTANCE;
        }
    }

    private AdFrequencyManager() {
        this.storage = MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}
        ,new byte[]{}));
    }

    /**
     * Loads from storage only while the map is null, so with an empty device id the store is
     * re-read on every call and null comes back.
     */
    private Map<String, AdRule> getPlacementMap() {
        if (this.placementMap == null) {

            this.parseConfig(this.storage.decodeString(storageKey, ""));
        }

        return placementMap;
    }

    public static AdFrequencyManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 批量解析JSON数据 并 生成Placement -> Rule映射
     *
     * @param json JSON数据
     */
    private void parseConfig(String json) {
        // Without a device id, parsing is skipped entirely and the current map is left as it was.
        String deviceId = DeviceUtils.getDeviceId(AppContext.getApplication());
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        try {
            if (json != null) {
                List<AdRule> adRules = JSON.parseArray(json, AdRule.class);
                if (adRules != null) {
                    // The map is replaced before the rules are scanned, so a config whose groups
                    // all fail validation leaves an empty map and every check returns false.
                    this.placementMap = new HashMap<>();

                    for (AdRule adRule : adRules) {
                        String[] userGroups = adRule.splitUserGroups();
                        // A rule is stored once for each valid group; repeats put the same entry
                        // again, and a later rule with the same placement replaces an earlier one.
                        for (String userGroup : userGroups) {
                            if (VerificationCodeUtil.isValidCode(userGroup)) {
                                this.placementMap.put(adRule.adPlacement, adRule);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void saveConfig(String json) {
        try {
            storage.encode(storageKey, json);
        } catch (Exception ignored) {
        }
    }

    /**
     * 更新配置
     *
     * @param json JSON数据
     */
    public void updateConfig(String json) {
        // Null or empty JSON is ignored, so the current rules and the stored copy stay unchanged.
        if (!TextUtils.isEmpty(json)) {
            // Parsing runs on the caller's thread before the write is queued, so checks see the
            // new rules even before they are persisted.
            this.parseConfig(json);
            BackgroundExecutor.getInstance().execute(() -> {
                this.saveConfig(json);
            });
        }
    }

    /**
     * 广告位是否允许显示
     *
     * @param key 广告位
     * @return 允许显示
     */
    public boolean isPlacementAllowed(String key) {
        StringDecoder.decode(new byte[]{}
        ,new byte[]{});
        String startMessage = key + StringDecoder.decode(new byte[]{}
                , new byte[]{});
        Map<String, AdRule> placementMap = this.getPlacementMap();
        if (placementMap == null) {
            String message = key + StringDecoder.decode(new byte[]{}
            , new byte[]{});
            String detail = key + StringDecoder.decode(new byte[]{}
            ,new byte[]{});
            StringDecoder.decode(new byte[]{}
            ,new byte[]{});
            return false;
        }
        if (placementMap.isEmpty()) {
            String message = key + StringDecoder.decode(new byte[]{}
            , new byte[]{});
            String detail = key + StringDecoder.decode(new byte[]{}
            ,new byte[]{});
            StringDecoder.decode(new byte[]{}
            ,new byte[]{});
            return false;
        }
        if (placementMap.containsKey(key)) {
            // A null rule under a present key is treated like an unknown placement and returns
            // false.
            AdRule adRule = placementMap.get(key);
            if (adRule != null) {
                String ruleMessage = key + StringDecoder.decode(new byte[]{}
                ,new byte[]{});
                String dayAndTimes = adRule.dayAndTimes;

                try {
                    // 安装后前 i 天内允许展示；i2 为次数上限，-1 表示不限
                    String[] split = dayAndTimes.split(StringDecoder.decode(new byte[]{},new byte[]{}));
                    // A null dayAndTimes, fewer than two parts or a non-numeric part throws here,
                    // and the catch below turns that into false.
                    int i = Integer.parseInt(split[0]);
                    int i2 = Integer.parseInt(split[1]);
                    String dayLimitMessage = key + StringDecoder.decode(new byte[]{}
                    ,new byte[]{}) + i;
                    String countLimitMessage = key + StringDecoder.decode(new byte[]{}
                    ,new byte[]{}) + i2;

                    final UserInfo userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
                    // Without user info the start time is the current time, so the day gap is
                    // measured from now.
                    long startTime = userInfo != null ? userInfo.getCtime() : System.currentTimeMillis();
                    long daysBetweenDates = DateUtil.daysDiff(System.currentTimeMillis(), startTime);

                    String daysMessage = key + StringDecoder.decode(new byte[]{}
                           ,new byte[]{}) + daysBetweenDates
                                    + StringDecoder.decode(new byte[]{}
                                    , new byte[]{});
                    // Worked example: with i = 3, i2 = 5 and a user created 2 days ago, 4 launches
                    // give true and 6 give false; at 3 days the answer is false whatever the
                    // count.
                    if (daysBetweenDates < i) {
                        String withinDaysMessage = key + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysBetweenDates;
                        if (i2 == -1) {
                            String unlimitedMessage = key + StringDecoder.decode(new byte[]{}
                            , new byte[]{}) + i2;
                            String resultMessage = key + StringDecoder.decode(new byte[]{}
                                    ,new byte[]{});
                            StringDecoder.decode(new byte[]{}
                            ,new byte[]{});
                            return true;
                        } else {
                            long j = AppPrefs.getLaunchCount();
                            String launchCountMessage = key + StringDecoder.decode(new byte[]{}
                                            , new byte[]{}) + j + StringDecoder.decode(new byte[]{}
                                            ,new byte[]{});
                            // The limit is inclusive: a launch count equal to i2 still allows
                            // display.
                            if (j <= i2) {
                                String withinCountMessage = key + StringDecoder.decode(new byte[]{}
                                                , new byte[]{}) + i2;
                                String resultMessage = key + StringDecoder.decode(new byte[]{}
                                                ,new byte[]{});
                                StringDecoder.decode(new byte[]{}
                                ,new byte[]{});
                                return true;
                            }
                            else {
                                String overCountMessage = key + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysBetweenDates;
                                String resultMessage = key + StringDecoder.decode(new byte[]{}
                                ,new byte[]{});
                                StringDecoder.decode(new byte[]{}
                                ,new byte[]{});
                                return false;
                            }
                        }
                    } else {
                        String overDaysMessage = key + StringDecoder.decode(new byte[]{}
                        ,new byte[]{}) + daysBetweenDates;
                        String resultMessage = key + StringDecoder.decode(new byte[]{}
                        ,new byte[]{});
                        StringDecoder.decode(new byte[]{}
                        ,new byte[]{});
                        return false;
                    }
                } catch (Exception e) {
                    String errorMessage = key + StringDecoder.decode(new byte[]{}
                    ,new byte[]{}) + e.toString();
                    String resultMessage = key + StringDecoder.decode(new byte[]{}
                    ,new byte[]{});
                    StringDecoder.decode(new byte[]{}
                    ,new byte[]{});
                    return false;
                }
            } else {
                String message = key + StringDecoder.decode(new byte[]{}
                        , new byte[]{});
                String detail = key + StringDecoder.decode(new byte[]{}
                        , new byte[]{});
                StringDecoder.decode(new byte[]{}
                , new byte[]{});
                return false;
            }
        } else {
            String message = key + StringDecoder.decode(new byte[]{}
            , new byte[]{});
            String detail = key + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}
            ,new byte[]{});
            return false;
        }
    }
}
