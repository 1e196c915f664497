/*
 * Loads ads in advance for the ad platforms that a server reports as at risk, but only when the
 * current eCPM reaches a risk threshold. loadAds checks the shared loading flag and the threshold,
 * then fetchAbnormalParams posts a request and passes the parsed platform list, or null, to an
 * observer. The observer keys that list by lower-case platform name and runs filterAds over the
 * loader sets of four factories, collecting the matches into one map keyed by strategy key.
 * loadAll then loads each entry that canLoad accepts, through loadSingle. The loading flag is set
 * before the fetch and cleared on each exit path of loadAds and its observer.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.yao.guang.adcore.ad.data.AbnormalParamResp;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 加载异常模式广告数据
 */
public class AdLoadManager {

    /**
     * True from the moment loadAds passes its guard until the threshold check rejects or the fetch
     * observer finishes. Calls made in that window return early. Every path that returns after the
     * flag is set must clear it, or later calls are blocked for the life of the process.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 获取异常广告源数据
     * 成功或失败都会回调 observer
     */
    private static void fetchAbnormalParams(Observer<List<AbnormalParamResp.AbnormalParam>> livePlatformsObserver) {
        // The start and end timestamps in each method only feed a println guarded by a fixed
        // bound.
        long func_fetchAbnormalParams_start_time = System.currentTimeMillis();
        // The first part of the token depends on the registered ApplicationContextKey mode: one
        // decoded string is used for mode 0 and another for any other mode. Two more decoded
        // strings are passed with it.
        String ABNORMAL_URL = DeviceInfoHelper.makeToken(ModuleRegistry.getRegistered(ApplicationContextKey.class).getMode() == 0
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Volley-style request whose two listeners both end by calling the observer, so loadAds
        // gets exactly one answer whether the request succeeds or fails.
        JsonApiRequest jsonApiRequest = (JsonApiRequest) JsonApiRequest.newBuilder(AppBootstrap.getApplication())
                .url(ABNORMAL_URL)
                .successListener(response -> {
                    long func_fetchAbnormalParams_onSuccess_start_time = System.currentTimeMillis();
                    // Stays null when the response is null or fastjson parses it to null. The
                    // observer then gets null, which loadAds handles the same way as an error or
                    // an empty list.
                    List<AbnormalParamResp.AbnormalParam> result = null;
                    if (response != null) {
                        if (AppBootstrap.isDebug()) {
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        }
                        // The response is parsed from its toString form, and only the
                        // risk-platform list is kept from the result.
                        AbnormalParamResp abnormalParamResp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (abnormalParamResp != null) {
                            result = abnormalParamResp.getRiskPlatforms();
                        }
                    }
                    // The observer is null-checked, so a caller that wants no answer can pass
                    // null.
                    if (livePlatformsObserver != null) {
                        livePlatformsObserver.onChanged(result);
                    }
                    long func_fetchAbnormalParams_onSuccess_end_time = System.currentTimeMillis();
                    if ((func_fetchAbnormalParams_onSuccess_end_time - func_fetchAbnormalParams_onSuccess_start_time) > 1708940598041L) {
                        System.out.println((func_fetchAbnormalParams_onSuccess_end_time - func_fetchAbnormalParams_onSuccess_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                    }
                })
                .errorListener(error -> {
                    long func_fetchAbnormalParams_onError_start_time = System.currentTimeMillis();
                    if (livePlatformsObserver != null) {
                        // Passing null on error makes loadAds take its "no data" branch, which
                        // clears the loading flag.
                        livePlatformsObserver.onChanged(null);
                    }
                    long func_fetchAbnormalParams_onError_end_time = System.currentTimeMillis();
                    if ((func_fetchAbnormalParams_onError_end_time - func_fetchAbnormalParams_onError_start_time) > 1708940598041L) {
                        System.out.println((func_fetchAbnormalParams_onError_end_time - func_fetchAbnormalParams_onError_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                    }
                })
                .method(1)
                .retryPolicy(new DefaultRetryPolicy(15 * 1000, 3, 1f))
                .build();

        // loadAds returns after this call, and the observer may run later, which is why the
        // loading flag is cleared inside the observer and not here.
        jsonApiRequest.execute();
        long func_fetchAbnormalParams_end_time = System.currentTimeMillis();
        if ((func_fetchAbnormalParams_end_time - func_fetchAbnormalParams_start_time) > 1708940598040L) {
            System.out.println((func_fetchAbnormalParams_end_time - func_fetchAbnormalParams_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * @param singleEcpmThreshold 当前 ECPM，低于风险阈值时不处理
     */
    public static void loadAds(Context context, double singleEcpmThreshold) {
        long func_loadAds_start_time = System.currentTimeMillis();
        // A call made while a previous load is still running is logged and dropped, and the flag
        // is left as it is.
        if (loading.get()) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long func_loadAds_end_time = System.currentTimeMillis();
            if ((func_loadAds_end_time - func_loadAds_start_time) > 1708940598040L) {
                System.out.println((func_loadAds_end_time - func_loadAds_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            return;
        }
        loading.set(true);
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 异常风险拦截阈值
        // 如果当前ECPM阈值 低于 风险阈值，就不走后续逻辑
        // 从配置获取风险阈值，默认 500
        GlobalAdConfig.RiskEcpmConfig riskEcpmConfig = AdConfigManager.getInstance().getSourceInfo();
        // Falls back to 500 when the config has no risk eCPM entry. When an entry exists, its
        // value is used as it stands, including zero.
        double riskEcpm = 500.0;
        if (riskEcpmConfig != null) {
            riskEcpm = riskEcpmConfig.riskEcpm;;
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
        }
        // The comparison is strict. With a risk value of 500, an input of 300 returns here without
        // any network call, while 500 or 600 goes on to the fetch.
        if (singleEcpmThreshold < riskEcpm) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + singleEcpmThreshold + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
            // Clearing the flag here is required because no fetch was started, so no observer
            // would ever clear it.
            loading.set(false);
            long func_loadAds_end_time = System.currentTimeMillis();
            if ((func_loadAds_end_time - func_loadAds_start_time) > 1708940598040L) {
                System.out.println((func_loadAds_end_time - func_loadAds_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            return ;
        }

        fetchAbnormalParams(data -> {
            long func_loadAds_Observer_start_time = System.currentTimeMillis();
            // A null list (from an error or an unparsable response) and an empty list both end the
            // run here without loading anything.
            if (data == null || data.size() < 1) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loading.set(false);
                long func_loadAds_Observer_end_time = System.currentTimeMillis();
                if ((func_loadAds_Observer_end_time - func_loadAds_Observer_start_time) > 1708940598041L) {
                    System.out.println((func_loadAds_Observer_end_time - func_loadAds_Observer_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }
                return;
            }
            // If two entries share a platform name apart from case, the later one in the list
            // replaces the earlier one.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> dataMap = buildPlatformMap(data);
            if (AppBootstrap.isDebug()) {
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(dataMap));
            }

            // One output map is shared by all four filterAds calls. A strategy key found by a
            // later factory replaces the loader an earlier factory stored under that key.
            ArrayMap<String, AdLoader> readyToLoadMap = new ArrayMap<>();

            // The four calls run in a fixed order, and it matters: the bundle factory's matches,
            // added last, win on duplicate keys. Each call passes its own decoded tag, which is
            // used only in log lines.
            filterAds(AbstractLoaderManager.getValueFactory().getAllLoaderSets(), dataMap, readyToLoadMap, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            filterAds(AbstractLoaderManager.getRequestFactory().getAllSets(), dataMap, readyToLoadMap, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            filterAds(AbstractLoaderManager.getDefaultFactory().getAllLoaderSets(), dataMap, readyToLoadMap, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            filterAds(AbstractLoaderManager.getBundleFactory().getAllSets(), dataMap, readyToLoadMap, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            // Loading happens synchronously in this observer, so the flag is cleared only after
            // every candidate has been checked and started.
            loadAll(context, readyToLoadMap);
            loading.set(false);
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long func_loadAds_Observer_end_time = System.currentTimeMillis();
            if ((func_loadAds_Observer_end_time - func_loadAds_Observer_start_time) > 1708940598041L) {
                System.out.println((func_loadAds_Observer_end_time - func_loadAds_Observer_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
        });

        long func_loadAds_end_time = System.currentTimeMillis();
        if ((func_loadAds_end_time - func_loadAds_start_time) > 1708940598040L) {
            System.out.println((func_loadAds_end_time - func_loadAds_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }


    /**
     * 筛选广告
     * 认为的筛选失败，只打印日志，
     *
     * @param data      工厂中可用的广告源
     * @param dataMap   远程获取的异常广告源
     * @param outputMap 返回结果
     * @param tag       日志标签
     */
    private static void filterAds(Collection<? extends SortedSet<LoaderEntry>> data,
                                  ArrayMap<String, AbnormalParamResp.AbnormalParam> dataMap,
                                  ArrayMap<String, AdLoader> outputMap,
                                  String tag) {
        long func_filterAds_start_time = System.currentTimeMillis();
        // With no sets, only a log line is written and outputMap is left as the earlier calls
        // filled it.
        if (data == null || data.isEmpty()) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long func_filterAds_end_time = System.currentTimeMillis();
            if ((func_filterAds_end_time - func_filterAds_start_time) > 1708940598040L) {
                System.out.println((func_filterAds_end_time - func_filterAds_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            return;
        }

        // Null sets, null entries and entries without a loader are skipped quietly, without any
        // log line.
        for (SortedSet<LoaderEntry> dataSets : data) {
            if (dataSets == null) {
                continue;
            }
            for (LoaderEntry loaderEntry : dataSets) {
                if (loaderEntry == null) {
                    continue;
                }
                AdLoader adLoader = loaderEntry.loader;
                if (adLoader == null) {
                    continue;
                }
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.toString());
                // A loader with no ad source uses a decoded fallback name, which then has to match
                // a platform key like any other name.
                String platform = adLoader.getAdSource() != null ? adLoader.getAdSource().getSourceName() : StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                // The platform name is lower-cased to match the keys built by buildPlatformMap, so
                // the comparison ignores case.
                if (!dataMap.containsKey(platform.toLowerCase())) {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + dataMap.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam abnormalParam = dataMap.get(platform.toLowerCase());
                if (abnormalParam == null) {
                    continue;
                }

                // 判断投放广告位
                if (!abnormalParam.getAdIds().contains(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})) && !abnormalParam.getAdIds().contains(adLoader.getSourceAdId())) {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceAdId());
                    continue;
                }

                // 判断投放场景，-99 表示全部
                List<Integer> adPosTypes = abnormalParam.getAdPosTypes();
                // For example, a list of [-99] passes every loader, while [2, 3] passes a loader
                // of position type 3 and rejects one of type 5.
                if (!adPosTypes.contains(-99) && !adPosTypes.contains(adLoader.getAdPosType())) {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPosType());
                    continue;
                }

                // 广告源 ECPM 须高于风险 ECPM
                double ecpm = abnormalParam.getEcpm();
                // The risk value must be strictly below the loader's eCPM. With a risk value of
                // 100, a loader at 100 is skipped and a loader at 120 is kept.
                if (ecpm >= adLoader.getEcpm()) {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + abnormalParam.getEcpm());
                    continue;
                }

                // 未包含竞价时跳过竞价广告源
                if (!abnormalParam.isIncludeBid() && (adLoader.isBidding() || adLoader.isServerBid())) {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                String strategyKey;
                // An empty strategy key falls back to the position ID. Loaders that share the
                // resulting key overwrite one another in outputMap.
                if (TextUtils.isEmpty(adLoader.getStrategyKey())) {
                    strategyKey = adLoader.getPositionId();
                } else {
                    strategyKey = adLoader.getStrategyKey();
                }
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyKey);
                // The loader is enabled as soon as it passes the filters, even if canLoad later
                // rejects it.
                adLoader.setEnabled(true);

                outputMap.put(strategyKey, adLoader);
            }
        }
        long func_filterAds_end_time = System.currentTimeMillis();
        if ((func_filterAds_end_time - func_filterAds_start_time) > 1708940598041L) {
            System.out.println((func_filterAds_end_time - func_filterAds_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 通过AdController能否加载广告
     */
    private static boolean canLoad(AdLoader adLoader) {
        long func_canLoad_start_time = System.currentTimeMillis();
        // Checks run in a fixed order. The first reason that applies returns false after a log
        // line, and true comes only when every check passes.
        if (adLoader == null || adLoader.getAdController() == null) {
            long func_canLoad_end_time = System.currentTimeMillis();
            if ((func_canLoad_end_time - func_canLoad_start_time) > 1708940598041L) {
                System.out.println((func_canLoad_end_time - func_canLoad_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            return false;
        }
        AdPositionController adController2 = adLoader.getAdController();
        // Any of the three controller states (flag one, flag 8 or paused) blocks loading.
        if (adController2.isFlagOne()) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long func_canLoad_end_time = System.currentTimeMillis();
            if ((func_canLoad_end_time - func_canLoad_start_time) > 1708940598041L) {
                System.out.println((func_canLoad_end_time - func_canLoad_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            return false;
        }
        else if (adController2.isFlag8Set()) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long func_canLoad_end_time = System.currentTimeMillis();
            if ((func_canLoad_end_time - func_canLoad_start_time) > 1708940598041L) {
                System.out.println((func_canLoad_end_time - func_canLoad_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            return false;
        } else if (adController2.isPaused()) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long func_canLoad_end_time = System.currentTimeMillis();
            if ((func_canLoad_end_time - func_canLoad_start_time) > 1708940598041L) {
                System.out.println((func_canLoad_end_time - func_canLoad_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            return false;
        }

        // 缓存中已存在对应广告源时不加载
        if (AbstractLoaderManager.getValueFactory().loadAd(adController2.getPlacementId2()) != null) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long func_canLoad_end_time = System.currentTimeMillis();
            if ((func_canLoad_end_time - func_canLoad_start_time) > 1708940598041L) {
                System.out.println((func_canLoad_end_time - func_canLoad_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            return false;
        }

        // The request-factory lookup is bypassed when the ad slot is hidden. A hidden slot can
        // still load even if that factory holds a loader for this index, while a visible slot
        // cannot.
        if (!(adController2.getAdSlot() != null && adController2.getAdSlot().isHidden())
                && AbstractLoaderManager.getRequestFactory().getAdLoader(adController2.getIndex(), true) != null) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long func_canLoad_end_time = System.currentTimeMillis();
            if ((func_canLoad_end_time - func_canLoad_start_time) > 1708940598041L) {
                System.out.println((func_canLoad_end_time - func_canLoad_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            return false;
        }

        // The default factory is queried with the controller's count text, slot ID and ad unit ID.
        // Any non-null result blocks loading.
        if (AbstractLoaderManager.getDefaultFactory()
                .buildLoaderWithFlag(adController2.getCountText(),
                        adController2.getSlotId(),
                        adController2.getAdUnitId(),
                        true) != null) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long func_canLoad_end_time = System.currentTimeMillis();
            if ((func_canLoad_end_time - func_canLoad_start_time) > 1708940598041L) {
                System.out.println((func_canLoad_end_time - func_canLoad_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            return false;
        }

        // The last check looks up the bundle factory by the controller's timestamp text.
        if (AbstractLoaderManager.getBundleFactory().getLoader(adController2.getTimestampText()) != null) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long func_canLoad_end_time = System.currentTimeMillis();
            if ((func_canLoad_end_time - func_canLoad_start_time) > 1708940598041L) {
                System.out.println((func_canLoad_end_time - func_canLoad_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            return false;
        }
        long func_canLoad_end_time = System.currentTimeMillis();
        if ((func_canLoad_end_time - func_canLoad_start_time) > 1708940598041L) {
            System.out.println((func_canLoad_end_time - func_canLoad_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
        return true;
    }

    /**
     * 加载单个广告源
     */
    private static void loadSingle(Context context, AdLoader adLoader) {
        long func_loadSingle_start_time = System.currentTimeMillis();
        // A null context or loader makes this a no-op.
        if (context != null && adLoader != null) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A new controller is built from the loader's position ID, not taken from the loader
            // itself, and resetAndLoad starts the load on it.
            AdPositionId adType = new AdPositionId(adLoader.getPositionId());
            AdPositionController adController = new AdPositionController(context, adType);
            adController.resetAndLoad();
            long func_loadSingle_end_time = System.currentTimeMillis();
            if ((func_loadSingle_end_time - func_loadSingle_start_time) > 1708940598041L) {
                System.out.println((func_loadSingle_end_time - func_loadSingle_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            return;
        }
        long func_loadSingle_end_time = System.currentTimeMillis();
        if ((func_loadSingle_end_time - func_loadSingle_start_time) > 1708940598041L) {
            System.out.println((func_loadSingle_end_time - func_loadSingle_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 加载可用广告源
     */
    private static void loadAll(Context context, ArrayMap<String, AdLoader> adLoaderHashMap) {
        long func_loadAll_start_time = System.currentTimeMillis();
        if (adLoaderHashMap != null && !adLoaderHashMap.isEmpty()) {
            // Each strategy key leads to at most one load. Null values are skipped, and each
            // loader still has to pass canLoad first.
            Iterator<String> iterator = adLoaderHashMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                AdLoader adLoader = adLoaderHashMap.get(key);
                if (adLoader == null) {
                    continue;
                }
                if (canLoad(adLoader)) {
                    loadSingle(context, adLoader);
                }
            }
            long func_loadAll_end_time = System.currentTimeMillis();
            if ((func_loadAll_end_time - func_loadAll_start_time) > 1708940598041L) {
                System.out.println((func_loadAll_end_time - func_loadAll_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            return;
        }
        long func_loadAll_end_time = System.currentTimeMillis();
        if ((func_loadAll_end_time - func_loadAll_start_time) > 1708940598041L) {
            System.out.println((func_loadAll_end_time - func_loadAll_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
    }

    /**
     * 按平台名（小写）建立映射
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(List<AbnormalParamResp.AbnormalParam> listData) {
        long func_buildPlatformMap_start_time = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> dataMap = new ArrayMap<>();
        // The caller has already ruled out a null or empty list. Keys are lower-cased so that
        // filterAds can match source names regardless of case.
        for (AbnormalParamResp.AbnormalParam abnormalParam : listData) {
            dataMap.put(abnormalParam.getPlatform().toLowerCase(), abnormalParam);
        }
        long func_buildPlatformMap_end_time = System.currentTimeMillis();
        if ((func_buildPlatformMap_end_time - func_buildPlatformMap_start_time) > 1708940598040L) {
            System.out.println((func_buildPlatformMap_end_time - func_buildPlatformMap_start_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        }
        return dataMap;
    }

}
