package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** {@code AppBootstrap.cacheAd}/{@code observeAd} answer from both loader caches through {@code AdCacheReader}. */
@RunWith(RobolectricTestRunner.class)
public class AdCacheAnswerTest {

    private Activity activity;

    /** A CSJ native ad of position type 5, loaded by the stand-in, kept for 30 minutes (as the chain builder sets it). */
    private AdLoader loaded(double ecpm) {
        // Empty platform, id 7001, ad type 1, position type 5 and the given eCPM describe the ad
        // that the cache answers about.
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("");
        item.setAdId("7001");
        item.setAdType(1);
        item.setAdPositionType(5);
        item.setThirdEcpm(ecpm);
        AdLoader loader = new CsjAdLoaderFactory().createLoader(activity, new StubAdProvider(), item, new AdListenerStub(), new RequestConfig(), "pos-cache");
        // An expiry of 30 minutes is why observers hear 1800000 ms remaining.
        loader.setExpireTime(30);
        loader.load();
        // Runs the main-thread work that the load posted.
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    /** Lets the SDK's worker answer and the main thread deliver it. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s. A timeout returns without failing, so the
        // assertion after it reports.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aKindIsAnsweredWithItsHighestEcpmAndRemainingTimeAndObserversHearIt() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK is initialized before any loader loads.
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001").build());
        // the ad config: unshown ads of position type 5 from eCPM 20 on are told as soon as they are cached. It is
        // put where AdConfigCacheManager reads it: saveAdSourceStats writes its save time under the same hidden (empty) key
        GlobalAdConfig config = new GlobalAdConfig();
        config.adReqFreqConfigDto = new GlobalAdConfig.AdReqFreqConfig();
        GlobalAdConfig.EcpmConfig floor = new GlobalAdConfig.EcpmConfig();
        floor.positionType = 5;
        floor.ecpm = 20.0;
        config.adReqFreqConfigDto.highPriceUnShowRecycleFields = List.of(floor);
        MmkvStore.openMmkv("").encode("", JSON.toJSONString(config));

        List<String> heard = new CopyOnWriteArrayList<>();
        // Each notice is recorded as "type ecpm remaining-ms" so it can be matched as one string.
        AdCacheObserver observer = (type, ecpm, remaining) -> heard.add(type + " " + ecpm + " " + remaining);
        AppBootstrap.observeAd(null, observer);
        // kept as the load tasks keep a loaded ad: in the base loader cache and in the request cache
        AbstractLoaderManager.getDefaultFactory().putLoader("pos-cache", loaded(40));
        AbstractLoaderManager.getRequestFactory().cacheAdLoader("pos-cache", loaded(70));
        // Of the two cached ads, at eCPM 40 and 70, only the higher is expected: 70 with 30 min =
        // 1800000 ms left.
        await(() -> heard.contains("5 70.0 1800000"));
        assertTrue(heard.toString(), heard.contains("5 70.0 1800000"));

        // Moving the main looper clock on by 5 minutes leaves 25 minutes, 1500000 ms, of the 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        CachedAdInfo[] answer = new CachedAdInfo[1];
        AppBootstrap.cacheAd(5, measurement -> answer[0] = measurement);
        await(() -> answer[0] != null);
        assertEquals(5, answer[0].getIndex());
        assertEquals(70, answer[0].getRatio(), 0);
        assertEquals(Duration.ofMinutes(25).toMillis(), answer[0].getTimestamp());
        // Removed so that later tests in the same sandbox are not heard.
        AppBootstrap.removeAdObserver(observer);
    }
}
