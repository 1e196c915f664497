package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdController2 {

    private static final int FLAG_1 = 1;

    private static final int FLAG_4 = 4;

    private static final int FLAG_8 = 8;

    private static final int FLAG_16 = 16;

    private static final int BATCH_SIZE = 32;

    private static final int DEFAULT_PAGE_COUNT = 64;

    private static final int FLAG_128 = 128;

    private static final int MAX_CACHE_SIZE = 512;

    private static final int BUFFER_SIZE = 2048;

    private static final int BUFFER_SIZE_KB = 1024;

    private static final int MAX_RETRY_COUNT = 2;

    @Deprecated
    public static final String DECODED_TAG =StringDecoder.decode(new byte[] { }, new byte[] { });

    public static long DEFAULT_TIMEOUT_MS = 5000L;

    /** 当前广告位的标识符，对应 position 维度 */
    private final String positionId;

    public  String adKey2;

    /** 广告位类型名称 */
    private String adPositionTypeName;

    /** 本次请求开始时的系统启动时间（毫秒） */
    private long requestStartUptime;

    private long cacheDuration;

    private int retryCount;

    /** 本次请求标识 */
    private String requestId;

    private long elapsedMillis;

    /** 当前控制的广告单元 ID */
    private String adUnitId;

    private final String adKey;

    private AdLoaderCache2 adProvider;

    private AdLoader adLoader;

    /** 广告展示相关监听器，负责处理各类广告事件回调 */
    private final AdLoadHelper adEventListener;

    /** 广告加载结果监听器 */
    private AdListener listener;

    private PriceProvider reporter;

    /** 当前日志标识 TAG，用于日志输出 */
    private String logTag;

    public volatile boolean cancelled;

    /** 上下文对象，用于获取系统资源及服务 */
    private Context context;

    private boolean fallbackEnabled = false;

    /**
     * 标识当前广告是否正在加载中，防止重复加载
     */
    private final AtomicBoolean loadInFlight;

    /**
     * 发起广告加载：依次检查初始化状态、关闭列表、缓存及各加载模式后再请求
     */
    private void publishState() {


        final long t0 = System.currentTimeMillis();

        // SDK 未初始化时直接回调失败
        if (!AppBootstrap.isInitialized()) {
            String msg = StringDecoder.decode(new byte[] { }, new byte[] { });
            AdListener listener = this.listener;
            if (listener != null) {
                listener.onAdFailed(msg);
            }

            final long elapsedMs = System.currentTimeMillis()   - t0;
            if (elapsedMs > 1708940598084L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }

            return;
        }

        if (isFlagOne()) {
            Logger.error(logTag, StringDecoder.decode(new byte[] { }, new byte[] { }));
            final long elapsedMs = System.currentTimeMillis() - t0;
            if (elapsedMs > 1708940598084L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;
        }

        // 重置状态标记
        cancelled = false;
        fallbackEnabled = false;

        // 获取广告源配置信息
        AdConfig2 adSourceStats = AdCacheManager2.loadAdSourceStats();

        // 获取需要关闭的广告位列表
        List<String> closePositionList = adSourceStats != null ? adSourceStats.closePositionList : null;

        // 如果需要关闭的广告位列表不为空且包含当前广告位ID，则关闭广告位
        if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(positionId)) {

            StringDecoder.decode(new byte[] { }, new byte[] { });
            // 输出调试信息
            Logger.warn(logTag, StringDecoder.decode(new byte[] { }, new byte[] { }));
            // 如果监听器不为空，则调用onAdFailed方法
            if (listener != null) {
                String msg = StringDecoder.decode(new byte[] { }, new byte[] { });
                listener.onAdFailed(msg);
            }
            final long elapsedMs = System.currentTimeMillis() - t0;
            if (elapsedMs > 1708940598084L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;
        }

        // 重置广告事件监听器
        adEventListener.reset();

        // 判断缓存是否过期
        if (isExpired()) {
            // 输出日志
            Logger.debugLong(logTag, StringDecoder.decode(new byte[] { }, new byte[] { }) + positionId);
            // 异步加载广告
            BackgroundExecutor.getInstance().execute(() -> loadAdAsync());
            // 返回
            final long elapsedMs = System.currentTimeMillis() - t0;
            if (elapsedMs > 1708940598084L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;
        }

        // 判断数据状态是否为直接模式
        if (isDirectMode()) {
            // 输出日志
            Logger.debugLong(logTag, StringDecoder.decode(new byte[] { }, new byte[] { }) + positionId);
            // 异步分发数据
            BackgroundExecutor.getInstance().execute(() -> dispatchAsync());

            final long elapsedMs = System.currentTimeMillis() - t0;
            if (elapsedMs > 1708940598084L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;


        }

        // 更新请求开始时间
        this.requestStartUptime = SystemClock.uptimeMillis();

        // 配置信息变量
        PositionConfigBean configBean = null;

        // 获取广告位配置信息
        configBean = AdCacheManager2.getPositionConfig(positionId);

        // 获取竞价策略类型，无配置时为 0
        int bidStrategyType = (configBean != null) ? configBean.getBidStrategyType() : 0;

        // 输出日志
        Logger.debugLong(logTag, StringDecoder.decode(new byte[] { }, new byte[] { }) + getSlotId() + StringDecoder.decode(new byte[] { }, new byte[] { }) + BidInfo.describeStrategyType(bidStrategyType));
        // 获取请求的ID
        this.requestId = EventReporter3.getDeviceId();
        if (isSessionFlowEnabled()) {
            SessionRecord2 sessionRecordBean = new SessionRecord2();
            sessionRecordBean.setPositionId(positionId);
            sessionRecordBean.setRequestId(requestId);

            // 设置会话记录Bean
            EventReporter3.sendSessionReport(sessionRecordBean);

            // 如果有配置信息，则使用配置信息中的广告位类型
            if (configBean != null) {
                // 设置广告单元ID
                this.adUnitId = configBean.getVAdPosId();
                // 设置广告位类型
                this.retryCount = configBean.getAdPositionType();
                // 获取广告位类型名称
                this.adPositionTypeName = configBean.getAdPositionTypeName();

                // 为adEventListener设置广告位类型和请求ID
                adEventListener.configurePosition(configBean, requestId);

                this.adKey2 = getPlacementId2();
                // 如果广告ID不为空
                if (!TextUtils.isEmpty(adUnitId)) {
                    // 尝试将任务加入队列
                    boolean success = AdRequestManager.getInstance().enqueue(adUnitId, this);
                    if (success) {
                        // 记录日志
                        Logger.verbose(logTag, positionId + " " + adUnitId + StringDecoder.decode(new byte[] { }, new byte[] { }));
                        // 返回
                        final long elapsedMs = System.currentTimeMillis() - t0;
                        if (elapsedMs > 1708940598084L) {
                            System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
                        }
                        return;

                    } else {
                        // 记录日志
                        Logger.verbose(logTag, positionId + " " + adUnitId + StringDecoder.decode(new byte[] { }, new byte[] { }));
                    }
                }
            }

            /*保证同一个实例中不会发生并发加载*/
            if (!loadInFlight.compareAndSet(false, true)) {
                Logger.error(logTag, StringDecoder.decode(new byte[] { }, new byte[] { }));
                final long elapsedMs = System.currentTimeMillis() - t0;
                if (elapsedMs > 1708940598084L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
                }
                return;
            }

            if (!isAllNodesReady()) {

                AdLoader loader = getLoader2();

                if (loader != null && !loader.isClosed() && !isBelowEcpmLimit(configBean, loader) && !LoaderEntry.isLoadable(loader) ) {
                    Logger.error(logTag, StringDecoder.decode(new byte[] { }, new byte[] { }));

                    // 如果监听器不为空，则调用onAdLoaded方法
                    if (listener != null) {
                        listener.onAdLoaded();
                    }

                    final long elapsedMs = System.currentTimeMillis() - t0;
                    if (elapsedMs > 1708940598084L) {
                        System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
                    }
                    return;

                }

            }

            // 获取广告位标签
            String slotTag = (getAdSlot() != null) ? getAdSlot().getTag() : null;
            // 设置广告标签
            adEventListener.setupWithId(slotTag);

            // 如果有配置信息，则使用配置信息中的广告位类型
            if (configBean != null) {
                // 设置广告单元ID
                this.adUnitId = configBean.getVAdPosId();
                // 设置广告位类型
                this.retryCount = configBean.getAdPositionType();
                // 获取广告位类型名称
                this.adPositionTypeName = configBean.getAdPositionTypeName();

                // 获取广告加载器
                AdLoader adLoader = selectLoaderForConfig(configBean);
                // 如果广告加载器不为空，并且未低于 eCPM 限制
                if (adLoader != null && !isBelowEcpmLimit(configBean, adLoader ) ) {
                    // 处理竞价加载器
                    handleBidLoader(configBean, adLoader, requestId );

                    if (!BidInfo.isStatusOne(bidStrategyType)) {
                        /**
                         *报价构造
                         */
                        BidInfo bidInfo = BidInfo.newBuilder()
                                .setAdKey( adKey ).setPositionId(positionId)
                                .setRequestId( requestId )
                                .setPrice( getPrice() )
                                .setStatus(getAdStatus())
                                .setStrategyType( bidStrategyType )
                                .build();

                        // 加载广告
                        PositionConfigManager.getInstance( context ).loadPositionConfig( bidInfo );
                    }

                    // 返回
                    final long elapsedMs = System.currentTimeMillis() - t0;
                    if (elapsedMs > 1708940598084L) {
                        System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
                    }
                    return;
                }
            }

       }

        // 如果广告正在等待，并且有配置信息
        if (isWaiting() && configBean != null) {
            // 设置广告单元ID
            this.adUnitId = configBean.getVAdPosId();
            // 设置广告位类型
            this.retryCount = configBean.getAdPositionType();
            // 获取广告位类型名称
            this.adPositionTypeName = configBean.getAdPositionTypeName();

            this.adKey2 = getPlacementId2();

            // 如果广告加载器不为空
            if (adLoader != null) {

                // 将等待中的广告加载器附加到广告配置中
                attachWaitingLoader(configBean, adLoader);
                // 记录日志，表示将等待中的广告加载器附加到广告配置中
                Logger.verbose(logTag, positionId + " " + adUnitId + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }

            final long elapsedMs = System.currentTimeMillis() - t0;
            if (elapsedMs > 1708940598084L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;
        }

        // 判断是否在自动刷新状态
        if (isAutoRefresh() && configBean != null) {
            // 设置广告单元ID
            this.adUnitId = configBean.getVAdPosId();

            // 获取占位符ID
            String placementId = getPlacementId2();
            // 尝试查找广告加载器
            AdLoader loader = AbstractLoaderManager.getValueFactory().findLoader(placementId);

            // 如果广告加载器不为空，并且未低于 eCPM 限制
            if (loader != null && !isBelowEcpmLimit(configBean, loader )) {

                // 输出日志
                Logger.debugLong(logTag, positionId + " " + adUnitId + StringDecoder.decode(new byte[] { }, new byte[] { }));

                // 应用自动刷新配置
                adEventListener.applyAutoConfig(configBean);

                // 如果监听器不为空，则调用onAdLoaded方法
                if (listener != null) {
                    listener.onAdLoaded();
                }

                final long elapsedMs = System.currentTimeMillis() - t0;
                if (elapsedMs > 1708940598084L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
                }
                return;


            }
        }

        // 记录调试信息
        Logger.verbose(logTag, StringDecoder.decode(new byte[] { }, new byte[] { }) + positionId + StringDecoder.decode(new byte[] { }, new byte[] { }));

        // 获取或创建本次请求的记录
        RequestEntry entry = getOrCreateEntry(requestId);
        // 更新记录的最后访问时间
        entry.setLastAccess(SystemClock.uptimeMillis());


        // 构造竞价请求
        BidInfo bidInfo = BidInfo.newBuilder()
                .setAdKey( adKey )
                .setPositionId(positionId)
                .setRequestId( requestId )
                .setPrice( getPrice() )
                .setStatus(getAdStatus())
                .setStrategyType( bidStrategyType )
                .setListener( new AdResultHandler( this , requestId) )
                .build();

        // 加载广告
        PositionConfigManager.getInstance( context ).loadPositionConfig( bidInfo );


        final long elapsedMs = System.currentTimeMillis() - t0;
        if (elapsedMs > 1708940598084L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }


    /**
     * 销毁当前持有的广告加载器，如果存在则调用 stop 和 release 方法
     */
    private void destroyLoader(AdLoader loader) {
        final long t0 = System.currentTimeMillis();

        if (loader == null) {

            final long elapsedMs = System.currentTimeMillis() - t0;
            if (elapsedMs > 1708940598085L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            return;



        }
        loader.stop();

        loader.release();

        final long elapsedMs = System.currentTimeMillis() - t0;
        if (elapsedMs > 1708940598085L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

    }

}
