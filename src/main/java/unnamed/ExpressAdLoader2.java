package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class ExpressAdLoader2 extends AdLoaderBase {
    private RewardVideoAd rewardVideoAd;

    public ExpressAdLoader2(Context context,
                            BaseAsyncTask task,
                            PositionConfigBean.PositionConfigItem configItem,
                            AdCallback listener,
                            RequestConfig configs,
                            String codeId) {
        super(context, task, configItem, listener, configs, codeId);
    }

    public static void refreshAd(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        expressLoader2.loadNext();
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdTagForClose(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    public static void reloadAd(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        expressLoader2.loadNext();
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdTagForShowResult(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    public static AdCallback getListenerForClose(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static String getAdTagForSkip(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    public static AdCallback getListenerForClick(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static RewardVideoAd getRewardVideoAd(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        RewardVideoAd tmpAd = expressLoader2.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpAd;
    }

    public static AdCallback getListenerCheckComplete(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static String getAdTagForShowStart(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    public static AdCallback getListenerCheckShow(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static AdCallback getListenerCheckLoaded(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static String getAdTagForDownloadSuccess(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    public static AdCallback getListenerForSkip(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static String getAdTagForDownloadFail(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    public static void reportFailure(ExpressAdLoader2 expressLoader2, String failureCode) {
        long timer = System.currentTimeMillis();
        expressLoader2.recordMessage(failureCode);
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdTagForLoaded(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    public static AdCallback getListenerForClosed(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static void reportDownloadFailure(ExpressAdLoader2 expressLoader2, String failureCode) {
        long timer = System.currentTimeMillis();
        expressLoader2.recordMessage(failureCode);
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getListenerForShow(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static AdCallback getListenerCheckClick(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static AdCallback getListenerCheckSkip(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static String getAdTagForComplete(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    public static String getCodeId(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpCodeId = expressLoader2.getSourceId();
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpCodeId;
    }

    public static AdCallback getListenerForLoaded(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static String getAdTagForClick(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    public static AdCallback getListenerForComplete(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static String getAdTagForFailed(ExpressAdLoader2 expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    public static void reportEcpm(ExpressAdLoader2 expressLoader2, Double ecpmValue) {
        long timer = System.currentTimeMillis();
        expressLoader2.setEcpm(ecpmValue);
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long timer = System.currentTimeMillis();
        rewardVideoAd = new RewardVideoAd(context, getSourceId(), new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long timer = System.currentTimeMillis();
                // 广告展示
                LogUtil.info(getAdTagForShowStart(ExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerCheckShow(ExpressAdLoader2.this) != null) {
                    getListenerForShow(ExpressAdLoader2.this).onAdTimeout();
                }
                if (getRewardVideoAd(ExpressAdLoader2.this) != null) {
                    LogUtil.debugLong(getAdTagForShowResult(ExpressAdLoader2.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + ExpressAdLoader2.this.getSource().getText()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + getCodeId(ExpressAdLoader2.this)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + getRewardVideoAd(ExpressAdLoader2.this).getECPMLevel());
                    getRewardVideoAd(ExpressAdLoader2.this).biddingSuccess(getRewardVideoAd(ExpressAdLoader2.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long timer = System.currentTimeMillis();
                // 广告点击
                LogUtil.info(getAdTagForClick(ExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerCheckClick(ExpressAdLoader2.this) != null) {
                    getListenerForClick(ExpressAdLoader2.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long timer = System.currentTimeMillis();
                // 广告关闭
                LogUtil.info(getAdTagForClose(ExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerForClose(ExpressAdLoader2.this) != null) {
                    getListenerForClosed(ExpressAdLoader2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String msg) {
                long timer = System.currentTimeMillis();
                // 广告加载失败
                LogUtil.error(getAdTagForFailed(ExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                reportFailure(ExpressAdLoader2.this, msg);
                refreshAd(ExpressAdLoader2.this);
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long timer = System.currentTimeMillis();
                // 广告加载成功
                LogUtil.info(getAdTagForLoaded(ExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long timer = System.currentTimeMillis();
                // 素材缓存成功，可播放
                LogUtil.info(getAdTagForDownloadSuccess(ExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (isStateFive()) {
                    double newPrice = setRate(getRewardVideoAd(ExpressAdLoader2.this).getECPMLevel());
                    reportEcpm(ExpressAdLoader2.this, newPrice);
                }
                if (getListenerCheckLoaded(ExpressAdLoader2.this) != null) {
                    getListenerForLoaded(ExpressAdLoader2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long timer = System.currentTimeMillis();
                // 素材缓存失败
                LogUtil.error(getAdTagForDownloadFail(ExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportDownloadFailure(ExpressAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                reloadAd(ExpressAdLoader2.this);
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long timer = System.currentTimeMillis();
                // 视频素材播放完成
                LogUtil.info(getAdTagForComplete(ExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerCheckComplete(ExpressAdLoader2.this) != null) {
                    getListenerForComplete(ExpressAdLoader2.this).onAdReward();
                }
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long timer = System.currentTimeMillis();
                // 广告被用户跳过
                LogUtil.info(getAdTagForSkip(ExpressAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerCheckSkip(ExpressAdLoader2.this) != null) {
                    getListenerForSkip(ExpressAdLoader2.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long timer = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, false);

        rewardVideoAd.setAppSid(AppBootstrap.getConfig().getLastLoginTime());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(AppBootstrap.getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long timer = System.currentTimeMillis();
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerBidLoaded(AdLoader winner) {
        long timer = System.currentTimeMillis();
        super.onLowerBidLoaded(winner);
        if (rewardVideoAd != null) {
            String token = getRateLabel();
            HashMap<String, Object> map = buildTrackingMap(winner);
            LogUtil.debugLong(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getSource().getText()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + token
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + map.toString());
            rewardVideoAd.biddingFail(token, map);
        }
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long timer = System.currentTimeMillis();
        boolean tmp = super.isValid();
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public Object getTarget() throws Throwable {
        long timer = System.currentTimeMillis();
        Object tmp = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long timer = System.currentTimeMillis();
        AdSourceType tmpSourceType = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpSourceType;
    }
}
