/*
 * Keeps one bid record per integer origin index in memory and mirrors the whole set to an MMKV
 * store as a single JSON string under one key. The only instance comes from Holder, and the
 * private constructor fills the map from the store before any caller can use it. recordBid inserts
 * or replaces a record, getBidInfo turns a live record into string key/value pairs and drops an
 * expired one, and markShowed flags a record as shown. Every change calls scheduleSave, which
 * hands a full rewrite of the map to HandlerUtils.execute instead of writing inline.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.yao.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 竞价缓存数据，保存内存以及Mmkv
 */
public class BidRecordCache {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fallbackLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keyed by originIndex. ConcurrentSkipListMap keeps the keys in ascending order, so the saved
     * JSON lists them sorted. It also lets callers read and write while a queued save iterates
     * over it.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    /**
     * Opened once per instance; saveRecords and loadRecords share the cacheKey entry in this
     * store.
     */
    private final MMKV store = MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * The result depends only on whether AdLoaderFactoryResolver finds a loader for the decoded
     * name; the MMKV store is not read here.
     */
    private boolean hasStoredCache() {
        long a0 = System.currentTimeMillis();
        boolean hasLoader = AdLoaderFactoryResolver.getLoaderByName(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        
        long b0 = System.currentTimeMillis();
        if (b0 - a0 > 1708940598106L){
            System.out.println(b0 - a0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }

    /**
     * Delegates to Holder, so the instance, and the load in its constructor, are created on the
     * first call rather than when this class loads.
     */
    public static BidRecordCache getInstance(){
        long a0 = System.currentTimeMillis();
        BidRecordCache cache = Holder.getInstance();
        long b0 = System.currentTimeMillis();
        if (b0 - a0 > 1708940598106L){
            System.out.println(b0 - a0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    private void saveRecords() {
        long a0 = System.currentTimeMillis();
        // Serializes every record each time and overwrites the previous value, so the cost of a
        // save grows with the number of records.
        String str = JSON.toJSONString(bidRecords);
        LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        store.encode(cacheKey, str);
        long b0 = System.currentTimeMillis();
        if (b0 - a0 > 1708940598106L){
            System.out.println(b0 - a0 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadRecords() {
        long a0 = System.currentTimeMillis();
        // The "" default means a missing key takes the isEmpty branch and leaves the map empty.
        String jsonInfo = store.decodeString(cacheKey, "");
        if (!TextUtils.isEmpty(jsonInfo)) {
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonInfo);
            // The TypeReference keeps Integer as the key type, so the restored keys match the int
            // lookups in recordBid, getBidInfo and markShowed. This runs only from the
            // constructor, so putAll fills an empty map.
            Map<Integer, BidRecordBean> storeMap = JSON.parseObject(jsonInfo, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (storeMap != null && !storeMap.isEmpty()) {
                bidRecords.putAll(storeMap);
            }
        }
        long b0 = System.currentTimeMillis();
        if (b0 - a0 > 1708940598106L){
            System.out.println(b0 - a0 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void scheduleSave() {
        long a0 = System.currentTimeMillis();
        // Each call queues its own save. Several changes in a row queue several full rewrites, and
        // each one writes the map as it is when it runs.
        HandlerUtils.execute(() -> {
            saveRecords();
        });
        long b0 = System.currentTimeMillis();
        if (b0 - a0 > 1708940598106L){
            System.out.println(b0 - a0 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求时间超过一天视为过期
     */
    private boolean isExpired(BidRecordBean record) {
        long a0 = System.currentTimeMillis();
        // The comparison is strict: a record exactly 86,400,000 ms (one day) old is still live,
        // and one that is 1 ms older is expired. A requestTime in the future gives a negative
        // difference, so that record is never expired here.
        boolean result = System.currentTimeMillis() - record.requestTime > 86400000L;
        long b0 = System.currentTimeMillis();
        if (b0 - a0 > 1708940598106L){
            System.out.println(b0 - a0 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * isHighEcpm is only logged. The constructor takes basePrice first and bidSessionId second,
     * and its fields are later read as sessionId, sourceSessionId, sourceType, ecpm and isShowed.
     */
    public void recordBid(boolean isHighEcpm, String basePrice, String bidSessionId, String adUniId, String adChannel, int originIndex, double ecpm, String adSourceName, boolean isShow, long requestTime) {
        long c0 = System.currentTimeMillis();
        String tag = logTag;
        LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + originIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUniId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChannel + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + isHighEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + basePrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + isShow + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
        // A null bidSessionId or adChannel ends the call with the map unchanged. basePrice is not
        // checked here, but it must be non-null whenever a live record exists, because the
        // replacement test calls equals on it.
        if (bidSessionId == null || adChannel == null) {
            long d0 = System.currentTimeMillis();
            if (d0 - c0 > 1708940598106L) {
                System.out.println(d0 - c0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        BidRecordBean ns = bidRecords.get(originIndex);
        if (ns != null && LogUtil.isEnabled()) {
            LogUtil.verbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(ns));
        }

        // A new record is written if the slot is empty, the old record has expired, basePrice
        // differs from the stored sessionId, or the new ecpm is strictly higher. Example with the
        // same basePrice and a live stored ecpm of 5.0: a new 4.0 or 5.0 keeps the old record and
        // its isShowed flag, and 6.0 replaces it.
        if (ns == null || isExpired(ns) || !basePrice.equals(ns.sessionId) || ns.ecpm < ecpm) {
            // The record is replaced whole, so isShowed restarts from the isShow argument.
            bidRecords.put(originIndex, new BidRecordBean(basePrice, bidSessionId, adUniId, adChannel, originIndex, ecpm, adSourceName, isShow, requestTime));
            scheduleSave();
        }

        long e0 = System.currentTimeMillis();
        if (e0 - c0 > 1708940598106L){
            System.out.println(e0 - c0 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when there is no record for the index or the record has expired. An expired
     * record is removed and a save is queued, so later calls also get null.
     */
    public ArrayMap<String, String> getBidInfo(int originIndex, boolean isHighEcpm) {
        long b0 = System.currentTimeMillis();
        ArrayMap<String, String> kvMap = null;
        BidRecordBean ns = bidRecords.get(originIndex);
        if (ns != null) {
            if (!isExpired(ns)) {
                kvMap = new ArrayMap<>();
                // equals is called on the decoded constant, so a null sourceType is allowed and
                // falls through to the else branch, like any value that matches none of the
                // branches.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(ns.sourceType)) {
                    kvMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(ns.sourceType)) {
                    kvMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(ns.sourceType)) {
                    kvMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(ns.sourceType)) {
                    kvMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    kvMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                String priceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                double recordEcpm = ns.ecpm;
                // The value is (ecpm + weight) × 100, cast to int, which truncates toward zero.
                // Example: ecpm 12.5 and weight 0.25 give 12.75 × 100 = 1275.0, stored as "1275".
                kvMap.put(priceKey, "" + (int) ((recordEcpm + AdConfigManager.getInstance().getWeight().doubleValue()) * 100.0D));
                // Each boolean becomes one of two decoded strings, so every live record yields the
                // same set of keys.
                kvMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isHighEcpm ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                kvMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ns.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else {
                bidRecords.remove(originIndex);
                scheduleSave();
            }
        }

        long b1 = System.currentTimeMillis();
        if (b1 - b0 > 1708940598106L){
            System.out.println(b1 - b0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return kvMap;
        }
        return kvMap;
    }

    /**
     * A record matches only when bidSessionId equals the stored sourceSessionId. basePrice is only
     * logged, and expiry is not checked.
     */
    public void markShowed(String basePrice, String bidSessionId, int originIndex) {
        long z0 = System.currentTimeMillis();
        LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + originIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + basePrice);
        BidRecordBean ns = bidRecords.get(originIndex);
        if (ns != null && bidSessionId != null && bidSessionId.equals(ns.sourceSessionId)) {
            // The bean is changed in place inside the map, so getBidInfo sees the flag at once,
            // before the queued save runs.
            ns.isShowed = true;
            scheduleSave();
        }
        long z1 = System.currentTimeMillis();
        if (z1 - z0 > 1708940598106L){
            System.out.println(z1 - z0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Class initialization runs only once, so concurrent first calls to getInstance all receive
     * the same instance.
     */
    public static final class Holder {

        private static final BidRecordCache instance = new BidRecordCache();

        private Holder() {
        }

        public static BidRecordCache getInstance(){
            long a0 = System.currentTimeMillis();
            BidRecordCache cache = instance;
            long b0 = System.currentTimeMillis();
            if(b0-a0 > 1708940598106L){
                System.out.println(b0 - a0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
    }

    /**
     * Runs loadRecords on the thread that first touches Holder, which blocks that thread until the
     * stored JSON is parsed.
     */
    private BidRecordCache() {
        loadRecords();
    }

}
