package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Shown ads reach the revenue counters through the loader's callback; a reward video's close is told once. */
// a sandbox of its own (see AdManagerStartTest): the SDK started here does not stay started for the other classes
@Config(instrumentedPackages = "unnamed.adRevenueTest")
@RunWith(RobolectricTestRunner.class)
public class AdRevenueTest {

    private final List<String> events = new ArrayList<>();

    private final AdCallback callback = new AdListenerStub() {
        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkInitConfig config = SdkInitConfig.createHolder().build();
        // the networks' app ids, under the hidden key (it decodes to "")
        config.putValues("", List.of("5001"));
        // the SDK's start: the counters report through its registered config
        AppBootstrap.init(RuntimeEnvironment.getApplication(), config);
        AdSourceConfigManager.reload();
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001").build());
        new AdSdkHandler().load(activity, config);
    }

    private AdLoader loadAndShow(AdSourceLoaderFactory factory, AdNetworkAdapter source, int adType, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(source.getText());
        item.setAdId("7001");
        item.setAdType(adType);
        item.setThirdEcpm(ecpm);
        AdLoader loader = factory.createLoader(activity, source, item, callback, new RequestConfig(), "pos-1");
        loader.load();
        ShadowLooper.idleMainLooper();
        loader.show(activity);
        ShadowLooper.idleMainLooper();
        return loader;
    }

    /** The handlers run on the background executor: waits until the tracker's ARPU is the one expected. */
    private static BigDecimal arpuOnceItIs(String expected) throws InterruptedException {
        for (int i = 0; i < 100 && !AdRevenueTracker.getInstance().getLastRevenue().toString().equals(expected); i++) {
            Thread.sleep(50);
        }
        return AdRevenueTracker.getInstance().getLastRevenue();
    }

    @Test
    public void shownAdsWithPricesReachTheTrackerAndTheBalanceIsItsArpu() throws Exception {
        // a CSJ reward video passes its show on as onAdTimeout, a GDT interstitial as onAdShown
        loadAndShow(new CsjAdLoaderFactory(), new StubAdProvider(), 2, 70);
        assertEquals("7.000", arpuOnceItIs("7.000").toString());
        loadAndShow(new GdtAdLoaderFactory(), new AdSdkHandler(), 7, 30);
        // the day's key is a hidden date pattern (""), so each show starts a new day: the last price alone
        assertEquals("3.000", arpuOnceItIs("3.000").toString());
        assertEquals(AdRevenueTracker.getInstance().getLastRevenue(), AppBootstrap.getBalance());
    }

    @Test
    public void aCsjRewardVideosCloseReachesTheListenerOnce() {
        loadAndShow(new CsjAdLoaderFactory(), new StubAdProvider(), 2, 30);
        assertEquals(List.of("closed"), events);
    }

    @Test
    public void aCsjRewardVideosInvalidRewardReachesTheListenerAsAFailedShow() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(new StubAdProvider().getText());
        item.setAdId("7001");
        item.setAdType(2);
        AdLoader loader = new CsjAdLoaderFactory().createLoader(activity, new StubAdProvider(), item, new AdListenerStub() {
            @Override
            public void onAdRendered() {
                events.add("show failed");
            }
        }, new RequestConfig(), "pos-1");
        loader.load();
        ShadowLooper.idleMainLooper();

        ((RewardVideoAdProvider) loader).rewardAdInteractionListener.onRewardArrived(false, 0, new Bundle());

        assertEquals(List.of("show failed"), events);
    }
}
