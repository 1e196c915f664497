package unnamed;

import android.app.Application;

/**
 * The Application the start handed the SDK ({@link AppContextProvider}).
 */
public class AppContext {

    public static Application getApplication() {
        // Throws NullPointerException if called before the start has set the holder.
        return AppContextProvider.getInstance().getContextInfo().getApplication();
    }
}
