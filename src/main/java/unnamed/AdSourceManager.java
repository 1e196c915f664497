/*
 * Keeps one shared manager that builds and holds the ad network adapters and tracks which
 * platforms are registered. Construction runs in a fixed order: it binds each network's loader
 * factory into the static label-keyed config map, mirrors each binding into AdInfoRepository, then
 * fills the adapter map through tryRegister, one call per platform. A platform counts as
 * registered, by its upper-case id, only if its credentials are non-empty and a real adapter
 * resolves. Later, registerConfigured adds platforms from AdSourceConfigManager, and startAdapter
 * or loadAdapter bring one adapter up on demand, answering through StatusCallback.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告平台注册与初始化管理器。
 * 负责广告SDK的适配器注册、初始化流程的编排与调度，
 * 支持批量启动、单平台加载/启动、以及依据配置动态创建适配器。
 */
public class AdSourceManager {
    /**
     * Set once by getInstance under the class lock and read by requireInstance, which throws while
     * it is still null.
     */
    private static AdSourceManager instance;

    /**
     * Becomes true at the end of the first initAdapters call; after that, initAdapters returns at
     * once without touching any adapter.
     */
    private boolean initialized = false;

    /**
     * Keys that initAdapters walks and looks up in the adapters map.
     */
    private final String[] sourceIds = {};
    /**
     * 配置管理器，提供获取初始化配置的方法
     */
    private SdkInitConfig configProvider;

    /**
     * 已完成注册的广告平台标识集合（大写形式）。
     */
    private Set<String> loadedSources;

    /**
     * 广告适配器映射表，键为平台标识，值为对应的适配器实例。
     */
    private Map<String, AdNetworkAdapter> adapters;

    /**
     * 广告平台适配器类型注册表，键为平台标识，值为适配器类型。
     */
    private static final Map<String, Class<? extends AdNetworkAdapter>> adapterClasses = new HashMap<>();


    /**
     * 平台配置信息存储器，键为平台标识字符串，便于快速检索。
     */
    private static final Map<String, TypeBinding> configs = new HashMap<>();

    /**
     * 构造函数，私有化以支持单例模式。
     * 在构造时完成配置提供者的初始化、已注册平台集合的创建以及全部适配器类型的注册。
     *
     * @param provide 广告配置管理器，用于获取各平台的初始化参数；不可为null
     */
    private AdSourceManager(SdkInitConfig provide) {
        // Stored before registerAllAdapters runs, because every tryRegister call there reads its
        // credentials from this provider.
        this.configProvider = provide;
        // Must exist before registerAllAdapters, since tryRegister and createAdapter add
        // upper-case ids to it.
        loadedSources = new HashSet<>();
        // Runs first, because addConfig stores each binding in AdInfoRepository as local info, and
        // checkVersion inside tryRegister reads that local info back.
        registerNetworks();
        // Creates or clears the adapters map, then registers every platform; it may also load
        // adapters when checkEnvironment passes.
        registerAllAdapters();
    }

    /**
     * Registers the four ad networks the app ships, each with its loader factory and its source, whose name
     * labels it: CSJ, GDT, Baidu and KuaiShou.
     */
    private static void registerNetworks() {
        addConfig(bind(CsjAdLoaderFactory.class, new CsjSdkInitializer()));
        addConfig(bind(GdtAdLoaderFactory.class, new AdSdkHandler()));
        addConfig(bind(BaiduAdLoaderFactory.class, new SdkBootstrap()));
        addConfig(bind(KsAdLoaderFactory.class, new KsAdapter()));
    }

    /**
     * Builds the binding that addConfig stores: the factory becomes ownerType, and the source only
     * supplies its runtime class and its text label.
     */
    private static TypeBinding bind(Class<? extends AdSourceLoaderFactory> factory, AdNetworkAdapter source) {
        TypeBinding binding = new TypeBinding();
        binding.ownerType = factory;
        binding.valueType = source.getClass();
        // The label becomes the key in the static configs map, so addConfig drops a binding whose
        // source returns an empty text.
        binding.label = source.getText();
        // the networks' modules are built with this SDK: their version is the one it asks for
        binding.id = AppBootstrap.getSdkVersionCode();
        // key is the decimal string form of id, for example id 5 gives key "5".
        binding.key = String.valueOf(binding.id);
        return binding;
    }

    /**
     * 安全地通知监听器初始化结果。
     * 该方法封装了监听器的空值检查，避免空指针异常，同时统一结果通知的入口。
     *
     * @param listener 结果监听器；若为null则忽略通知
     * @param result   初始化是否成功
     * @param message  结果描述信息，可为null或空字符串
     */
    private void notifyListener(StatusCallback listener, boolean result, String message) {
        long startTime = System.currentTimeMillis();
        // A null listener is allowed and is ignored, so callers may start or notify without a
        // callback.
        if (listener == null) {
            long t = System.currentTimeMillis() - startTime;
            if (t > 1708940598079L) {
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Passes result and message through unchanged; success paths in startAdapter send an empty
        // string as the message.
        listener.onResult(result, message);
        long t = System.currentTimeMillis() - startTime;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 获取已初始化的单例实例。
     *
     * @return 已初始化的单例实例
     * @throws RuntimeException 若实例尚未初始化
     */
    public static AdSourceManager requireInstance() {
        long startTime = System.currentTimeMillis();
        AdSourceManager result;
        // Unlike getInstance, this never creates the instance, so getInstance with a config must
        // run first or this throws.
        if (instance == null) {
            RuntimeException ex = new RuntimeException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long t = System.currentTimeMillis() - startTime;
            if (t > 1708940598079L) {
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            throw ex;
        }
        result = instance;
        long t = System.currentTimeMillis() - startTime;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 双重检查加锁获取单例，首次调用时用给定配置创建实例。
     *
     * @param config 广告配置管理器
     * @return 单例实例
     */
    public static AdSourceManager getInstance(SdkInitConfig config) {
        long startTime = System.currentTimeMillis();
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from building two managers.
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    // The config is used only on this first creation; later calls ignore their
                    // argument and return the existing instance.
                    instance = new AdSourceManager(config);
                }
            }
        }
        AdSourceManager result = instance;
        long t = System.currentTimeMillis() - startTime;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }


    /**
     * 根据平台标识获取对应的初始化配置参数。
     *
     * @param id 平台标识字符串
     * @return 对应的平台配置实例，若未找到则返回null
     */
    @Nullable
    public static TypeBinding getConfig(String id) {
        long t0 = System.currentTimeMillis();
        // The lookup key is the binding's label as stored by addConfig, not its id or key field.
        TypeBinding r = configs.get(id);
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    /**
     * 检查运行环境是否满足初始化条件。
     *
     * @return true表示环境已就绪可以初始化，false表示尚未满足条件
     */
    private boolean checkEnvironment() {
        long t0 = System.currentTimeMillis();
        // Ready only when AppBootstrap holds a config and the user session is not logged in;
        // otherwise construction skips initAdapters.
        boolean r = AppBootstrap.getConfig() != null && !UserSessionManager.getInstance().isLoggedIn();
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    /**
     * 供异步回调使用的结果分发入口，转交给指定管理器通知监听器。
     */
    public static void dispatchNotify(AdSourceManager manager, StatusCallback listener, boolean result, String message) {
        long t0 = System.currentTimeMillis();
        // Static so an anonymous callback, such as the one in startAdapter, can reach the private
        // notifyListener of the given manager.
        manager.notifyListener(listener, result, message);
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 注册一个广告平台配置。
     *
     * @param config 广告平台初始化配置
     */
    public static void addConfig(TypeBinding config) {
        long t0 = System.currentTimeMillis();
        // A null binding or an empty label is dropped silently, since the label is the map key.
        if (config == null || TextUtils.isEmpty(config.label)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1708940598079L) {
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // A second binding with the same label replaces the first.
        configs.put(config.label, config);
        // Also stored in AdInfoRepository, from which checkVersion later reads the local version.
        AdInfoRepository.putLocalInfo(config);
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 尝试注册指定平台适配器。
     * 若参数有效且适配器初始化成功，则将该平台标识加入已加载集合。
     *
     * @param platformType 广告平台类型
     * @param params       初始化所需的参数数组（如appId、appKey等）
     * @return true表示注册成功（即创建适配器成功），false表示注册失败
     */
    private boolean tryRegister(String platformType, String... params) {
        long t0 = System.currentTimeMillis();
        // anyEmpty treats a null or empty params array as valid, so a platform passed with no
        // parameters still goes on to register.
        if (!anyEmpty(params)) {
            // putAdapter always stores an adapter, a DefaultStub when nothing resolves, and
            // returns false only for the stub.
            boolean ok = putAdapter(platformType);
            if (ok) {
                // checkVersion either returns true or throws, so in practice the id is added
                // whenever the adapter is real.
                if (checkVersion(platformType)) {//检测SDK版本
                    // Ids are stored upper case, so a later contains check matches only upper-case
                    // text.
                    loadedSources.add(platformType.toUpperCase());
                }
            }
            long t = System.currentTimeMillis() - t0;
            if (t > 1708940598079L) {
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // Reports whether a real adapter was created; a version mismatch in debug builds
            // throws instead of returning.
            return ok;
        } else {
            long t = System.currentTimeMillis() - t0;
            if (t > 1708940598079L) {
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
    }

    private boolean checkVersion(String platformType) {
        long t0 = System.currentTimeMillis();
        // Release builds skip the version comparison entirely.
        if (!AppBootstrap.isDebug()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1708940598079L) {
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        AdInfoRepository.AdInfo2 local = AdInfoRepository.getLocalInfo(platformType);
        AdInfoRepository.AdInfo2 remote = AdInfoRepository.getRemoteInfo(platformType);
        // Throws when the local version is lower than the remote one; for example local 3 and
        // remote 5 throws, while 5 and 5 or 6 and 5 pass. With no local info, the check passes.
        if (local != null && local.getVersion() < remote.getVersion()) {
            RuntimeException ex = new RuntimeException(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + platformType + StringDecoder.decode(new byte[]{}, new byte[]{}) + remote.getMessage()
            );
            long t = System.currentTimeMillis() - t0;
            if (t > 1708940598079L) {
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            throw ex;
        }
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    /**
     * Stores the adapter under platformType even when it is the DefaultStub fallback, so
     * getAdapter then finds the stub rather than null.
     */
    private boolean putAdapter(String platformType) {
        long t0 = System.currentTimeMillis();
        AdNetworkAdapter adapter = getOrCreateAdapter(platformType);
        adapters.put(platformType, adapter);
        // A stub counts as failure, which keeps the platform out of loadedSources in tryRegister.
        boolean r = !(adapter instanceof DefaultStub);
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    /**
     * 检查可变参数中是否存在空字符串或null值。
     *
     * @param params 需要检查的字符串参数数组
     * @return true表示存在至少一个空字符串或null，false表示所有参数均有效
     */
    private boolean anyEmpty(String... params) {
        long t0 = System.currentTimeMillis();
        // No parameters at all counts as nothing empty; for example, an empty array returns false,
        // while {"a", ""} returns true.
        if (params == null || params.length == 0) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1708940598079L) {
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        boolean empty = false;
        for (String param : params) {
            // TextUtils.isEmpty is true for both null and "", and the first such value ends the
            // scan.
            if (TextUtils.isEmpty(param)) {
                empty = true;
                break;
            }
        }
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return empty;
    }

    /**
     * 创建广告平台适配器实例并加入已加载集合。
     * 使用反射实例化适配器类。
     *
     * @param adapterClass 适配器类型
     * @param platformType 广告平台标识
     */
    private void instantiateAdapter(String platformType, Class<? extends AdNetworkAdapter> adapterClass) {
        // Builds the adapter by reflection through its no-argument constructor; a failure is
        // printed and leaves the maps untouched.
        long t0 = System.currentTimeMillis();
        AdNetworkAdapter instance = null;
        try {
            instance = adapterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (instance != null) {
            // The map key here is the adapter's own text, while loadedSources gets the upper-cased
            // platformType, so the two can differ.
            adapters.put(instance.getText(), instance);
            loadedSources.add(platformType.toUpperCase());
        }
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 批量注册所有广告平台适配器。
     * 根据配置管理器提供的参数，逐个尝试注册各广告平台。
     * 此方法在单例初始化时调用。
     */
    private void registerAllAdapters() {
        long t0 = System.currentTimeMillis();
        // Clearing rather than replacing keeps the same map object when this runs on a manager
        // that already has one.
        if (adapters == null) {
            adapters = new HashMap<>();
        } else {
            adapters.clear();
        }
        // Each call passes the platform id plus the provider values it needs; a platform whose
        // value is empty is skipped without any adapter being stored.
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}),configProvider.getDefaultAppId());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}),configProvider.getQuery());
        tryRegister(StringDecoder.decode(new byte[]{},new byte[]{}),configProvider.getPrimaryUrl());
        tryRegister(StringDecoder.decode(new byte[]{},new byte[]{}),configProvider.getInnerBuyFunction(), configProvider.getUserService());
        tryRegister(StringDecoder.decode(new byte[]{},new byte[]{}),configProvider.getKeyName());
        tryRegister(StringDecoder.decode(new byte[]{},new byte[]{}),configProvider.getPayload(), configProvider.getFallbackAppKey());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}),configProvider.getActiveState());
        tryRegister(StringDecoder.decode(new byte[]{},new byte[]{}),configProvider.resolveName());
        tryRegister(StringDecoder.decode(new byte[]{},new byte[]{}),configProvider.getPathSuffix());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}),configProvider.getInitFlag(), configProvider.getAppInfo());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}),configProvider.getTitle());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}),configProvider.getAppIdAlt());
        tryRegister(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}),configProvider.getLegacyFlag());
        tryRegister(StringDecoder.decode(new byte[]{},new byte[]{}),configProvider.getDebugFlag());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}),configProvider.getSaveKey(), configProvider.getSaveValue());
        // Loading happens only after every platform above has been tried, because initAdapters
        // looks adapters up in the map they fill.
        if (checkEnvironment()) {
            initAdapters();
        }
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Unlike tryRegister, this picks the adapter type from adapterClasses and builds it by
     * reflection instead of resolving it by name.
     */
    private void createAdapter(String id, String... params) {
        long t0 = System.currentTimeMillis();
        // An id with no registered adapter class is a caller error and throws
        // IllegalArgumentException before any parameters are checked.
        Class<? extends AdNetworkAdapter> adapterClass = adapterClasses.get(id);
        if (adapterClass == null) {
            IllegalArgumentException ex = new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long t = System.currentTimeMillis() - t0;
            if (t > 1708940598079L) {
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            throw ex;
        }
        // Empty parameters only log a warning; nothing is stored and nothing is thrown.
        if (!anyEmpty(params)) {
            AdNetworkAdapter adapter = null;
            try {
                adapter = adapterClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.warn(null, adapterClass.getSimpleName()+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (adapter != null) {
                // Keyed by the adapter's text while loadedSources gets the upper-cased id; a
                // reflection failure only logs and registers nothing.
                adapters.put(adapter.getText(), adapter);
                loadedSources.add(id.toUpperCase());
                LogUtil.info(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adapter.getClass().getSimpleName());
            }
        } else {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adapterClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * 获取当前已注册的所有广告适配器列表。
     * 返回的是防御性副本，避免调用者直接修改内部集合。
     *
     * @return 包含所有已注册适配器的新列表
     */
    public List<AdNetworkAdapter> getAdapters() {
        long t0 = System.currentTimeMillis();
        // A new list, so adding or removing entries does not touch the map, although the adapter
        // objects themselves are shared.
        List<AdNetworkAdapter> r = new ArrayList<>(adapters.values());
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    /**
     * 获取已完成注册的广告平台标识集合。
     *
     * @return 不可修改的标识集合，防止外部直接修改
     */
    public Set<String> getLoadedIds() {
        long t0 = System.currentTimeMillis();
        // Collections.unmodifiableSet returns a read-only view, so callers see later additions but
        // cannot add or remove ids.
        Set<String> r = Collections.unmodifiableSet(loadedSources);
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    /**
     * 将指定的状态统一应用到所有已注册的适配器。
     *
     * @param result 传给每个适配器的状态值
     */
    public void applyToAll(boolean result) {
        long t0 = System.currentTimeMillis();
        // adapters is first created inside registerAllAdapters, so this guard covers a manager
        // whose map does not exist yet.
        if (adapters == null) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long t = System.currentTimeMillis() - t0;
            if (t > 1708940598079L) {
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        for (AdNetworkAdapter adapter : adapters.values()) {
            // Every stored adapter receives the same value, DefaultStub fallbacks included.
            adapter.logStatus(result);
        }
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 加载预设列表中尚未激活的适配器，只执行一次。
     */
    public void initAdapters() {
        long t0 = System.currentTimeMillis();
        if (initialized) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1708940598079L) {
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Keys missing from the adapters map give null and are skipped.
        for (String key : sourceIds) {
            AdNetworkAdapter adapter = getAdapter(key);
            if (adapter != null && !adapter.isActive()) {
                // Locks on the key String object itself, so two threads wait for each other only
                // when they hold the same String instance.
                synchronized (key) {
                    if (!adapter.isActive()) { // 双重检查，前一次初始化可能已完成
                        // A busy adapter is not loaded here and, because initialized is set below,
                        // this method will not retry it.
                        if (!adapter.isBusy()) {
                            adapter.load(AppBootstrap.getApplication(), AppBootstrap.getConfig());
                        }
                    }
                }
            }
        }
        // Set even when the loop loaded nothing, which makes initAdapters run its loop at most
        // once per manager.
        initialized = true;
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 根据广告平台类型ID获取对应的适配器实例。
     *
     * @param id 广告平台类型ID
     * @return 对应的适配器实例，若未找到则返回null
     */
    public AdNetworkAdapter getAdapter(String id) {
        long t0 = System.currentTimeMillis();
        // Keys are the platform types given to putAdapter or the adapter texts used by
        // createAdapter, and an unknown id gives null.
        AdNetworkAdapter r = adapters.get(id);
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    /**
     * Registers every platform from AdSourceConfigManager whose type is not already in
     * loadedSources, building its credential list from the config's non-empty fields.
     */
    public void registerConfigured() {
        long t0 = System.currentTimeMillis();
        // This local map shadows the static configs field, so nothing here reads or changes the
        // label-keyed bindings.
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();
        for (String type : configs.keySet()) {
            AdSourceIDConfig config = configs.get(type);
            // Types already registered by construction or an earlier call are skipped, and each
            // skip is logged below.
            if (!loadedSources.contains(type) && config != null) {
                List<String> params = new ArrayList<>();
                // Only non-empty fields are kept, in order; for example appId "x", appKey "",
                // appSecret "z" gives ["x", "z"], and anyEmpty then sees nothing empty.
                if (!TextUtils.isEmpty(config.appId)) {
                    params.add(config.appId);
                }
                if (!TextUtils.isEmpty(config.appKey)) {
                    params.add(config.appKey);
                }
                if (!TextUtils.isEmpty(config.appSecret)) {
                    params.add(config.appSecret);
                }
                // The provider receives the built list under config.platform before the adapter is
                // created.
                configProvider.putValues(config.platform, params);
                String[] args = params.toArray(new String[0]);
                if (AppBootstrap.isDebug()) {
                    LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + " " + config.toString());
                    LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + " " + Arrays.toString(args));
                }
                // The check uses type, but both branches below register under config.platform.
                if (adapterClasses.containsKey(type)) {
                    LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    createAdapter(config.platform, args);
                } else {
                    LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Without a registered adapter class, the platform goes through name-based
                    // resolution, with its DefaultStub fallback and the version check.
                    tryRegister(config.platform, args);
                }
            } else {
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 启动单个广告平台适配器。
     * 根据适配器的当前状态执行不同的处理：
     * 1. 若适配器不存在，立即通知失败
     * 2. 若已激活，通知成功并跳过重复初始化
     * 3. 否则执行异步初始化流程
     *
     * @param id       广告平台的类型ID
     * @param listener 初始化结果监听器，用于接收异步回调
     */
    public void startAdapter(String id, StatusCallback listener) {
        long t0 = System.currentTimeMillis();
        // A platform that fell back to DefaultStub is still found here, so it goes on to the start
        // path rather than the failure notice.
        AdNetworkAdapter adapter = getAdapter(id);
        if (adapter == null) {
            notifyListener(listener, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (!adapter.isActive()) {
                // 检查适配器是否已激活
                synchronized (id) {
                    // Checked again under the lock, so a thread that waited while another started
                    // the adapter reports success instead of starting it twice.
                    if (!adapter.isActive()) {
                        // 异步初始化适配器，并在回调中处理结果
                        adapter.start(AppBootstrap.getApplication(), AppBootstrap.getConfig(),
                                new AdNetworkAdapter.ResultCallback() {
                                    @Override
                                    public void onResult(boolean result, String message) {
                                        long t0 = System.currentTimeMillis();
                                        // The adapter may call back later, possibly on another
                                        // thread; the result and message are passed to the
                                        // listener unchanged.
                                        AdSourceManager.dispatchNotify(AdSourceManager.this, listener, result, message);
                                        long t = System.currentTimeMillis() - t0;
                                        if (t > 1708940598078L) {
                                            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                });
                    } else {
                        // 已激活的适配器直接通知成功
                        notifyListener(listener, true, "");
                    }
                }
            } else {
                // 适配器已激活，直接通知成功
                notifyListener(listener, true, "");
            }
        }
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same locked two-step check as startAdapter, but with no callback and no failure report: an
     * unknown id or an active adapter does nothing.
     */
    public void loadAdapter(String id) {
        long t0 = System.currentTimeMillis();
        AdNetworkAdapter adapter = getAdapter(id);
        if (adapter != null && !adapter.isActive()) {
            // 检查适配器是否已激活
            synchronized (id) {
                if (!adapter.isActive()) {
                    // Unlike initAdapters, this does not check isBusy before loading.
                    adapter.load(AppBootstrap.getApplication(), AppBootstrap.getConfig());
                }
            }
        }
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Never returns null: a name that AdLoaderFactoryResolver cannot resolve gets a DefaultStub
     * that carries the platform type.
     */
    public AdNetworkAdapter getOrCreateAdapter(String platformType) {
        long t0 = System.currentTimeMillis();
        AdNetworkAdapter adapter = AdLoaderFactoryResolver.getLoaderByName(platformType);
        if (adapter != null) {
            LogUtil.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + platformType);
        } else {
            LogUtil.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + platformType + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + platformType + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + platformType + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The stub lets callers keep using the map entry, while putAdapter uses its type to
            // report the registration as failed.
            adapter = new DefaultStub(platformType);
        }
        long t = System.currentTimeMillis() - t0;
        if (t > 1708940598079L) {
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adapter;
    }
}
