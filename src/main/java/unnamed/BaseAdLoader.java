/*
 * Adds a bidding layer on top of AdLoader. setBidInfo turns the bid data into the loader's eCPM,
 * and the two outcome callbacks turn competitor prices into the cent amounts that subclasses
 * report. startLoading runs beforeLoad and then the subclass's prepareBidding, and doLoad loads
 * the ad once the bid is known. On a win, onHigherBidLoaded keeps the other loader in winnerLoader
 * and fills roundedPriceCents before it calls reportWinResult. On a loss, onLowerBidLoaded keeps
 * the higher loader in nextLoader, which computeFinalPrice reads, and fills finalPriceCents before
 * it calls reportLossResult; subclasses read these public fields inside the report methods.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 开启了bid功能的AdLoader需要继承该类
 */
public abstract class BaseAdLoader extends AdLoader {

    /**
     * The four bid fields are written together by setBidInfo and read by subclasses.
     */
    public String posId;

    public Double bidPrice;

    /**
     * When this is not empty, onLowerBidLoaded also sends the loss statistic.
     */
    public String notifyKey;

    /**
     * When this is not empty, onHigherBidLoaded also sends the win statistic.
     */
    public String bidResponseKey;

    /**
     * Set by onLowerBidLoaded to the loader that outbid this one; while it is null,
     * computeFinalPrice falls back to this loader's own eCPM.
     */
    public AdLoader nextLoader;

    /**
     * Loss price in cents from computeFinalPrice, filled before reportLossResult runs.
     */
    public int finalPriceCents;

    /**
     * Win price in cents from toRoundedPriceCents, always a multiple of 100, filled before
     * reportWinResult runs.
     */
    public int roundedPriceCents;

    /**
     * Holds the loader passed to onHigherBidLoaded, whose eCPM sets roundedPriceCents.
     */
    public AdLoader winnerLoader;

    public AdLoader parentLoader;

    /**
     * Set to false on a win and to true on a loss.
     */
    @Deprecated
    public boolean isNextMode;

    public BaseAdLoader(Context context, AdNetworkAdapter asyncTask, PositionConfigBean.PositionConfigItem item, AdCallback adCallback, RequestConfig requestConfig, String reqId) {
        super(context, asyncTask, item, adCallback, requestConfig, reqId);
    }

    /**
     * 设置bid竞价信息
     */
    public void setBidInfo(String posId, Double bidPrice, String notifyKey, String bidResponseKey) {
        long startTime = System.currentTimeMillis();
        this.posId = posId;
        this.bidPrice = bidPrice;
        this.notifyKey = notifyKey;
        this.bidResponseKey = bidResponseKey;

        // The bid price becomes this loader's eCPM, which the bid comparisons and
        // computeFinalPrice then use.
        setEcpm(bidPrice);
        startLoadTimer();
        // uptimeMillis is monotonic, so wall-clock changes do not shift the recorded start.
        adStatistics.setStartTime(SystemClock.uptimeMillis());
        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
        // Hook for subclasses, called only after every bid field and the eCPM are in place.
        onBidInfoSet();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1708940597996L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当前loader竞价成功
     */
    @Override
    public void onHigherBidLoaded(AdLoader nextLoader) {
        long startTime = System.currentTimeMillis();
        super.onHigherBidLoaded(nextLoader);

        // When bidding is off, only the super call runs, so winnerLoader and roundedPriceCents
        // keep their earlier values.
        if (isBiddingEnabled()) {
            this.isNextMode = false;
            // This status pair is the mirror image of the pair set in onLowerBidLoaded.
            this.setBidStatus(8);
            this.setCompetitorBidStatus(4);
            this.winnerLoader = nextLoader;
            // Must come before reportWinResult, because subclasses read this value while
            // reporting.
            this.roundedPriceCents = toRoundedPriceCents(nextLoader.getEcpm());
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + roundedPriceCents + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + roundedPriceCents + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportWinResult();
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + roundedPriceCents);

            if (!AdConfigManager.getInstance().isAdEnabled()) {
                recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The win statistic depends on bidResponseKey, while the loss statistic depends on
            // notifyKey; false marks this as the win event.
            if (!TextUtils.isEmpty(bidResponseKey)) {
                AdStatReporter.reportEvent(adStatistics, false, roundedPriceCents);
            }
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1708940597997L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价失败时计算上报的价格
     *
     * @return 1表示一分
     */
    public int computeFinalPrice() {
        long startTime = System.currentTimeMillis();
        BigDecimal baseRate = AdConfigManager.getInstance().getBaseRate();
        // 随机降低1到5分
        double weight = Math.floor(1 + Math.random() * 5);
        double baseGdtPrice;
        double baseAdmobPrice;
        // With no higher loader, the price ceiling is this loader's own eCPM plus baseRate.
        if (nextLoader != null) {
            baseAdmobPrice = nextLoader.getEcpm();
        } else {
            baseAdmobPrice = getEcpm();
        }
        // Example: own eCPM 10, weight 1, nextLoader eCPM 8 and baseRate 0.5 give a weightPrice of
        // about 9.99 and a ceiling of 8.5, so the minimum, 8.5, becomes 850 cents.
        Double weightPrice = getEcpm() - weight * 0.01;
        baseAdmobPrice = baseAdmobPrice + baseRate.doubleValue();
        baseGdtPrice = Math.min(weightPrice, baseAdmobPrice);


        // intValue truncates toward zero, so a double result that falls just below a whole cent
        // loses that cent.
        int finalPrice = BigDecimal.valueOf(baseGdtPrice).multiply(BigDecimal.valueOf(100)).intValue(); // 元*100转分
        // 如果降价至负数，强制返回0
        finalPrice = Math.max(0, finalPrice);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1708940597997L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalPrice;
    }

    /**
     * 计算加上权重后的价格
     * @return 实体积分
     */
    public int toRoundedPriceCents(double price1) {
        long startTime = System.currentTimeMillis();
        // Example: price 12.34 with weight 0.5 gives 12.84, which is truncated to 12 and returned
        // as 1200. RoundingMode.DOWN moves toward zero, so -0.7 becomes 0.
        BigDecimal weight = AdConfigManager.getInstance().getWeight();//权重值
        // 加上权重后向下取整，再转为分
        int roundedPrice = BigDecimal.valueOf(price1).add(weight).setScale(0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100)).intValue();

        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1708940597997L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  roundedPrice;
    }


    /**
     * 当前loader竞价失败
     */
    @Override
    public void onLowerBidLoaded(AdLoader higherLoader) {
        long startTime = System.currentTimeMillis();
        super.onLowerBidLoaded(higherLoader);
        if (isBiddingEnabled()) {
            // This mirrors onHigherBidLoaded, with the two statuses swapped.
            isNextMode = true;
            setBidStatus(4);
            setCompetitorBidStatus(8);
            // Must be set before computeFinalPrice, which reads nextLoader for the price ceiling.
            this.nextLoader = higherLoader;
            finalPriceCents = computeFinalPrice();
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalPriceCents + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // reportLossResult runs only after finalPriceCents is filled.
            reportLossResult();
            LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalPriceCents);
            if (!TextUtils.isEmpty(notifyKey)) {
                // true marks this as the loss event.
                AdStatReporter.reportEvent(adStatistics, true, finalPriceCents);
            }
        }
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1708940597996L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报竞胜结果
     */
    public abstract void reportWinResult();

    public abstract void reportLossResult();

    /**
     * Returns true unconditionally, so every subclass counts as supporting bidding.
     */
    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1708940597996L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Reports ready unconditionally; no load state is checked here.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1708940597996L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 进行竞价信息获取
     */
    public abstract void prepareBidding();

    /** The bid is known: load the ad itself. */
    public void doLoad() {
        load();
    }

    /**
     * Bidding entry point: beforeLoad runs first, then prepareBidding obtains the bid, and the ad
     * itself loads later through doLoad.
     */
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        LogUtil.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        beforeLoad();
        prepareBidding();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1708940597996L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
