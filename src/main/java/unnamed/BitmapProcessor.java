/*
 * Contract for turning one Bitmap into another, returned from process.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProcessor {
    Bitmap process(Bitmap input);
}
