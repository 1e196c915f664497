/*
 * Keeps AdInfoResult records as one JSON array string under a fixed key in an MMKV store, newest
 * first. enqueueSave hands each record to BackgroundExecutor. There, addRecord loads the stored
 * list, inserts the record at the front and writes the whole list back.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录列表持久化到 MMKV，写入在后台线程执行
 */
public class AdRecordStore {

    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String recordsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns null, not an empty list, when the store cannot be opened, the stored string is
     * empty, or parsing throws.
     */
    private static List<AdInfoResult> loadRecords() {
        MMKV kv = MmkvStore.openMmkv(storeId);
        if (kv != null) {
            try {
                String json = kv.decodeString(recordsKey, "");
                if (!TextUtils.isEmpty(json)) {
                    return JSON.parseArray(json, AdInfoResult.class);
                }
            } catch (Exception e) {
                // 解析失败时按无记录处理
            }
        }
        return null;
    }

    private static void addRecord(AdInfoResult record) {
        List<AdInfoResult> records = loadRecords();
        if (records == null) {
            records = new ArrayList<>();
        }
        // Inserting at index 0 keeps the newest record first; for example, saving A then B stores
        // [B, A].
        records.add(0, record);
        saveRecords(records);
    }

    private static void saveRecords(List<AdInfoResult> records) {
        MMKV kv = MmkvStore.openMmkv(storeId);
        // When the store cannot be opened, the list is not written and no error is raised.
        if (kv == null) {
            return;
        }
        String json = JSON.toJSONString(records);
        kv.encode(recordsKey, json);
    }

    public static AdRecordStore getInstance() {
        return SingletonHolder.getInstance();
    }

    public void enqueueSave(AdInfoResult record) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                addRecord(record);
            }
        });
    }

    private AdRecordStore() {
        // Opens an MMKV store once when the singleton is created; the returned handle is not kept.
        MmkvStore.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static class SingletonHolder {
        private static final AdRecordStore instance = new AdRecordStore();

        private SingletonHolder() {}

        public static AdRecordStore getInstance() {
            return instance;
        }
    }
}
