/*
 * Tests, under Robolectric, how one loaded ad is bound into the SDK's views: the interaction
 * style, a banner layout the host supplies through BannerController, the factory's choice of
 * style, the landscape video box and the GDT wrapper around the media container. Before each test,
 * setUp fetches the application, starts the image loader and builds a single ad with one picture
 * URL, which the tests share. The expected texts come from AdStyleBindTest's LoadedAd fixture, so
 * changing that fixture changes these assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yao.guang.R;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Interaction, news and host-banner styles bind a loaded ad into their own layouts. */
@RunWith(RobolectricTestRunner.class)
public class AdViewStylesTest {

    private Application app;
    /**
     * Rebuilt before each test with exactly one picture URL, so assertImageIn can expect exactly
     * one image after binding.
     */
    private AdStyleBindTest.LoadedAd ad;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Started before any style binds, since each test that binds a picture then expects an
        // ImageView in the banner container.
        ImageCacheInitializer.initImageLoader(app);
        ad = new AdStyleBindTest.LoadedAd(Collections.singletonList("file:///ads/banner.png"));
    }

    /**
     * One picture URL should yield exactly one child, and that child must be an ImageView.
     */
    private static void assertImageIn(ViewGroup banner) {
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof ImageView);
    }

    @Test
    public void interactionStyleBindsAdAndEndsItsCountdown() {
        InteractionAdHolder style = new InteractionAdHolder(app, new FrameLayout(app));
        style.setNativeDate(ad);

        assertEquals("Answer three questions", style.getTitleView().getText().toString());
        assertEquals("Win a prize in the quiz", style.getDescView().getText().toString());
        assertEquals("Play now", style.getCallToActionView().getText().toString());
        assertImageIn(style.getBannerContainer());

        TextView countdown = style.getTextView();
        // A positive count keeps the countdown shown; a negative count ends it, and the check
        // accepts either GONE or INVISIBLE.
        style.setCount(1);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        style.setCount(-1);
        assertNotEquals(View.VISIBLE, countdown.getVisibility());
    }

    /** The host's own banner layout, as an app hands it in through AdParams. */
    static class HostBanner extends AdViewFactoryConfig {
        /**
         * Style 15's layout ids are used for the title, description, button and picture slot; the
         * icon, main image, ad tag and close views are null here.
         */
        @Override public int getLayoutId() { return R.layout.yg_sdk_native_ad_style_15; }
        @Override public View getClickView() { return getRootView(); }
        @Override public ViewGroup getBannerContainer() { return getRootView().findViewById(R.id.news_single_img); }
        @Override public ImageView getIconView() { return null; }
        @Override public TextView getTitleView() { return getRootView().findViewById(R.id.news_title); }
        @Override public TextView getDescView() { return getRootView().findViewById(R.id.news_info); }
        @Override public TextView getButtonView() { return getRootView().findViewById(R.id.tv_btn); }
        @Override public ImageView getMainImageView() { return null; }
        @Override public ImageView getAdTagView() { return null; }
        @Override public View getCloseView() { return null; }
    }

    @Test
    public void hostBannerLayoutGetsTheAd() {
        HostBanner config = new HostBanner();
        // The test reads the config's root and views only after this constructor, so the layout is
        // in place once the controller exists.
        NativeBannerRender banner = new BannerController(app, new FrameLayout(app), config).getRenderer();
        banner.setNativeDate(ad);

        TextView title = config.getRootView().findViewById(R.id.news_title);
        assertEquals("Answer three questions", title.getText().toString());
        assertEquals("Play now", config.getButtonView().getText().toString());
        assertImageIn(config.getBannerContainer());
    }

    @Test
    public void factoryPicksStyleByIdAndFallsBackForAdsWithoutPictures() {
        FrameLayout parent = new FrameLayout(app);
        AdStyleBindTest.LoadedAd noPicture = new AdStyleBindTest.LoadedAd(Collections.emptyList());

        // Per these checks, id 15 gives style 14, and so does id 35 for an ad without pictures;
        // unknown id 999 falls back to style 1; in createAdViewTimed, id 20 gives the interaction
        // holder only if the ad has a picture, else the news template.
        assertTrue(AdViewFactory.createTimedAdView(15, app, parent, ad) instanceof NativeAdStyle14View);
        assertTrue(AdViewFactory.createTimedAdView(35, app, parent, noPicture) instanceof NativeAdStyle14View);
        assertTrue(AdViewFactory.createTimedAdView(999, app, parent, ad) instanceof NativeAdStyle1Holder);
        assertTrue(AdViewFactory.createAdViewTimed(20, app, parent, ad) instanceof InteractionAdHolder);
        assertTrue(AdViewFactory.createAdViewTimed(20, app, parent, noPicture) instanceof NewsTemplateView);
    }

    @Test
    public void aLandscapeVideoOutsideFullStyleGetsALandscapeBox() {
        FrameLayout container = new FrameLayout(app);
        // Width 300 in image style 0, so the expected height is 300 * 9 / 16 = 168 in integer
        // arithmetic.
        container.setLayoutParams(new ViewGroup.LayoutParams(300, 200));
        View video = new View(app);
        BannerImageRenderer renderer = new BannerImageRenderer(container);
        renderer.setImageStyle(0);
        renderer.onAdLoaded(new AdStyleBindTest.LoadedAd(Collections.emptyList()) {
            @Override public View getMediaView() { return video; }
        });
        container.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 300, 200);
        // The resize happens in response to the video's global layout, so the event is fired by
        // hand once the container has its size.
        video.getViewTreeObserver().dispatchOnGlobalLayout();

        // a 16:9 box: height is width * 9 / 16
        assertEquals(300 * 9 / 16, container.getLayoutParams().height);
    }

    @Test
    public void gdtWrapperTakesTheMediaContainersPlaceAndSize() {
        InteractionAdHolder style = new InteractionAdHolder(app, new FrameLayout(app));
        LinearLayout page = new LinearLayout(app);
        // Weight 1 beside a fixed 100 px view in a 300 px row gives slot 0 a width of 300 - 100 =
        // 200.
        page.addView(style.getMediaContainer(), new LinearLayout.LayoutParams(0, 200, 1f));
        page.addView(new View(app), new LinearLayout.LayoutParams(100, 200));
        NativeAdViewWrapper wrapper = new NativeAdViewWrapper(style);
        page.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));

        // The wrapper has taken the media container's slot, and the container inside it still
        // measures the 200 that slot gets.
        assertSame(wrapper.adContainer, page.getChildAt(0));
        assertEquals(200, style.getMediaContainer().getMeasuredWidth());
    }
}
