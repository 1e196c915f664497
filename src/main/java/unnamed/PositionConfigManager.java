package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that requests ad position settings, preload settings, product-to-position mappings and
 * high-eCPM pool settings through ConfigApi, and hands each result to the caller's callback. For
 * position settings it can swap in a saved copy for the same URL, both when the server asks for it
 * and when the request fails. Before delivery it copies position-level fields down into every
 * item.
 */
public class PositionConfigManager {
    private static final String PRESET_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built manager.
     */
    private static volatile PositionConfigManager instance;

    /**
     * Holds the application context rather than the caller's, so the singleton does not keep a
     * shorter-lived context alive.
     */
    private final Context appContext;
    /**
     * Every public load method sends its request through this object and receives the result in
     * the lambdas it passes.
     */
    private final ConfigApi configApi;
    private final BottomAdPoolLoader configTracker;

    private PositionConfigManager(Context context) {
        appContext = context.getApplicationContext();
        configApi = new ConfigApi(appContext);
        configTracker = new BottomAdPoolLoader();
    }

    /**
     * Success path of loadPositionConfig. It marks the URL, then picks between the fresh bean and
     * a saved one. If the fresh bean is non-null and sets usePreStg, a config saved earlier for
     * the same URL replaces it and is tagged with a reason. Otherwise the fresh bean is used. The
     * chosen bean goes through dispatchConfig, whose listener stores it and then forwards it to
     * the caller.
     */
    private void fetchPositionConfig(BidInfo info, PositionConfigBean pcb) {
        long startTime = System.currentTimeMillis();
        AdConfigCacheManager.addMarkedId(info.getUrl());
        PositionConfigBean cachedConfig = null;
        if (pcb != null) {
            // Marks the server bean as not coming from the local cache; handleLoadError sets the
            // opposite flag on its fallback copy.
            pcb.setLocalCacheConfig(false);
            if (pcb.isUsePreStg()) {
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getUrl());
                // The saved config is keyed by the request URL, the same key used by
                // savePositionConfig below.
                cachedConfig = AdConfigCacheManager.loadPositionConfig(info.getUrl());
                if (cachedConfig != null) {
                    if (AppBootstrap.isDebug()) {
                        LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(cachedConfig));
                    }
                    cachedConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // dispatchConfig calls this listener synchronously, so the storing and forwarding below
        // finish before fetchPositionConfig returns. A null or empty config reaches onError with
        // code -1 instead of onConfigLoaded.
        dispatchConfig(info, new ConfigListener() {
            @Override
            public void onConfigLoaded(PositionConfigBean config) {
                long callbackStart = System.currentTimeMillis();
                if (config != null) {
                    // Passes only when the config neither asks for the previous strategy nor is a
                    // bid strategy whose request carried no prices. Only then is it written with
                    // savePositionConfig, the entry later read back by loadPositionConfig; any
                    // other config goes to cachePositionConfig.
                    if (isConfigAllowed(PositionConfigManager.this, info, config)) {
                        LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigCacheManager.savePositionConfig(info.getUrl(), config);
                    } else {
                        AdConfigCacheManager.cachePositionConfig(info.getUrl(), config);
                    }
                }

                // The caller's callback is optional; with none, the config is still stored but
                // nobody is told.
                if (info.getCallback() != null) {
                    info.getCallback().onConfigLoaded(config);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708940597874L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                long callbackStart = System.currentTimeMillis();
                if (info.getCallback() != null) {
                    info.getCallback().onError(errorCode, errorMsg);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708940597874L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, cachedConfig != null ? cachedConfig : pcb);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597875L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stamps every item with the parent position's identity and limits, so each item can be used
     * without its parent. prodId and posAdId overwrite the item's product and position ids; the
     * pool path passes null for prodId. The model's showLimit becomes the item's maxShowCount. A
     * null list is a no-op, but model must be non-null.
     */
    private void fillItemDefaults(String prodId, String posAdId, PositionConfigBean model, ArrayList<PositionConfigBean.PositionConfigItem> items) {
        long startTime = System.currentTimeMillis();
        if (items == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597874L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(model.getVAdPosId());
            item.setVadPosName(model.getVadPosName());

            item.setAdProductID(prodId);
            item.setAdPositionID(posAdId);

            item.setStgId(model.getStgId());
            item.setStgName(model.getStgName());
            item.setCrowdId(model.getCrowdId());
            item.setModuleId(model.getModuleId());
            item.setModuleName(model.getModuleName());
            item.setCpAdPosId(model.getCpAdPosId());
            item.setAdPosName(model.getAdPosName());
            item.setAdPositionType(model.getAdPositionType());
            item.setAdPositionTypeName(model.getAdPositionTypeName());
            item.setMaxShowCount(model.getShowLimit());
            item.setEcpmLimit(model.getEcpmLimit());
            item.setMuted(model.getMuted());
            item.setIp(model.getIp());
            item.setAutoStrategyId(model.getAutoStrategyId());
            item.setAutoStrategyType(model.getAutoStrategyType());
            item.setBidStrategyType(model.getBidStrategyType());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597874L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Common delivery step for fresh, saved and fallback configs. The algorithm-strategy switch is
     * flipped before the listener check, so it happens even when nobody listens. A null or empty
     * config gives onError(-1, …). Otherwise a missing ip is filled from the channel code. Then
     * both item lists are completed, with the request id as product id and the URL as position id,
     * before onConfigLoaded fires.
     */
    private void dispatchConfig(BidInfo info, ConfigListener listener, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        if (config != null && config.isAlgStrategy()) {
            SyncCounter.getInstance().syncEnabled();
        }
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597874L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (config == null || config.isEmpty()) {
            listener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597874L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Only an empty or null ip is replaced; a value the server sent is kept.
        if (TextUtils.isEmpty(config.getIp())) {
            config.setIp(AdConfigManager.getInstance().getChannelCode());
        }
        fillItemDefaults(info.getRequestId(), info.getUrl(), config, config.getAdConfig());
        fillItemDefaults(info.getRequestId(), info.getUrl(), config, config.getBidConfigs());

        listener.onConfigLoaded(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597874L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Maps a network error to a (code, message) pair. The default code is -1, with the error's
     * class name and message. A YGServerError keeps its own server code and gets a prefix. A
     * ParseError becomes -500 with every stack frame appended. A TimeoutError becomes 500 and its
     * message is replaced by a fixed text. For example, a timeout always yields code 500, whatever
     * its original message.
     */
    private Pair<Integer, String> buildErrorInfo(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        int errorCode = -1;
        String errorMsg = volleyError.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage();
        if (volleyError instanceof YGServerError) {
            errorCode = ((YGServerError) volleyError).getErrorCode();
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
        } else if (volleyError instanceof ParseError) {
            errorCode = -500;
            StringBuilder sb = new StringBuilder();
            StackTraceElement[] stackTraceElements = volleyError.getStackTrace();
            for (StackTraceElement ste : stackTraceElements) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ste.toString());
            }

            errorMsg = errorMsg + sb.toString();
        } else if (volleyError instanceof TimeoutError) {
            errorCode = 500;
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Pair<Integer, String> errorInfo = new Pair<>(errorCode, errorMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597874L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return errorInfo;
    }

    /**
     * Completes pool entries from the high-eCPM response. Each pool's id serves as both its cp and
     * v ad position id, and its name as the position name. Its items get a null product id and the
     * pool id as their position id. A null list is skipped.
     */
    private void fillPoolDefaults(List<? extends PositionConfigBean> pools) {
        long startTime = System.currentTimeMillis();
        if (pools != null) {
            for (PositionConfigBean pool : pools) {
                pool.setCpAdPosId(pool.getAdPoolId());
                pool.setVAdPosId(pool.getAdPoolId());
                pool.setAdPosName(pool.getAdPoolName());
                fillItemDefaults(null, pool.getAdPoolId(), pool, pool.getAdConfig());
                fillItemDefaults(null, pool.getAdPoolId(), pool, pool.getBidConfigs());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597874L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parses the raw JSON with fastjson and completes all four pool lists before delivery.
     * onSuccess is called even when parsing yields null, so the callback has to handle a null
     * bean.
     */
    private void parseHighEcpmConfig(RequestResultCallback<HighEcpmPositionConfigBean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmConfig = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (highEcpmConfig != null) {
            fillPoolDefaults(highEcpmConfig.poolConfigs);
            fillPoolDefaults(highEcpmConfig.errorPoolConfigs);
            fillPoolDefaults(highEcpmConfig.bottomAdPoolConfigs);
            fillPoolDefaults(highEcpmConfig.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(highEcpmConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597874L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static bridge that the anonymous listener in fetchPositionConfig uses to reach the private
     * check; the result is exactly checkStrategyUsable's.
     */
    public static boolean isConfigAllowed(PositionConfigManager positionConfigManager, BidInfo info, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        boolean allowed = positionConfigManager.checkStrategyUsable(info, config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597875L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return allowed;
    }

    /**
     * Returns false when the config should not be stored as the one to reuse. That is when
     * usePreStg is set, or when it is a bid strategy and the request's prices are null or empty.
     * For example, a bid strategy with an empty price list gives false, while a bid strategy with
     * one price and usePreStg off gives true. When both reasons hold, only the usePreStg reason is
     * logged.
     */
    private boolean checkStrategyUsable(BidInfo info, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        boolean bidStrategyMissingPrices = config.isBidStrategy() && (info.getPrices() == null || info.getPrices().size() == 0);
        boolean usePreStg = config.isUsePreStg();
        boolean shouldUseLocal = usePreStg || bidStrategyMissingPrices;

        if (LogUtil.isEnabled() && shouldUseLocal) {
            if (usePreStg) {
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (bidStrategyMissingPrices) {
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597874L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return !shouldUseLocal;
    }

    /**
     * Failure path of loadPositionConfig. When the request is not active with prices, the config
     * saved for the URL is tried as a fallback. A saved copy is flagged as local, given the mapped
     * error code and message as its reason, and delivered through dispatchConfig like a fresh
     * config. Without one, the caller gets onError with the mapped code and message.
     */
    private void handleLoadError(BidInfo info, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean localConfig = null;
        if (!info.isActiveWithPrices()) {
            localConfig = AdConfigCacheManager.loadPositionConfig(info.getUrl());
            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError);
        }
        if (localConfig != null) {
            localConfig.setLocalCacheConfig(true);
            Pair<Integer, String> errorInfo = buildErrorInfo(volleyError);
            localConfig.setUseLocalStgReason(String.valueOf(errorInfo.first) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.second);
            // The caller's callback serves directly as the listener here, so a fallback is stored
            // nowhere new. A null callback ends dispatchConfig after its strategy check, and an
            // empty saved config still reaches the caller as onError(-1).
            dispatchConfig(info, info.getCallback(), localConfig);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597875L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Pair<Integer, String> errorInfo = buildErrorInfo(volleyError);
        if (info.getCallback() != null) {
            info.getCallback().onError(errorInfo.first, errorInfo.second);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597875L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Lazily creates the shared manager with double-checked locking on the class. Only the first
     * caller's context is used; contexts passed later are ignored.
     */
    public static PositionConfigManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PositionConfigManager.class) {
                if (instance == null) {
                    instance = new PositionConfigManager(context);
                }
            }
        }
        PositionConfigManager manager = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Fetches the preload settings. A response that fastjson turns into null is reported through
     * onFailure, as is a network error. For a network error, the failure text is the error's
     * message, which may be null.
     */
    public void loadPreLoadConfig(RequestResultCallback<PreLoadBean> callback) {
        long startTime = System.currentTimeMillis();
        configApi.requestPreLoadConfig(response -> {
            long callbackStart = System.currentTimeMillis();
            PreLoadBean preLoadBean = JSON.parseObject(response.toString(), PreLoadBean.class);
            if (preLoadBean != null) {
                callback.onSuccess(preLoadBean);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708940597874L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708940597874L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            callback.onFailure(error.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708940597874L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the asynchronous position-config request for the given URL and request id and returns
     * at once. The result arrives later through fetchPositionConfig on success or handleLoadError
     * on failure, and both end in the BidInfo's callback.
     */
    public void loadPositionConfig(BidInfo loadParams) {
        long startTime = System.currentTimeMillis();
        configApi.requestPositionConfig(loadParams.getUrl(), loadParams.getRequestId(), config -> fetchPositionConfig(loadParams, config),
                error -> handleLoadError(loadParams, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the product-id to position-id mappings from one array field of the response. A
     * missing array and a network error both call onFailure with a null reason, so the caller
     * cannot tell them apart.
     */
    public void loadProdIdMappings(RequestResultCallback<List<AdProdID2PosAdIDBean>> callback) {
        long startTime = System.currentTimeMillis();
        configApi.requestProdIdMappings(response -> {
            long callbackStart = System.currentTimeMillis();
            JSONArray jsonArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jsonArray == null) {
                callback.onFailure(null);
            } else {
                // Each array element is parsed into a mapping bean by fastjson and the whole list
                // is passed on without further checks.
                List<AdProdID2PosAdIDBean> mappings = JSON.parseArray(jsonArray.toString(), AdProdID2PosAdIDBean.class);
                callback.onSuccess(mappings);
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708940597875L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            callback.onFailure(null);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708940597875L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the high-eCPM pool settings. Parsing and pool completion happen in
     * parseHighEcpmConfig; errors reach onFailure with the error's message.
     */
    public void loadHighEcpmConfig(RequestResultCallback<HighEcpmPositionConfigBean> callback) {
        long startTime = System.currentTimeMillis();
        configApi.requestHighEcpmConfig(response -> parseHighEcpmConfig(callback, response), error -> {
            long callbackStart = System.currentTimeMillis();
            callback.onFailure(error.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708940597874L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
