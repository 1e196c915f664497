/*
 * Interface for holding the app-wide Application and handing out it and a Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * APP全局Application持有接口
 */
public interface ApplicationHolder {
    void setApplication(Application app);

    Application getApplication();

    Context getContext();
}
