/*
 * Shows video on a TextureView and sizes it to the video. When the texture becomes available it is
 * wrapped in a Surface and handed to the player. A player set later receives the existing surface,
 * so setListener and texture creation can happen in either order. setSize and setState feed
 * onMeasure, which in mode 0 shrinks one measured side to match the video's ratio.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The video's render view on a TextureView ({@link TextureRenderViewFactory}): it hands its surface
 * to the player set as its listener, turns by the video's rotation and, in scale mode 0, keeps the
 * video's aspect ratio inside its bounds (other modes fill them).
 */
public class TextureRenderView extends TextureView implements RenderView, TextureView.SurfaceTextureListener {

    /**
     * Null until setListener is called; the surface is handed over only once both the player and
     * the surface exist.
     */
    private MediaPlayerBase player;
    /**
     * Created when the texture becomes available; release() frees it and sets it back to null.
     */
    private Surface surface;
    private int videoWidth;
    private int videoHeight;
    private int scaleMode;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public void setListener(@NonNull MediaPlayerBase mediaPlayerBase) {
        player = mediaPlayerBase;
        if (surface != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setProgress(int degree) {
        setRotation(degree);
    }

    @Override
    public void setSize(int width, int height) {
        // Zero or negative sizes are ignored, so onMeasure never divides by zero.
        if (width > 0 && height > 0) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }
    }

    @Override
    public void setState(int mode) {
        scaleMode = mode;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (scaleMode == 0 && videoWidth > 0 && videoHeight > 0) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // Cross-multiplying compares the two ratios without floats. Example: a 1080x1920 view
            // and a 1920x1080 video give 1080*1080 < 1920*1920, so height becomes 1080*1080/1920 =
            // 607 and the width stays 1080.
            if (width * videoHeight > height * videoWidth) {
                width = height * videoWidth / videoHeight;
            } else {
                height = width * videoHeight / videoWidth;
            }
            setMeasuredDimension(width, height);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void release() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        // Returning false means TextureView does not release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
