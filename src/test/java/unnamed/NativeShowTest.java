/*
 * Loads a native ad through a network's loader factory, shows it, and checks what ends up in the
 * container passed in AdParams and which callbacks fired. setUp builds a running activity with a
 * FrameLayout as its content, stores a config holding an app id, reloads the ad source config and
 * fills AdParams. hostRequest reaches the RequestConfig that AdHolderWrapper derives from those
 * params, so the loaders see the container the host gave. The main looper is idled after load and
 * after show so posted work completes before the assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.yao.guang.R;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A loaded self-rendered ad, shown, is drawn into the page's container that the host hands in through AdParams. */
@RunWith(RobolectricTestRunner.class)
public class NativeShowTest {

    /**
     * Records callback order; each test compares the whole list, so any extra or repeated callback
     * fails it.
     */
    private final List<String> events = new ArrayList<>();
    private final AdCallback callback = new AdListenerStub() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdShown() {
            events.add("shown");
        }
    };

    private Activity activity;
    private FrameLayout container;
    private AdParams params;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        SdkInitConfig config = SdkInitConfig.createHolder().build();
        config.putValues("", List.of("5001"));
        AppBootstrap.setConfig(config);
        // Reloaded after setConfig so the ad source config reads this test's config rather than
        // one left by an earlier test.
        AdSourceConfigManager.reload();
        params = new AdParams();
        params.setContext(activity);
        params.setPlacement("1001");
        params.setContainer(container);
    }

    /** The request the host's ad (AdHolderWrapper) sets up from its AdParams, as its controller's loaders get it. */
    private RequestConfig hostRequest() throws Exception {
        // adController is private, so reflection reads it; the name must match the declared field
        // exactly or getDeclaredField throws NoSuchFieldException.
        Field controller = AdHolderWrapper.class.getDeclaredField("adController");
        controller.setAccessible(true);
        return ((AdController) controller.get(new AdHolderWrapper(params))).getParams();
    }

    /**
     * Fills a position item with the source's platform text, a fixed ad id, the given type and
     * style 44, and builds the loader with the host's request, so the show targets the container
     * set in setUp.
     */
    private AdLoader loadAndShow(AdSourceLoaderFactory factory, AdNetworkAdapter source, int adType) throws Exception {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(source.getText());
        item.setAdId("7001");
        item.setAdType(adType);
        item.setAdStyle(44);
        AdLoader loader = factory.createLoader(activity, source, item, callback, hostRequest(), "pos-1");
        loader.load();
        ShadowLooper.idleMainLooper();
        loader.show(activity, 0, false);
        ShadowLooper.idleMainLooper();
        return loader;
    }

    /** The style's view the container holds: its banner container keeps the style that the ad was bound to. */
    private static Object drawnStyle(View drawn) {
        // The drawn view's first child is the style's root; the tag under tag_native_render on its
        // advanced_view_container holds the style object the ad was bound to, and a view that is
        // not a ViewGroup makes the cast throw.
        return ((ViewGroup) drawn).getChildAt(0).findViewById(R.id.advanced_view_container).getTag(R.id.tag_native_render);
    }

    @Test
    public void csjNativeAdIsDrawnInTheSdksStyle() throws Exception {
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001").build());
        loadAndShow(new CsjAdLoaderFactory()::createLoader, new StubAdProvider(), 1);

        // Exactly one child shows the loader added the ad to the host's container once and nothing
        // else.
        assertEquals(1, container.getChildCount());
        // the position's ad style 44 is AdViewFactory's NativeAdView
        assertTrue(String.valueOf(drawnStyle(container)), drawnStyle(container) instanceof NativeAdView);
        // binding registered the style's views with the network's ad, which reports the show; CsjNativeAd's
        // onViewPrepared looks up a hidden (empty) method name, misses it and binds once more: a second show
        assertEquals(List.of("loaded", "shown", "shown"), events);
    }

    @Test
    public void gdtNativeAdIsDrawnInTheHostsViewWhenAdParamsHasOne() throws Exception {
        // Only the click view, banner container and title view are given, while the other views
        // return null, and the drawn style is still expected to be
        // BannerController.DefaultBannerView.
        params.setViewFactoryConfig(new AdViewFactoryConfig() {
            @Override public int getLayoutId() { return R.layout.yg_sdk_native_ad_style_2; }
            @Override public View getClickView() { return getRootView(); }
            @Override public ViewGroup getBannerContainer() { return getRootView().findViewById(R.id.advanced_view_container); }
            @Override public ImageView getIconView() { return null; }
            @Override public TextView getTitleView() { return getRootView().findViewById(R.id.sceneadsdk_default_ad_title); }
            @Override public TextView getDescView() { return null; }
            @Override public TextView getButtonView() { return null; }
            @Override public ImageView getMainImageView() { return null; }
            @Override public ImageView getAdTagView() { return null; }
            @Override public View getCloseView() { return null; }
        });
        AdSdkHandler gdt = new AdSdkHandler();
        // The GDT adapter is loaded with the stored config before its factory builds any loader.
        gdt.load(activity, AppBootstrap.getConfig());
        loadAndShow(new GdtAdLoaderFactory()::createLoader, gdt, 3);

        assertEquals(1, container.getChildCount());
        // the GDT loader wraps the host's view in the network's container, which the ad binds to
        NativeAdContainer gdtContainer = (NativeAdContainer) container.getChildAt(0);
        // The tag is also the failure message, so a mismatch prints which style was bound instead.
        assertTrue(String.valueOf(drawnStyle(gdtContainer)), drawnStyle(gdtContainer) instanceof BannerController.DefaultBannerView);
        assertEquals(List.of("loaded", "shown"), events);
    }

    @Test
    public void baiduBiddingFeedAdReportsItsWinWhenShown() throws Exception {
        new BDAdConfig.Builder().setAppsid("5001").build(activity).init();
        // ad types 3, 4 and 12 are BaiduFeedAdLoader, BaiduFeedAd3 and BaiduFeedAd2; position type 5 is bidding
        for (int adType : new int[]{3, 4, 12}) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdPlatform(new SdkBootstrap().getText());
            item.setAdId("7001");
            item.setAdType(adType);
            item.setAdStyle(44);
            item.setAdPositionType(5);
            AdLoader loader = new BaiduAdLoaderFactory().createLoader(activity, new SdkBootstrap(), item, callback, hostRequest(), "pos-1");
            loader.load();
            ShadowLooper.idleMainLooper();
            loader.show(activity, 0, false);
            ShadowLooper.idleMainLooper();

            // Reflection reads the loader's private nativeResponse and then that object's
            // biddingResult; each loader class must declare nativeResponse itself, since
            // getDeclaredField does not search superclasses.
            Field response = loader.getClass().getDeclaredField("nativeResponse");
            response.setAccessible(true);
            Field result = Class.forName("com.baidu.mobads.sdk.api.StandInAd").getDeclaredField("biddingResult");
            result.setAccessible(true);
            // After the show, the bidding result must equal "win:", with the loader's class name
            // as the failure message.
            assertEquals(loader.getClass().getSimpleName(), "win:", result.get(response.get(loader)));
        }
    }
}
