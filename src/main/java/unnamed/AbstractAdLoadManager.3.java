package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载管理器基类
 */
public abstract class AbstractAdLoadManager extends AdWaterfall implements Observer {

    public static final int DEFAULT_STATE = 1;

    public boolean isLoading;

    public boolean attached;

    private boolean needLoadNextBidding;

    public AdLoader currentLoader;

    private AdLoader pendingLoader;

    public boolean enabled;

    public boolean allowFallback;

    //出价分数阈值，小于0时不做出价比较
    private double bestScore = -1;

    /**
     * 比较各候选广告，选出要展示的广告
     */
    private void performLoad() {
        long startTime = System.currentTimeMillis();
        if (isLoading) {
            LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (getConfig() != null) {
                getConfig().onLoadSkipped(adSource);
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708940597999L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (!allowFallback && !hasValidChain()) {
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), usesBidding);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708940597999L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}));

        AdLoader bestOnlineLoader = findBestOnlineLoader();
        AdLoader bestLoader = findBestLoader();
        if (bestLoader == null) {
            LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestLoader.getScore());
        }

        //是否需要展示出价广告
        //true-需要展示 false-不需要展示
        boolean biddingPk = false;
        //是否继续展示当前广告
        boolean platformPk = false;

        if (!attached) {
            LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            //出价分数达到阈值时展示出价广告
            double currBestScore;
            if (bestScore >= 0 && bestLoader != null && (currBestScore = bestLoader.getScore()) >= bestScore) {
                LogUtil.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currBestScore
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestScore
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                biddingPk = true;
            }
            if (!biddingPk) {
                //出价不符合条件，则结束
                LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis() - startTime;
                if (end > 1708940597999L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        } else {
            if (bestOnlineLoader != null && !enabled
                    && currentLoader.getCompareScore() > bestOnlineLoader.getScore()) {
                //当前广告分数高于最优在线广告，则保留当前广告
                platformPk = true;
            }

            if (platformPk) {
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getCompareScore() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bestOnlineLoader.getScore() + StringDecoder.decode(new byte[]{},
                        new byte[]{}), usesBidding);
            } else {
                if (bestOnlineLoader == null) {
                    LogUtil.debugLong(logName, logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

        }


        if (platformPk) {
            //当前待展示的品阶更好
            LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getCompareScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestOnlineLoader.getScore()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}), usesBidding);

            filled = true;
            AdWaterfall source = currentLoader.getWaterfall();
            if (source != null) {
                log.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                source.updateLoaderState(currentLoader, false);
            }

            //当前待展示升级为展示
            promoteLoader(currentLoader);
        } else if (biddingPk) {
            //最佳加载为出价广告，则直接展示
            if (bestLoader.isBidding() && bestLoader.isFirstLoad()) {
                needLoadNextBidding = true;
            }
            promoteLoader(bestLoader);
        } else {
            if (!isChainReady() && !allowFallback) {
                //责任链未准备好且不允许回退，则结束
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), usesBidding);
                long end3 = System.currentTimeMillis() - startTime;
                if (end3 > 1708940597999L) {
                    System.out.println(end3 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            if (bestLoader != null) {
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), usesBidding);
                if (attached && enabled) {
                    LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);

                    if (bestLoader.isBidding() && bestLoader.isFirstLoad()) {
                        needLoadNextBidding = true;
                    }
                    promoteLoader(bestLoader);
                } else {
                    //最佳广告分数不低于当前广告时替换
                    LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getScore()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + currentLoader.getScore(), usesBidding);
                    if (bestLoader.getScore() >= currentLoader.getScore()) {
                        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);

                        if (bestLoader.isBidding() && bestLoader.isFirstLoad()) {
                            needLoadNextBidding = true;
                        }
                        promoteLoader(bestLoader);
                    } else {
                        LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}), usesBidding);
                        filled = true;

                        if (currentLoader != null) {
                            AdWaterfall source = currentLoader.getWaterfall();
                            if (source != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                source.updateLoaderState(currentLoader, false);
                            }
                        }

                        //当前待展示升级为展示
                        promoteLoader(currentLoader);
                    }
                }
            } else {
                //没有最佳广告
                LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), usesBidding);
                if (enabled) {
                    loadAd();
                    long end4 = System.currentTimeMillis() - startTime;
                    if (end4 > 1708940597999L) {
                        System.out.println(end4 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                } else {
                    LogUtil.infoWithFile(logName, logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + unitId, usesBidding);
                    filled = true;
                    if (currentLoader != null) {
                        AdWaterfall source = currentLoader.getWaterfall();
                        if (source != null) {
                            log.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            source.updateLoaderState(currentLoader, false);
                        }
                    }
                    //当前待展示升级为展示
                    promoteLoader(currentLoader);
                }
            }
        }

        if (needLoadNextBidding) {
            boolean bb = findBestLoader() != null;
            filled = bb;

            AdLoader nextValidLoader = peekNextLoader();
            if (nextValidLoader != null && (nextValidLoader instanceof BaseAdLoader)) {
                if (nextValidLoader.isBidding() && nextValidLoader.isFirstLoad()) {
                    pendingLoader = nextValidLoader;
                }
            }
        }

        reportLoaderState();

        long end5 = System.currentTimeMillis() - startTime;
        if (end5 > 1708940597999L) {
            System.out.println(end5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
