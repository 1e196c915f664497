/*
 * Loads no ads. requestAd reports failure -100 and hands control on with loadNext, isAdCached
 * always answers false, and showAd only makes the request container visible. attachAdView hides
 * that container and then adds adView at full size, so the view stays hidden until showAd reveals
 * it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduAdLoader extends AdLoader {

    private AdView adView;
    private final AtomicBoolean adShown = new AtomicBoolean(false);

    public BaiduAdLoader(Context context, AdNetworkAdapter task, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, RequestConfig requestConfig, String onePlanAppId) {
        super(context, task, positionConfigItem, adCallback, requestConfig, onePlanAppId);
    }

    @Override
    public void requestAd() {
        String startTime = String.valueOf(System.currentTimeMillis());
        // The failure is reported before loadNext, so the caller learns of it before the next
        // loader starts.
        onLoadFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime) - Long.valueOf(startTime));
        if (elapsed > 1708940598380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新广告
     */
    @Override
    public void refreshAd() {
        String startTime = String.valueOf(System.currentTimeMillis());
        super.refreshAd();
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime) - Long.valueOf(startTime));
        if (elapsed > 1708940598380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示广告
     *
     * @param activity 显示广告的activity
     */
    @Override
    public void showAd(Activity activity) {
        String startTime = String.valueOf(System.currentTimeMillis());
        // Assumes requestConfig has a non-null container. This reverses the GONE set in
        // attachAdView.
        requestConfig.getContainer().setVisibility(View.VISIBLE);
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime) - Long.valueOf(startTime));
        if (elapsed > 1708940598380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否已缓存广告
     */
    @Override
    public boolean isAdCached() {
        String startTime = String.valueOf(System.currentTimeMillis());
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime) - Long.valueOf(startTime));
        if (elapsed > 1708940598380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, so callers never treat this loader as holding a ready ad.
        return false;
    }

    private void attachAdView() {
        String startTime = String.valueOf(System.currentTimeMillis());
        // Hiding the container before adding the view keeps any partly laid-out ad from showing
        // until showAd runs.
        requestConfig.getContainer().setVisibility(View.GONE);
        // The ad view fills the container in both directions.
        requestConfig.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String endTime = String.valueOf(System.currentTimeMillis());
        long elapsed = (Long.valueOf(endTime) - Long.valueOf(startTime));
        if (elapsed > 1708940598380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
