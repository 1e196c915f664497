/*
 * Callback that receives loading progress for a URL and its target view as current and total
 * counts.
 */
package unnamed;

import android.view.View;

public interface ImageLoadProgressListener {
    void onProgressUpdate(String url, View target, int current, int total);
}
