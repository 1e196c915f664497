package unnamed;

import android.app.Application;

/**
 * A start component whose work is {@link #initialize()}: starting it initializes it.
 */
public class AppInitBase extends AppComponent {

    public AppInitBase(Application application) {
        super(application);
    }

    /** The common part: hands the Application to the SDK's context holder. */
    public void initialize() {
        AppContextHolder.init(application);
    }

    @Override
    public void start() {
        // start() does only initialize(), so a subclass that overrides initialize() also changes
        // what starting does.
        initialize();
    }
}
