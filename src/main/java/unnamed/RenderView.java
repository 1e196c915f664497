/*
 * Contract for a render surface that takes a MediaPlayerBase listener and size, progress and state
 * values, exposes a View and a Bitmap, and is torn down through release.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

public interface RenderView {
    void release();

    void setListener(@NonNull MediaPlayerBase mediaPlayerBase);

    void setProgress(int i);

    void setSize(int width, int height);

    void setState(int i);

    View getView();

    Bitmap getBitmap();
}
