/*
 * Checks that the app's Universal Image Loader set-up decodes a local PNG and shows it in an
 * ImageView. An 8 by 6 solid red bitmap is written to the cache dir and displayed with the app's
 * display options. The test then polls until a BitmapDrawable appears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageServicesTest {

    @Test
    public void appLoaderSetUpShowsAFileInAView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Must come before ImageLoader.getInstance().displayImage, which needs a loader that is
        // already set up.
        ImageCacheInitializer.initImageLoader(app);
        File file = new File(app.getCacheDir(), "red.png");
        Bitmap source = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        source.eraseColor(0xFFFF0000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(app);

        ImageLoader.getInstance().displayImage("file://" + file.getAbsolutePath(), view, ImageCacheInitializer.getDisplayOptions());
        // The result is posted back to the main thread, so the loop idles the looper up to 200
        // times with 10 ms sleeps (about two seconds) and stops once a BitmapDrawable is set.
        for (int i = 0; i < 200 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        BitmapDrawable shown = (BitmapDrawable) view.getDrawable();
        assertNotNull(shown);
        assertEquals(8, shown.getBitmap().getWidth());
        // Width 8 and a red pixel show the decoded bitmap kept its size and colour.
        assertEquals(0xFFFF0000, shown.getBitmap().getPixel(1, 1));
    }
}
