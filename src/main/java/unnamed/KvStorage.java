package unnamed;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value storage on MMKV: starts MMKV and opens the named stores (per process, see
 * {@link MmkvStore}).
 */
public final class KvStorage {

    /**
     * Created eagerly, so there is one instance per process.
     */
    private static final KvStorage INSTANCE = new KvStorage();

    /**
     * Cache of opened stores. It is only touched inside synchronized methods, which lock this
     * instance.
     */
    private final Map<String, MMKV> opened = new HashMap<>();

    private KvStorage() {
    }

    public static KvStorage getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a new MmkvStore on every call; nothing is cached.
     */
    public static MmkvStore getStore() {
        return new MmkvStore();
    }

    public void init() {
        // MMKV must be initialized before getMmkv opens any store.
        MMKV.initialize(Utils.getApp());
    }

    /**
     * Each name is opened once, and later calls return the same MMKV instance.
     */
    public synchronized MMKV getMmkv(String name) {
        MMKV mmkv = opened.get(name);
        if (mmkv == null) {
            mmkv = MmkvStore.openMmkv(name);
            opened.put(name, mmkv);
        }
        return mmkv;
    }

    /** Clears every store opened so far. */
    public synchronized void clear() {
        // Clears only the stores opened through getMmkv so far in this process.
        for (MMKV mmkv : opened.values()) {
            mmkv.clearAll();
        }
    }
}
