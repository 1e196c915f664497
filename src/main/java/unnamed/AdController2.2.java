package unnamed;
import android.content.Context;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdController2 {

    private static final int MAX_CACHE_SIZE = 512;
    private static final int BUFFER_SIZE_KB = 1024;
    private static final int MAX_RETRY_COUNT = 2;

    private final Map<String, CacheConfig> entryCache = new ConcurrentHashMap<>();
    private boolean fallbackEnabled = false;
    private long cacheDuration;

    @Deprecated
    public static final String DECODED_TAG = StringDecoder.decode(

            new byte[]{

            }, new byte[]{
    }
    );

    public static long DEFAULT_TIMEOUT_MS = 5000;
    // ===== 核心成员变量 =====
    private final String positionId;                                        // 广告位置ID
    private final String adKey;
    public String adKey2;
    private String logTag;                                              // 日志标签
    private final AdPositionManager adEventListener;
    private final AtomicBoolean loadInFlight;

    // ===== 上下文和配置对象 =====
    private Context context;                                            // Android上下文
    private RequestConfig adParams;
    private BottomAdPoolItemHolder adConfig2;
    private TextHolder2 adConfig;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdListener listener;
    private AdWaterfall adCallback;
    // ===== 广告加载器和配置 =====
    private AdLoader adLoader;
    private String adPositionTypeName;
    private int retryCount;

    // ===== 状态标志位 =====
    private boolean isShowing;
    private boolean hasReported;
    private long elapsedMillis;


    public static boolean setReported(AdController2 controller, boolean reported) {
        long start = System.currentTimeMillis();
        controller.hasReported = reported;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reported;
    }

    // ===== 内部工具方法 =====

    /**
     * 为加载器创建广告链并通知更新
     * @param loader 广告加载器
     */
    private void configureLoader(PositionConfigBean adConfig, AdLoader loader) {
        long start = System.currentTimeMillis();
        PageState state = new PageState();

        state.setPolicy(this);

        state.setTag(positionId);

        state.setCause(listener);

        state.setContext(context);

        state.setListener(adParams);

        state.setLabel(adConfig.getStgId());

        state.setCount(adConfig.getAdPositionType());

        int flag = (loader.getCacheType() == 0) ? 0 : 1;
        state.setHeight(flag);

        state.setKey(loader.getRequestKey());

        this.adCallback = AdChainLoader.create(state, loader);

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ) + loader.getSource().getName());

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ) + loader.getCacheType());

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ) + loader.getPositionId());

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ));

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ) + loader.getLoaderId());

        adEventListener.applyManualConfig(adConfig);

        adCallback.notifyChange();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 使用指定的key为加载器创建广告链，并按加载器所属控制器的状态补全统计信息
     * @param config 广告位配置
     * @param loader 广告加载器
     * @param key 请求key
     */
    private void configureLoaderWithKey(PositionConfigBean config, AdLoader loader, String key) {
        long start = System.currentTimeMillis();
        PageState state = new PageState();

        state.setPolicy(this);

        state.setTag(positionId);

        state.setCause(listener);

        state.setContext(context);

        state.setListener(adParams);

        state.setLabel(config.getStgId());

        state.setCount(config.getAdPositionType());

        state.setKey(key);

        int flag = (loader.getCacheType() == 0) ? 0 : 1;
        state.setHeight(flag);

        AdController2 controller = loader.getOwner();
        if (controller != null) {
            controller.isShowing = true;
            if (!controller.isActive() && !controller.isReused()) {
                if (config.isLocalCacheConfig()) {
                    loader.getStatInfo().setCacheSource(StringDecoder.decode(

                            new byte[]{

                            }, new byte[]{
                            }
                    ));
                } else {
                    loader.getStatInfo().setCacheSource(StringDecoder.decode(

                            new byte[]{

                            }, new byte[]{
                            }
                    ));
                }
            } else if (controller.isReused()) {
                loader.getStatInfo().setModuleId(config.getModuleId());
                loader.getStatInfo().setModuleName(config.getModuleName());
                loader.getStatInfo().setAdPosName(config.getAdPosName());
                loader.getStatInfo().setAdPositionType(config.getAdPositionType());
                loader.getStatInfo().setAdPositionTypeName(config.getAdPositionTypeName());
            }
        }

        this.adCallback = AdChainLoader.create(state, loader);
        this.isShowing = true;

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ) + loader.getSource().getName());

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ) + loader.getCacheType());

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ) + loader.getPositionId());

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ));

        appendLog(StringDecoder.decode(

                new byte[]{

                }, new byte[]{
        }
        ) + loader.getLoaderId());

        adEventListener.applyAutoConfig(config);

        adCallback.notifyChange();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ===== 广告加载方法 =====
    /**
     * 通过指定控制器请求广告
     * @param positionId 广告位置ID
     * @param config 广告位置配置
     */
    public static void requestAdTimed(AdController2 controller, String positionId, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        controller.requestAd(positionId, config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从高ECPM池、共享池和本地缓存中选出可用的广告加载器
     * @param showPositionConfig 广告位配置
     * @return 选中的广告加载器，没有时为null
     */
    private AdLoader resolveLoader(PositionConfigBean showPositionConfig) {
        long start = System.currentTimeMillis();
        String localCacheKey = getCacheKey();
        String libProviderConfigId = getHighEcpmKey();
        String apiProviderId = getSharedKey();

        boolean isHeightPosition;
        if (this.getAdSlot() != null && this.getAdSlot().isHidden() ) {
            isHeightPosition = true;
        } else {
            isHeightPosition = false;
        }

        AdLoader highestEcpmLoader = null;

        // 1. 尝试获取最高ECPM加载器
        if (!isHeightPosition && HighEcpmCacheManager.getInstance().isEnabled(positionId, showPositionConfig)) {
            LogUtil.info(logTag, StringDecoder.decode(

                    new byte[]{

                    }, new byte[]{
            }
            ));

            highestEcpmLoader = AbstractLoaderManager.getRequestFactory().pollLoader(libProviderConfigId, false);

            if (highestEcpmLoader != null) {
                LogUtil.info(logTag, StringDecoder.decode(

                        new byte[]{

                        }, new byte[]{
                }
                ) + highestEcpmLoader.getLoaderId());

                LogUtil.info(logTag, StringDecoder.decode(

                        new byte[]{

                        }, new byte[]{
                }
                ) + highestEcpmLoader.getEcpm());
            } else {
                LogUtil.info(logTag, StringDecoder.decode(

                        new byte[]{

                        }, new byte[]{
                }
                ));

                // 移除无效缓存
                HighEcpmCacheManager.getInstance().removeCache(libProviderConfigId);
            }
        } else {
            if (isHeightPosition) {
                LogUtil.info(logTag, StringDecoder.decode(

                        new byte[]{

                        }, new byte[]{
                }
                ));
            } else {
                LogUtil.info(logTag, StringDecoder.decode(

                        new byte[]{

                        }, new byte[]{
                }
                ));
            }
        }

        // 2. 尝试获取共享池中的加载器
        AdLoader libLoader = AbstractLoaderManager.getDefaultFactory().findLoader(apiProviderId, getSlotId(), getAdUnitId(), false);

        boolean shouldCreateNewLoader = AbstractLoaderManager.getDefaultFactory().isAvailable(localCacheKey, apiProviderId);

        if (libLoader != null) {
            LogUtil.info(logTag, StringDecoder.decode(

                    new byte[]{

                    }, new byte[]{
            }
            ) + libLoader.getLoaderId());

            LogUtil.info(logTag, StringDecoder.decode(

                    new byte[]{

                    }, new byte[]{
            }
            ) + libLoader.getEcpm());
        } else {
            LogUtil.info(logTag, StringDecoder.decode(

                    new byte[]{

                    }, new byte[]{
            }
            ));
        }

        // 3. 尝试获取当前缓存加载器
        AdLoader currentLoader = null;
        if (showPositionConfig.isEnableCache() ) {
            LogUtil.info(logTag, StringDecoder.decode(

                    new byte[]{

                    }, new byte[]{
            }
            ));

            currentLoader = AbstractLoaderManager.getValueFactory().getCachedLoader(localCacheKey);

            if (currentLoader != null) {
                LogUtil.info(logTag, StringDecoder.decode(

                        new byte[]{

                        }, new byte[]{
                }
                ) + currentLoader.getLoaderId());

                LogUtil.info(logTag, StringDecoder.decode(

                        new byte[]{

                        }, new byte[]{
                }
                ) + currentLoader.getEcpm());
            } else {
                LogUtil.info(logTag, StringDecoder.decode(

                        new byte[]{

                        }, new byte[]{
                }
                ));
            }
        } else {
            LogUtil.info(logTag, StringDecoder.decode(

                    new byte[]{

                    }, new byte[]{
            }
            ));
        }

        AdLoader bestLoader = chooseBetterLoader(currentLoader,
                chooseBetterLoader(highestEcpmLoader, libLoader));

        if (highestEcpmLoader == null && currentLoader == null && !shouldCreateNewLoader) {
            LogUtil.debugLong(logTag, StringDecoder.decode(

                    new byte[]{

                    }, new byte[]{
            }
            ));
            bestLoader = null;
        }

        if (bestLoader != null) {
            // 最高ECPM加载器未被选中时，记录它自身的ECPM和选中加载器的ECPM
            if (highestEcpmLoader != null && bestLoader != highestEcpmLoader) {
                highestEcpmLoader.getStatInfo().setOriginalEcpm(highestEcpmLoader.getEcpm());
                double currentEcpm = bestLoader.getEcpm();
                highestEcpmLoader.getStatInfo().setBidEcpm(currentEcpm);
            }
            LogUtil.info(logTag, StringDecoder.decode(

                    new byte[]{

                    }, new byte[]{
            }
            ) + bestLoader.getLoaderId());

            bestLoader.prepareShow();

            // 记录选中加载器来源对应的缓存键
            if (bestLoader.isFromHighEcpmPool()) {
                this.adKey2 = libProviderConfigId;
            } else if (bestLoader.isFromSharedPool()  ) {
                this.adKey2 = apiProviderId;
            } else {
                this.adKey2 = localCacheKey;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598084L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598084L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
