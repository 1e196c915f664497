/*
 * Wraps the GDT rewarded-video SDK in the shared loader lifecycle that GdtBaseAdLoader defines.
 * requestAd builds a RewardVideoAD whose anonymous listener turns SDK callbacks into logs, bid
 * reports, statistics flags, ActivityAdTracker calls and adCallback events. show plays the ad at
 * most once per instance and registers this instance's tracker key first. Bidding runs through
 * startShow and onBidResult, which send win and loss notices. The static accessors let the
 * listener reach instance and inherited fields. requestAd must run first, because show, startShow
 * and onBidResult do nothing while rewardVideoAd is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通 (GDT) 激励视频广告适配器
 * 
 * 本类实现广点通SDK的激励视频广告功能，包括广告加载、展示和事件回调。
 * 
 * 支持的功能：
 * - 激励视频广告加载和展示
 * - 视频完成回调
 * - 广告点击和关闭回调
 * - 竞价通知
 * 
 * @see GdtBaseAdLoader 激励视频广告适配器基类
 */
public class RewardVideoAdAdapter extends GdtBaseAdLoader {
    
    /** 广点通激励视频广告实例 */
    private RewardVideoAD rewardVideoAd;
    
    /** 标记广告是否已加载 */
    private boolean loaded = false;
    
    /** 标记广告是否已展示 */
    private boolean shown = false;
    
    /** 本实例在展示跟踪中使用的键 */
    private String uniqueId;
    
    /** 展示时随键一起注册的条目 */
    private ArrayList<String> registeredEntries;

    /**
     * Builds the tracker key and the four entries that show later registers under it. Nothing is
     * requested from the SDK here.
     */
    public RewardVideoAdAdapter(Context context,
                                AdNetworkAdapter adTask,
                                PositionConfigBean.PositionConfigItem positionConfig,
                                AdCallback listener,
                                RequestConfig requestConfig,
                                String brandName) {
        // The inherited fields the listener uses (logTag, positionId, adCallback, adStatistics)
        // are set up by this call, so it must come before the key is built.
        super(context, adTask, positionConfig, listener, requestConfig, brandName);         
        // 由前缀、广告位类型和实例哈希生成标识
        this.uniqueId = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPositionType() + this.hashCode();
        // 初始化注册条目列表
        this.registeredEntries = new ArrayList<>();
        // Four entries are added in a fixed order, and show passes the whole list to
        // registerClassNames with uniqueId. The key appends hashCode, so two adapters for the same
        // position type normally get different keys.
        registeredEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        registeredEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        registeredEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        registeredEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));      
    }

    /**
     * 加载激励视频广告
     * 
     * 创建广点通激励视频广告并开始加载。
     */
    @Override
    public void requestAd() {
        // 创建广点通激励视频广告监听器
        RewardVideoADListener listener = new RewardVideoADListener() {
            /**
             * 广告加载成功
             */
            @Override
            public void onADLoad() {
                // 输出日志
                LogUtil.debugLong(getLoadLogTag(RewardVideoAdAdapter.this),
                        RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadPositionId(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadAdSlot(RewardVideoAdAdapter.this));

                // 如果已经加载过，直接返回
                if (isLoaded(RewardVideoAdAdapter.this)) {
                    // The SDK can report a load more than once. After the first report, a later
                    // one returns here without reporting the bid again or calling onAdLoaded a
                    // second time.
                    return;
                }

                // The flag is set before the bid report and the listener call. Besides blocking
                // repeat loads, it also makes onError treat any later error as a post-load failure
                // instead of a load failure.
                loaded = true;

                // 上报竞价结果
                reportBidResult(getRewardVideoAd(RewardVideoAdAdapter.this).getECPM(), getRewardVideoAd(RewardVideoAdAdapter.this).getECPMLevel());

                // 获取并保存广告额外信息
                applyExtras(getRewardVideoAd(RewardVideoAdAdapter.this).getExtraInfo());

                // Sets the inherited loadSucceeded flag, which is separate from this class's
                // loaded field, before the load listener is told.
                setReady(RewardVideoAdAdapter.this, true);
                if (getLoadListenerRef(RewardVideoAdAdapter.this) != null) {
                    getLoadListener(RewardVideoAdAdapter.this).onAdLoaded();   
                }  
            }

            /**
             * 广告展示
             */
            @Override
            public void onADShow() {
                // 输出日志
                LogUtil.debugLong(getShowLogTag(RewardVideoAdAdapter.this),
                        RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowPositionId(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowAdSlot(RewardVideoAdAdapter.this));
                // 更新竞价状态并标记广告已查看
                boolean flag = ActivityAdTracker.getInstance().consumePendingActivity(getUniqueId(RewardVideoAdAdapter.this));
                // The tracker is queried with the same uniqueId that show registered just before
                // showAD. The result is stored on adStatistics, the single record that all the
                // *AdState accessors return.
                getBiddingAdState(RewardVideoAdAdapter.this).setPremiumFlag(flag);
                boolean isShown = ActivityAdTracker.getInstance().markSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), getCompleteAdState(RewardVideoAdAdapter.this).getAlias());
                // markSeen is keyed by the statistics alias. Its result becomes the enabled flag
                // on the same statistics record.
                getShowAdState(RewardVideoAdAdapter.this).setEnabled(isShown);
                if (getShowListenerRef(RewardVideoAdAdapter.this) != null) {                  
                    // Runs only when adCallback is non-null. The same null check guards every
                    // listener forward in this class.
                    getShowListener(RewardVideoAdAdapter.this).onAdTimeout();
                }            
            }

            /**
             * 广告曝光
             */
            @Override
            public void onADExpose() {
                // 输出日志
                LogUtil.debugLong(getExposeLogTag(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExposeAdSlot(RewardVideoAdAdapter.this));
            }

            /**
             * 广告点击
             */
            @Override
            public void onADClick() {
                // 输出日志
                LogUtil.debugLong(getClickLogTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerRef(RewardVideoAdAdapter.this) != null) {
                    // 标记是否来自同一位置
                    boolean isSamePosition = ActivityAdTracker.getInstance().isSamePosition();
                    // The same-position flag is written before onAdClicked, so the callback
                    // already sees the updated statistics.
                    getClickAdState(RewardVideoAdAdapter.this).setFlagged(isSamePosition);
                    getClickListener(RewardVideoAdAdapter.this).onAdClicked();
                }
            }

            /**
             * 广告关闭
             */
            @Override
            public void onADClose() {
                // 输出日志
                LogUtil.debugLong(getCloseLogTag(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(RewardVideoAdAdapter.this) != null) {
                    // On close, three steps run in this order: onAdRetry, then the same-position
                    // flag, then onAdClosed. All three go to the one adCallback.
                    getCloseTarget(RewardVideoAdAdapter.this).onAdRetry();
                    // 标记是否来自同一位置
                    boolean isSamePosition = ActivityAdTracker.getInstance().isSamePosition();
                    getCloseAdState(RewardVideoAdAdapter.this).setFlagged(isSamePosition);
                    getCloseCallback(RewardVideoAdAdapter.this).onAdClosed();
                }
            }

            /**
             * 广告错误
             */
            @Override
            public void onError(AdError adError) {
                // These defaults stay in effect only when adError is null. In that case the method
                // only logs.
                int code = 500;
                String message = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    message = adError.getErrorMsg();
                }
                // 输出日志
                LogUtil.debugLong(getErrorLogTag(RewardVideoAdAdapter.this), new StringBuilder()
                        .append(RewardVideoAdAdapter.this.toString()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(getErrorPositionId(RewardVideoAdAdapter.this)).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(getErrorAdSlot(RewardVideoAdAdapter.this)).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adError != null ? adError.getErrorMsg() : "").toString());
                // 如果错误不为空
                if (adError != null) {
                    // The loaded flag tells the two failures apart. An error after onADLoad (for
                    // example, during playback) removes the pending tracker entry and dispatches
                    // the code and message. An error before any load records the message and moves
                    // the chain on through loadNext.
                    if (isLoaded(RewardVideoAdAdapter.this)) {
                        // 移除待处理的Activity跟踪
                        ActivityAdTracker.getInstance().consumePendingActivity(getUniqueId(RewardVideoAdAdapter.this));                     
                        // 记录错误信息
                        recordError(RewardVideoAdAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        // 分发错误
                        dispatchError(code, message);   
                    } else {
                        // Runs only on the load-failure path, before the message is recorded and
                        // loadNext is called.
                        requestUrl("", 0, 3);
                        // 广告加载失败，记录错误并报告
                        recordLoadError(RewardVideoAdAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        reportFailure(RewardVideoAdAdapter.this);     
                    }               
                }
            }

            /**
             * 广告奖励回调
             */
            @Override
            public void onReward(Map<String, Object> map) {
                // 输出日志
                LogUtil.debugLong(getRewardLogTag(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 读取回调参数中的一项并记录
                Object result = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Logs the value stored in the reward map under one fixed key. If the key is
                // absent, "null" is appended.
                LogUtil.debugLong(getRewardEventLogTag(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.toString() + result);
                if (getRewardListener(RewardVideoAdAdapter.this) != null) {
                    // The reward callback is forwarded to adCallback through onAdShown, only when
                    // a callback is set.
                    getRewardCallback(RewardVideoAdAdapter.this).onAdShown();
                }
            }

            /**
             * 视频缓存完成
             */
            @Override
            public void onVideoCached() {
                // 输出日志
                LogUtil.debugLong(getCacheLogTag(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 视频播放完成
             */
            @Override
            public void onVideoComplete() {
                // 输出日志
                LogUtil.debugLong(getVideoCompleteLogTag(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getVideoCompleteListener(RewardVideoAdAdapter.this) != null) {
                    // Video completion is forwarded to adCallback through onAdReward, only when a
                    // callback is set.
                    getVideoCompleteCallback(RewardVideoAdAdapter.this).onAdReward();
                }
            }
        };

        // 创建广点通激励视频广告
        rewardVideoAd = createRewardVideoAd(context, getSourceId(), listener, extraParam);
        // 开始加载广告
        rewardVideoAd.loadAD();
    }      

    /**
     * Returns true once show has set the shown flag, or once the SDK itself reports the ad as
     * shown. It returns false before requestAd, when rewardVideoAd is null.
     */
    @Override
    public boolean isReady() {
        // 检查广告是否已展示
        return shown || (rewardVideoAd != null && rewardVideoAd.hasShown());
    }

    /**
     * Reflection failures from getRawJson pass through to the caller unchanged.
     */
    @Override
    public Object getExtraJson() throws Throwable {
        // 获取反射读取的JSON对象
        JSONObject response = getRawJson();   
        return response;    
    }
    
    /**
     * Walks four object levels by reflection. Each field is read from the class that declares it:
     * the ad's grandparent class, then the exact class of the next two objects, then the
     * superclass of the last one. If requestAd has not run, or any level is null, a
     * NullPointerException is thrown.
     */
    public JSONObject getRawJson() throws Throwable{
        // 通过反射逐层读取GDT广告对象的内部字段
        Object gdtObject = ReflectFieldUtils.getFieldValue(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object ad = ReflectFieldUtils.getFieldValue(gdtObject, gdtObject.getClass() , StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object bean = ReflectFieldUtils.getFieldValue(ad, ad.getClass() , StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject response = (JSONObject)ReflectFieldUtils.getFieldValue(bean, bean.getClass().getSuperclass() , StringDecoder.decode(new byte[]{}, new byte[]{}));
        return response;    
    }

    /**
     * 开始展示广告
     * 
     * 发送竞价胜出通知。
     */
    @Override
    public void startShow() {
        // 发送竞价胜出通知给GDT
        if (rewardVideoAd != null) {
            // Sends the inherited roundedPriceCents field as the winning price. Nothing is sent if
            // requestAd has not created the ad yet.
            rewardVideoAd.sendWinNotification(roundedPriceCents);
        }
    }

    /**
     * Two guards allow only one playback. The local shown flag is checked first, then the SDK's
     * hasShown. Either one leads to a warning and no playback.
     */
    @Override
    public void show(Activity activityContext) {
        // 如果广告已展示，记录警告并返回
        if (shown) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 检查广告是否已展示过
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                // shown is set before showAD, so a second show call made during playback hits the
                // first guard. The registration also comes before showAD, so it is already in
                // place when onADShow queries the tracker with the same key.
                shown = true;
                // 注册本实例的键和条目
                ActivityAdTracker.getInstance().registerClassNames(uniqueId, registeredEntries);
                // 展示广告
                rewardVideoAd.showAD();
            } else {
                // 广告已展示过，记录警告
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }   

    /**
     * 是否有Activity供广告使用
     * 
     * @return 始终返回true
     */
    @Override
    public boolean hasActivity() {
        return true;
    }

    /**
     * 是否支持缓存
     * 
     * @return 始终返回true
     */
    @Override
    public boolean isPreloadSupported() {
        return true;
    }

    /**
     * 竞价结果回调
     * 
     * 向GDT发送竞价失败通知。
     * 
     * @param adnId 胜出的广告源标识
     * @param roundedPriceCents 胜出价格
     */
    @Override
    public void onBidResult(String adnId, int roundedPriceCents) { 
        if(rewardVideoAd != null) {
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + roundedPriceCents);
            // Here roundedPriceCents is the parameter, the winner's price, which hides the
            // inherited field that startShow sends. The winning source's adnId is passed along
            // with it.
            rewardVideoAd.sendLossNotification(roundedPriceCents, 1, adnId);
        }

    }

    /**
     * 是否支持竞价
     * 
     * @return 始终返回true
     */
    @Override
    public boolean isBiddingSupported() {
        return true;
    }
    
    
    /**
     * Every accessor of this kind returns the one adCallback. Likewise, every *LogTag accessor
     * returns logTag and every *AdState accessor returns adStatistics. The listener code uses
     * these names interchangeably.
     */
    public static AdCallback getLoadListener(RewardVideoAdAdapter obj) {
        return obj.adCallback;
    } 

    public static AdCallback getShowListener(RewardVideoAdAdapter obj) {
            return obj.adCallback;
    }

    public static String getErrorLogTag(RewardVideoAdAdapter obj) {
               return obj.logTag;
    }                                               
    
    public static String getCloseLogTag(RewardVideoAdAdapter obj) {
        return obj.logTag;
    }

    public static AdCallback getClickListener(RewardVideoAdAdapter obj) {
        return obj.adCallback;
    } 

    /**
     * Read by onADLoad to skip repeat loads, and by onError to choose between the post-load and
     * load-failure paths.
     */
    public static boolean isLoaded(RewardVideoAdAdapter obj) {
        return obj.loaded;
    }

    public static AdCallback getCloseListener(RewardVideoAdAdapter obj) {
        return obj.adCallback;
    } 

    public static String getUniqueId(RewardVideoAdAdapter obj) {
        return obj.uniqueId;
    }

    public static String getExposeLogTag(RewardVideoAdAdapter obj) {
        return obj.logTag;
    } 

    public static String getCacheLogTag(RewardVideoAdAdapter obj) {
        return obj.logTag;
    } 

    /**
     * On a load failure, control passes to the next loader in the chain.
     */
    public static void reportFailure(RewardVideoAdAdapter obj) {
        obj.loadNext();
    } 

    /**
     * The *PositionId accessors and getPositionId return getSourceId(). The *AdSlot accessors
     * return the positionId field instead.
     */
    public static String getPositionId(RewardVideoAdAdapter obj) {
        return obj.getSourceId();
    } 

    public static String getLoadLogTag(RewardVideoAdAdapter obj) {
        return obj.logTag;
    } 

    public static AdCallback getShowListenerRef(RewardVideoAdAdapter obj) {
        return obj.adCallback;
    }          

    public static String getShowAdSlot(RewardVideoAdAdapter obj) {
        return obj.positionId;
    }       

    public static AdCallback getCloseCallback(RewardVideoAdAdapter obj) {
        return obj.adCallback;
    } 

    public static String getShowLogTag(RewardVideoAdAdapter obj) {
        return obj.logTag;
    }            

    public static AdCallback getCloseTarget(RewardVideoAdAdapter obj) {
        return obj.adCallback;
    }            

    /**
     * recordError and recordLoadError both call recordMessage. Their names only mark which onError
     * path used them.
     */
    public static void recordError(RewardVideoAdAdapter obj, String message) {
        obj.recordMessage(message);
    } 

    public static String getErrorAdSlot(RewardVideoAdAdapter obj) {
        return obj.positionId;
    }      

    public static String getExposeAdSlot(RewardVideoAdAdapter obj) {
        return obj.positionId;
    }

    public static RewardVideoAD getRewardVideoAd(RewardVideoAdAdapter obj) {
        return obj.rewardVideoAd;
    } 

    public static AdCallback getVideoCompleteListener(RewardVideoAdAdapter obj) {
        return obj.adCallback;
    }                  

    public static String getLoadAdSlot(RewardVideoAdAdapter obj) {
        return obj.positionId;
    }            

    public static AdStatRecord getCloseAdState(RewardVideoAdAdapter obj) {
        return obj.adStatistics;
    }    

    public static String getClickLogTag(RewardVideoAdAdapter obj) {
        return obj.logTag;
    }     

    public static String getRewardEventLogTag(RewardVideoAdAdapter obj) {
        return obj.logTag;
    }  

    public static String getVideoCompleteLogTag(RewardVideoAdAdapter obj) {
        return obj.logTag;
    }   

    public static boolean setLoaded(RewardVideoAdAdapter obj, boolean value) {
        return obj.loaded = value;
    }

    public static void recordLoadError(RewardVideoAdAdapter obj, String message) {
        obj.recordMessage(message);
    } 

    /**
     * Returns the value it assigned, as the assignment expression does, so a caller can set and
     * test in one step.
     */
    public static boolean setReady(RewardVideoAdAdapter obj, boolean value) {
        return obj.loadSucceeded = value;
    }

    public static String getShowPositionId(RewardVideoAdAdapter obj) {
        return obj.getSourceId();
    } 

    public static AdCallback getRewardCallback(RewardVideoAdAdapter obj) {
        return obj.adCallback;
    }

    public static String getRewardLogTag(RewardVideoAdAdapter obj) {
        return obj.logTag;
    }

    public static AdStatRecord getShowAdState(RewardVideoAdAdapter obj) {
        return obj.adStatistics;
    } 

    public static String getLoadPositionId(RewardVideoAdAdapter obj) {
        return obj.getSourceId();
    } 

    public static AdCallback getVideoCompleteCallback(RewardVideoAdAdapter obj) {
        return obj.adCallback;
    }  

    public static AdStatRecord getBiddingAdState(RewardVideoAdAdapter obj) {
        return obj.adStatistics;
    }

    public static AdStatRecord getCompleteAdState(RewardVideoAdAdapter obj) {
        return obj.adStatistics;
    } 

    public static String getErrorPositionId(RewardVideoAdAdapter obj) {
        return obj.getSourceId();
    } 

    public static AdStatRecord getClickAdState(RewardVideoAdAdapter obj) {
        return obj.adStatistics;
    }                     

    public static AdCallback getRewardListener(RewardVideoAdAdapter obj) {
        return obj.adCallback;
    }

    public static AdCallback getClickListenerRef(RewardVideoAdAdapter obj) {
        return obj.adCallback;
    }

    public static AdCallback getLoadListenerRef(RewardVideoAdAdapter obj) {
        return obj.adCallback;
    }  
}
