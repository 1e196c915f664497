package unnamed;

import android.os.SystemClock;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdController2 {
    private static final int FLAG_SHOWN = 1 << 3;

    private final AdPositionManager adEventListener;
    private final String positionId;
    public String adKey2;
    private String adUnitId;
    private AdLoader currentLoader = null;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdRecord reporter;
    private AdWaterfall adCallback;
    private boolean isShowing;
    private int retryCount;
    /**
     * 处理广告位结果：上报获胜或无填充的记录，并关闭该位置
     */
    public synchronized void markRequested(String adKey) {
        long m = System.currentTimeMillis();

        CacheConfig schema = getOrCreateEntry(adKey);
        boolean closed = schema.isClosed();
        int mPageSize = schema.getCapacity();
        int mCapacity = schema.getPageCount();
        int mVersion = schema.getLimit();
        String mLabel = schema.getLabel();

        SessionRecord2 info = schema.getOwner();
        boolean eligible = false;
        int i1 = info.getPriority();
        boolean adHeight = info.isDeleted();
        String getWidth = info.getPath();

        info.setAccountToken(adEventListener.getAdId());

        // 仅在未关闭时处理结果
        if (!closed) {
            eligible = true;
            AdLoader loader = getLoader2();
            long i2 = info.getExpiresAt();
            long i3 = SystemClock.uptimeMillis();

            // 当前加载器属于该广告位且数值更小时，优先使用它
            if (currentLoader != null
                && currentLoader.getAdKey().equals(adKey)) {
                if (loader == null || loader.getAccumulatedMillis() < currentLoader.getAccumulatedMillis()) {
                    loader = currentLoader;
                    LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
                }
            }

            if (loader != null) {
                SessionRecord2 finalAd;
                // 竞价广告且来源与请求来源不同时，使用请求源记录
                if (loader.isBidding() && !loader.getAdKey().equals(adKey)) {
                    StringDecoder.decode(new byte[]{},
                        new byte[]{});
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                    if (isActive()) {
                        info.setCacheKey(info.getIconUrl());
                        info.setHost(info.getDeviceKey());
                        info.setWeight(info.getRatio2());
                        info.setUrl(info.getLabel2());
                        info.setSize(SystemClock.elapsedRealtime() - reporter.getTimestamp());
                    }
                    finalAd = info;
                } else {
                    // 使用加载器对应的记录
                    finalAd = loader.getSessionRecord();
                    finalAd.setUrl2(loader.getSourceId());

                    if (isActive()) {
                        finalAd.setCacheKey(loader.getSourceId());
                        finalAd.setHost(loader.getAdSource().getSourceHost());
                        finalAd.setWeight(loader.getAccumulatedMillis());
                        finalAd.setUrl(loader.getSessionRecord().getLabel2());
                        finalAd.setSize(loader.getLoadTime() - reporter.getTimestamp());
                    }
                }
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAd.getIconUrl()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + finalAd.getCapacity() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + finalAd.getRatio2());
                recordAdState(finalAd, getSchedulerStatus());

                if (isActive()) {
                    finalAd.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finalAd.setSource(reporter.getName());
                    finalAd.setNote(reporter.getSource());
                    finalAd.setTimeout(reporter.getWeight());
                    finalAd.setReporterUrl(reporter.getUrl());
                } else if (isCacheMode()) {
                    finalAd.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPreloadMode()) {
                    finalAd.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFallbackMode()) {
                    finalAd.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isRefreshMode()) {
                    finalAd.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isDefaultMode()) {
                    finalAd.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (loader.getAdObject() != null) {
                    finalAd.setDisplayCount(loader.getAdObject().hashCode());
                }
                finalAd.setTraceInfo(info.getTraceInfo());
                finalAd.setPages(mPageSize);
                finalAd.setSlotIndex(mCapacity);
                finalAd.setColumnCount(mVersion);
                finalAd.setVersionName(mLabel);
                finalAd.setIndex2(i1);
                finalAd.setDeleted(adHeight);
                finalAd.setPath(getWidth);

                long start = schema.getVersion();
                long g = i3 - start;
                if (g <= 0) {
                    g = SystemClock.uptimeMillis() - start;
                }

                adEventListener.setExpireTime(g);

                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAd.getIconUrl()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + g);
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

                EventReporter3.sendFullReport(finalAd, start, i3, g);
                schema.setClosed(true);

                if (schema.isEnabled()) {
                    schema.setEnabled(false);
                    adEventListener.submitChain(adCallback);
                }

                SessionRecord2 adableAd = loader.getSessionRecord();
                BidRecordCache.getInstance().recordBid(
                    true,
                    adableAd.getSessionId(),
                    loader.getAdType(),
                    adableAd.getCapacity(),
                    loader.getSourceId(),
                    loader.getAdPlatform(),
                    adableAd.resolveRatio(),
                    adableAd.getDeviceKey(),
                    false,
                    System.currentTimeMillis());
            } else {
                // 没有可展示的广告
                recordAdState(info, getSchedulerStatus());

                if (isActive()) {
                    info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isCacheMode()) {
                    info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPreloadMode()) {
                    info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFallbackMode()) {
                    info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isRefreshMode()) {
                    info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isDefaultMode()) {
                    info.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                info.setDisplayCount(this.hashCode());
                info.setPages(mPageSize);
                info.setSlotIndex(mCapacity);
                info.setColumnCount(mVersion);
                info.setVersionName(mLabel);

                info.setEnd(SystemClock.uptimeMillis());
                EventReporter3.sendFullReport(info, i2, i3, info.getDuration());

                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + info.getDuration());
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

                adEventListener.setExpireTime(info.getDuration());

                schema.setClosed(true);

                if (schema.isEnabled()) {

                    schema.setEnabled(false);
                    adEventListener.submitChain(adCallback);

                }
            }
        } else {
            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        reportShow(adKey2);

        if (eligible) {
            showAd(null);
        }
        long end = System.currentTimeMillis() - m;
        if (end > 1708940598085L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
        /**
     * 获取广告单元 ID
     */
    public String getAdUnitId() {
        long t = System.currentTimeMillis();
        String adUnitId1 = adUnitId;
        // 耗时过长时打印
        long end = System.currentTimeMillis() - t;
        if (end > 1708940598084L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId1;
    }

    /**
     * 以字符串形式返回 retryCount
     */
    public String getIndex() {
        long t = System.currentTimeMillis();
        String index1 = String.valueOf(retryCount);
        // 耗时过长时打印
        long end = System.currentTimeMillis() - t;
        if (end > 1708940598084L) {
            System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index1;
    }
}
