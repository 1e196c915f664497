/*
 * Declares what a host screen supplies to other code: its Activity, GL view, resources and feed ad
 * container, plus hooks for task posting, UI-thread runs, back handling, screen-on and fullscreen.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import com.syvetor.basis.widget.FeedAdContainerView;

public interface ActivityHost {
    Activity getActivity();

    GLSurfaceView getGlView();

    Resources getResources();

    void postTask(Runnable runnable);

    void enableOnBackPressed(boolean enabled);

    void setKeepScreenOn(boolean keepScreenOn);

    void setFullscreen(boolean fullscreen);

    FeedAdContainerView getFeedAdContainer();

    void runOnUiThread(Runnable runnable);
}
