package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * 用TextureView完成视频渲染
 */
public class TextureRenderViewFactory extends RenderViewFactory {

    public static TextureRenderViewFactory create() {
        return new TextureRenderViewFactory();
    }

    @Override
    public AdImageView createRenderView(Context context) {
        return new TextureRenderView(context);
    }
}
