/*
 * Wraps a Baidu RewardVideoAd as a full-screen video loader inside the ad framework's loader
 * hierarchy. loadAd builds the SDK ad with a listener whose callbacks relay show, click, close,
 * skip, completion and load events to the shared adCallback, and send failures to recordMessage
 * followed by loadNext. The static helpers take a loader instance and read its logTag, adCallback
 * or rewardVideoAd, or call base methods on it; the listener reaches every field through them.
 * loadAd must run before show, onLowerBidLoaded or getTarget can use the SDK ad, because
 * rewardVideoAd is only assigned there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Loader for one Baidu ad slot; getAdSourceType reports it as FULL_VIDEO even though the SDK
 * object it drives is a RewardVideoAd.
 */
public class BaiduFullScreenVideoAdLoader extends AdLoaderBase {
    /**
     * Null until loadAd runs, and replaced by a new SDK object on each later loadAd call. show
     * dereferences it without a check, while onLowerBidLoaded and onAdShow test it for null first.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument unchanged to AdLoaderBase; codeId is the slot id that getSourceId
     * later returns to loadAd.
     */
    public BaiduFullScreenVideoAdLoader(Context context,
                            AdNetworkAdapter task,
                            PositionConfigBean.PositionConfigItem configItem,
                            AdCallback listener,
                            RequestConfig configs,
                            String codeId) {
        super(context, task, configItem, listener, configs, codeId);
    }

    /**
     * Called from onAdFailed once the failure message has been recorded; it only calls loadNext on
     * the given loader.
     */
    public static void refreshAd(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        expressLoader2.loadNext();
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like every getAdTagFor* helper below, returns the loader's logTag, so every SDK event logs
     * under the same tag.
     */
    public static String getAdTagForClose(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    /**
     * Called from onVideoDownloadFailed; apart from timing it matches refreshAd and calls loadNext
     * on the loader.
     */
    public static void reloadAd(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        expressLoader2.loadNext();
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdTagForShowResult(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    /**
     * All getListener* helpers return the same adCallback field, so each check-then-call pair in
     * the listener tests and invokes one object. That field may still be null when an event
     * arrives, which is why every callback is guarded.
     */
    public static AdCallback getListenerForClose(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static String getAdTagForSkip(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    public static AdCallback getListenerForClick(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    /**
     * Reads the loader's rewardVideoAd field; onAdShow and onVideoDownloadSuccess read the SDK
     * ad's ECPM level through it.
     */
    public static RewardVideoAd getRewardVideoAd(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        RewardVideoAd tmpAd = expressLoader2.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpAd;
    }

    public static AdCallback getListenerCheckComplete(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static String getAdTagForShowStart(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    public static AdCallback getListenerCheckShow(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static AdCallback getListenerCheckLoaded(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static String getAdTagForDownloadSuccess(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    public static AdCallback getListenerForSkip(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static String getAdTagForDownloadFail(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    /**
     * Stores the SDK failure text through recordMessage before refreshAd moves the loader on.
     */
    public static void reportFailure(BaiduFullScreenVideoAdLoader expressLoader2, String failureCode) {
        long timer = System.currentTimeMillis();
        expressLoader2.recordMessage(failureCode);
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdTagForLoaded(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    public static AdCallback getListenerForClosed(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    /**
     * Same recordMessage call as reportFailure, used by onVideoDownloadFailed with fixed text
     * instead of an SDK message.
     */
    public static void reportDownloadFailure(BaiduFullScreenVideoAdLoader expressLoader2, String failureCode) {
        long timer = System.currentTimeMillis();
        expressLoader2.recordMessage(failureCode);
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getListenerForShow(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static AdCallback getListenerCheckClick(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static AdCallback getListenerCheckSkip(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static String getAdTagForComplete(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    /**
     * Returns getSourceId(), the same slot id loadAd hands to the RewardVideoAd constructor, so
     * the show log names the slot that was requested.
     */
    public static String getCodeId(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpCodeId = expressLoader2.getSourceId();
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpCodeId;
    }

    public static AdCallback getListenerForLoaded(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static String getAdTagForClick(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    public static AdCallback getListenerForComplete(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        AdCallback tmpListener = expressLoader2.adCallback;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpListener;
    }

    public static String getAdTagForFailed(BaiduFullScreenVideoAdLoader expressLoader2) {
        long timer = System.currentTimeMillis();
        String tmpTag = expressLoader2.logTag;
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1708940598375L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpTag;
    }

    /**
     * Stores the price computed in onVideoDownloadSuccess through setEcpm; it runs only when
     * isStateFive() holds.
     */
    public static void reportEcpm(BaiduFullScreenVideoAdLoader expressLoader2, Double ecpmValue) {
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
            // Runs when the SDK displays the ad. The callback is notified first. Then, if the ad
            // object exists, its ECPM level is logged with the source name and slot id and sent
            // back to the SDK as the winning bid.
            @Override
            public void onAdShow() {
                long timer = System.currentTimeMillis();
                // 广告展示
                LogUtil.info(getAdTagForShowStart(BaiduFullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Guards against a null adCallback; this callback forwards the show event to its
                // onAdTimeout method.
                if (getListenerCheckShow(BaiduFullScreenVideoAdLoader.this) != null) {
                    getListenerForShow(BaiduFullScreenVideoAdLoader.this).onAdTimeout();
                }
                if (getRewardVideoAd(BaiduFullScreenVideoAdLoader.this) != null) {
                    LogUtil.debugLong(getAdTagForShowResult(BaiduFullScreenVideoAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + BaiduFullScreenVideoAdLoader.this.getSource().getText()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + getCodeId(BaiduFullScreenVideoAdLoader.this)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + getRewardVideoAd(BaiduFullScreenVideoAdLoader.this).getECPMLevel());
                    // The SDK ad's own ECPM level is read a second time and passed to
                    // biddingSuccess, so the reported winning price always equals the level it
                    // advertised.
                    getRewardVideoAd(BaiduFullScreenVideoAdLoader.this).biddingSuccess(getRewardVideoAd(BaiduFullScreenVideoAdLoader.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Forwards a click to the callback's onAdClicked when a callback is set.
            @Override
            public void onAdClick() {
                long timer = System.currentTimeMillis();
                // 广告点击
                LogUtil.info(getAdTagForClick(BaiduFullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerCheckClick(BaiduFullScreenVideoAdLoader.this) != null) {
                    getListenerForClick(BaiduFullScreenVideoAdLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // playScale is ignored; a close is logged and forwarded to onAdClosed whatever share
            // of the video was played.
            @Override
            public void onAdClose(float playScale) {
                long timer = System.currentTimeMillis();
                // 广告关闭
                LogUtil.info(getAdTagForClose(BaiduFullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getListenerForClose and getListenerForClosed both return adCallback, so the
                // object tested here is the one invoked on the next line.
                if (getListenerForClose(BaiduFullScreenVideoAdLoader.this) != null) {
                    getListenerForClosed(BaiduFullScreenVideoAdLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Load failure path: log the SDK message, record it, then hand over to loadNext.
            @Override
            public void onAdFailed(String msg) {
                long timer = System.currentTimeMillis();
                // 广告加载失败
                LogUtil.error(getAdTagForFailed(BaiduFullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Recording comes before refreshAd so the message is stored before loadNext runs.
                reportFailure(BaiduFullScreenVideoAdLoader.this, msg);
                refreshAd(BaiduFullScreenVideoAdLoader.this);
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Only logs. The callback's onAdLoaded is held back until onVideoDownloadSuccess, so
            // callers are told the ad is ready only once its video is cached and playable.
            @Override
            public void onAdLoaded() {
                long timer = System.currentTimeMillis();
                // 广告加载成功
                LogUtil.info(getAdTagForLoaded(BaiduFullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Video cached: if the loader is in the state isStateFive tests for, the price is
            // derived and stored, and then the callback hears onAdLoaded.
            @Override
            public void onVideoDownloadSuccess() {
                long timer = System.currentTimeMillis();
                // 素材缓存成功，可播放
                LogUtil.info(getAdTagForDownloadSuccess(BaiduFullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Pricing happens before the loaded notification, so a callback that reads the
                // ECPM on onAdLoaded already sees the value from setRate.
                if (isStateFive()) {
                    // setRate converts the SDK's ECPM level into the double handed to reportEcpm.
                    // getRewardVideoAd is not null-checked here; the ad is always set by the time
                    // the SDK calls back into the listener created with it.
                    double newPrice = setRate(getRewardVideoAd(BaiduFullScreenVideoAdLoader.this).getECPMLevel());
                    reportEcpm(BaiduFullScreenVideoAdLoader.this, newPrice);
                }
                // With no callback set, the download still counts and the ECPM is still stored;
                // only the notification is skipped.
                if (getListenerCheckLoaded(BaiduFullScreenVideoAdLoader.this) != null) {
                    getListenerForLoaded(BaiduFullScreenVideoAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Material caching failed: a fixed message is recorded and the loader moves on through
            // loadNext, the same order onAdFailed uses.
            @Override
            public void onVideoDownloadFailed() {
                long timer = System.currentTimeMillis();
                // 素材缓存失败
                LogUtil.error(getAdTagForDownloadFail(BaiduFullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportDownloadFailure(BaiduFullScreenVideoAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                reloadAd(BaiduFullScreenVideoAdLoader.this);
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Finishing playback is what grants the reward here: it calls the callback's
            // onAdReward, while onRewardVerify below does nothing.
            @Override
            public void playCompletion() {
                long timer = System.currentTimeMillis();
                // 视频素材播放完成
                LogUtil.info(getAdTagForComplete(BaiduFullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerCheckComplete(BaiduFullScreenVideoAdLoader.this) != null) {
                    getListenerForComplete(BaiduFullScreenVideoAdLoader.this).onAdReward();
                }
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // The skip position v is ignored; the skip is logged and forwarded to onSkippedVideo.
            @Override
            public void onAdSkip(float v) {
                long timer = System.currentTimeMillis();
                // 广告被用户跳过
                LogUtil.info(getAdTagForSkip(BaiduFullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerCheckSkip(BaiduFullScreenVideoAdLoader.this) != null) {
                    getListenerForSkip(BaiduFullScreenVideoAdLoader.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - timer;
                if (elapsed > 1708940598380L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // rewardVerify is ignored and no callback is made, so reward delivery depends only on
            // playCompletion.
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

        // These setters must run before load() so the request carries them. The app sid is taken
        // from AppBootstrap.getConfig().getLastLoginTime() as stored.
        rewardVideoAd.setAppSid(AppBootstrap.getConfig().getLastLoginTime());
        // The value 3 is passed to the SDK as its download-confirmation policy.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(AppBootstrap.getUserId());
        // buildExtraInfo(true) and buildRequestParameters() come from the base class and shape the
        // request sent by load() on the next lines.
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the asynchronous request; every result after this point arrives through the
        // listener callbacks above.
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

    /**
     * Runs when another loader's bid wins. The base class handles the event first; then, if an SDK
     * ad exists, the loss is reported to it with a label and tracking map built for the winner.
     */
    @Override
    public void onLowerBidLoaded(AdLoader winner) {
        long timer = System.currentTimeMillis();
        // super runs first, so base-class bookkeeping for the winner is done before the SDK is
        // told it lost.
        super.onLowerBidLoaded(winner);
        // Skipped when loadAd never ran, so there is no SDK object to report the lost bid to.
        if (rewardVideoAd != null) {
            // getRateLabel supplies the label passed to biddingFail, and buildTrackingMap(winner)
            // describes the winning loader. Both are logged before the call so the log shows
            // exactly what was sent.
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
