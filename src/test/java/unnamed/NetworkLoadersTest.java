/*
 * Builds loaders for four ad networks through their factories and runs each load on the main
 * looper. It then checks the callback list, the loader's load status, and that the loader holds an
 * object from that network's SDK package. The Factory interface lets each factory's createLoader
 * be passed as a method reference. setUp stores a fresh config with an app id before every test,
 * and load clears the events first, so each check covers one load. Bad ids must fail with a
 * message, and unsupported types must give no loader.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Each network's loaders, built by its factory, load through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLoadersTest {

    /**
     * Mirrors the createLoader signature so factories of unrelated types fit one helper.
     */
    interface Factory {
        AdLoader create(Context context, AdNetworkAdapter source, PositionConfigBean.PositionConfigItem item, AdCallback callback, RequestConfig requestConfig, String positionId);
    }

    private final List<String> events = new ArrayList<>();

    /**
     * Only loaded, failed and closed are recorded; any other callback leaves the list unchanged.
     */
    private final AdCallback callback = new AdListenerStub() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String errMessage) {
            events.add("failed");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    private Activity activity;
    private SdkInitConfig config;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        config = SdkInitConfig.createHolder().build();
        // the networks' app ids, under the hidden key (it decodes to "")
        config.putValues("", List.of("5001"));
        AppBootstrap.setConfig(config);
        AdSourceConfigManager.reload();
    }

    /**
     * A null loader is returned as it is, without a load, so callers can assert that a type has no
     * loader.
     */
    private AdLoader load(Factory factory, AdNetworkAdapter source, int adType, String adId) {
        events.clear();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(source.getText());
        item.setAdId(adId);
        item.setAdType(adType);
        AdLoader loader = factory.create(activity, source, item, callback, new RequestConfig(), "pos-1");
        if (loader != null) {
            loader.load();
            // Idling runs the callbacks the load posted before the caller reads events.
            ShadowLooper.idleMainLooper();
        }
        return loader;
    }

    /** The ad object of the network's SDK the loader keeps (managers aside). */
    private static Object heldAd(AdLoader loader, String sdkPackage) throws IllegalAccessException {
        // Walks from the loader's own class up to, but not into, AdLoader, reading instance fields
        // only, and takes the first non-null value whose class name starts with the package and
        // whose simple name does not end in Manager; getDeclaredFields has no fixed order, so with
        // several matches any one may come back.
        for (Class<?> type = loader.getClass(); type != AdLoader.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(loader);
                if (value != null && value.getClass().getName().startsWith(sdkPackage)
                        && !value.getClass().getSimpleName().endsWith("Manager")) {
                    return value;
                }
            }
        }
        return null;
    }

    private void assertLoads(String sdkPackage, Factory factory, AdNetworkAdapter source, int... adTypes) throws Exception {
        for (int adType : adTypes) {
            AdLoader loader = load(factory, source, adType, "7001");
            // The message names the ad type and loader class so a failing type is easy to find; a
            // null loader prints null here and then fails at the events check.
            String what = "ad type " + adType + ": " + (loader != null ? loader.getClass().getSimpleName() : null);
            assertEquals(what, List.of("loaded"), events);
            assertEquals(what, AdLoader.STATUS_LOADED, loader.getLoadStatus());
            assertNotNull(what, heldAd(loader, sdkPackage));
        }
    }

    private void assertFails(AdLoader loader, String message) {
        assertEquals(List.of("failed"), events);
        assertEquals(AdLoader.STATUS_FAILED, loader.getLoadStatus());
        // The loader's message is also the failure text, so a mismatch prints the actual message.
        assertTrue(loader.getMessage(), loader.getMessage().contains(message));
    }

    @Test
    public void csjLoadersFromTheirFactoryLoadTheStandInsAd() throws Exception {
        // CsjSdkInitializer, which starts the SDK, is still out of the build
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001").build());
        StubAdProvider csj = new StubAdProvider();
        Factory factory = new CsjAdLoaderFactory()::createLoader;
        assertLoads("com.bytedance", factory, csj, 1, 2, 4, 5, 6, 7, 8, 12, 15, 16, 17, 20, 21, 22, 25, 26, 27);

        // An empty ad id with type 1 must end in a failure whose message contains "code id is
        // empty".
        assertFails(load(factory, csj, 1, ""), "code id is empty");
    }

    @Test
    public void gdtLoadersFromTheirFactoryLoadTheStandInsAd() throws Exception {
        AdSdkHandler gdt = new AdSdkHandler();
        gdt.load(activity, config);
        Factory factory = new GdtAdLoaderFactory()::createLoader;
        assertLoads("com.qq.e", factory, gdt, 3, 6, 7, 8, 10, 11, 12, 13, 22, 23);

        assertFails(load(factory, gdt, 3, ""), "placement id is empty");
    }

    @Test
    public void baiduLoadersFromTheirFactoryLoadTheStandInsAd() throws Exception {
        // what SdkBootstrap.load does with an app id; SdkInitConfig never holds the one it reads
        new BDAdConfig.Builder().setAppsid("5001").build(activity).init();
        SdkBootstrap baidu = new SdkBootstrap();
        Factory factory = new BaiduAdLoaderFactory()::createLoader;
        assertLoads("com.baidu", factory, baidu, 2, 3, 4, 5, 6, 8, 9, 10, 11, 12, 13, 14, 15);

        // Type 1 has no Baidu loader: the factory returns null and nothing is loaded.
        assertNull(load(factory, baidu, 1, "7001"));
    }

    @Test
    public void kuaishouLoadersFromTheirFactoryLoadTheStandInsAd() throws Exception {
        KsAdapter ks = new KsAdapter();
        ks.load(activity, config);
        Factory factory = new KsAdLoaderFactory()::createLoader;
        assertLoads("com.kwad", factory, ks, 1, 2, 4, 6, 8, 12);

        // An ad id of "0" must fail with the empty position id message, and type 3 gets no loader.
        assertFails(load(factory, ks, 6, "0"), "position id is empty");
        assertNull(load(factory, ks, 3, "7001"));
    }

    @Test
    public void kuaishouVideosTellOfTheirCloseOnce() throws Exception {
        KsAdapter ks = new KsAdapter();
        ks.load(activity, config);
        // Events are cleared for each type and exactly one closed is expected after show, so a
        // repeated close callback fails the check.
        for (int type : new int[]{4, 2}) { // full-screen, reward
            events.clear();
            AdLoader loader = load(new KsAdLoaderFactory()::createLoader, ks, type, "7001");
            loader.show(activity); // the stand-in's show dismisses the page at once
            assertEquals(List.of("loaded", "closed"), events);
        }
    }
}
