/*
 * Lets code that works through RenderViewFactory obtain a new TextureRenderView for a given
 * context; create() returns a fresh factory on each call.
 */
package unnamed;

import android.content.Context;

/**
 * 用TextureView完成视频渲染
 */
public class TextureRenderViewFactory extends RenderViewFactory {

    public static TextureRenderViewFactory create() {
        return new TextureRenderViewFactory();
    }

    @Override
    public RenderView createItem(Context context) {
        return new TextureRenderView(context);
    }
}
