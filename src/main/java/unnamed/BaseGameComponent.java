/*
 * Base for components bound to an ActivityHost. The Application is captured at construction, and
 * destroy drops only the host. After destroy, getActivity returns null while getApplication still
 * works.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class BaseGameComponent {

    public ActivityHost mGamePage;
    private Application mApplication;

    public BaseGameComponent(ActivityHost host) {
        this.mGamePage = host;
        mApplication = mGamePage.getActivity().getApplication();
    }

    public void destroy() {
        this.mGamePage = null;
    }

    public Activity getActivity() {
        return this.mGamePage != null ? this.mGamePage.getActivity() : null;
    }


    public Application getApplication() {
        return this.mApplication;
    }
}
