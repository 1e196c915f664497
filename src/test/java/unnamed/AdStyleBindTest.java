/*
 * Checks that the native-ad style binds a loaded ad's texts and its first image into its own
 * views. A stub NativeAd supplies fixed texts and image URLs. The test sets up the shared image
 * loader first, then builds the style over a fresh FrameLayout and hands it the ad. It then reads
 * back each text view and the banner container.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yao.guang.R;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdStyleBindTest {

    /** A loaded native ad as a network's renderer hands it to a style. */
    static class LoadedAd extends NativeAd<Object> {
        /**
         * Returned unchanged by getImageUrls, so each test decides how many images the style is
         * given.
         */
        final List<String> images;

        LoadedAd(List<String> images) {
            // The wrapped network object is a plain Object and the second argument is null; the
            // style only reads the overridden getters.
            super(new Object(), null);
            this.images = images;
        }

        @Override public void registerView() { }
        @Override public View getMediaView() { return null; }
        @Override public String getAdvertiser() { return "Advertiser"; }
        @Override public int getIconResId() { return 0; }
        @Override public boolean hasVideo() { return false; }
        @Override public String getAdTag() { return "AD"; }
        /**
         * The title is null while the headline is set, and the test expects the title view to show
         * the headline text.
         */
        @Override public String getTitle() { return null; }
        @Override public String getHeadline() { return "Answer three questions"; }
        @Override public String getBody() { return "Play now"; }
        @Override public String getDescription() { return "Win a prize in the quiz"; }
        @Override public List<String> getImageUrls() { return images; }
    }

    @Test
    public void nativeStyleBindsTitleDescriptionAndImage() {
        Application app = RuntimeEnvironment.getApplication();
        // Must run before binding, because the style loads the banner image through the shared
        // image loader.
        ImageCacheInitializer.initImageLoader(app);

        NativeAdView style = new NativeAdView(app, new FrameLayout(app));
        style.setNativeDate(new LoadedAd(Collections.singletonList("file:///ads/banner.png")));

        assertEquals("Answer three questions", style.getTitleView().getText().toString());
        assertEquals("Win a prize in the quiz", style.getDescView().getText().toString());
        assertEquals("Play now", style.getCallToActionView().getText().toString());
        assertEquals("AD", style.getDescView2().getText().toString());
        ViewGroup banner = style.getBannerContainer();
        // The banner container carries the style itself under tag_native_render, and its single
        // image URL becomes exactly one ImageView child.
        assertSame(style, banner.getTag(R.id.tag_native_render));
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof ImageView);
    }
}
