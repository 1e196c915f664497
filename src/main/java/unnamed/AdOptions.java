package unnamed;

import android.app.Activity;

/**
 * The options the host's start hands the ad SDK ({@code AppInitializer}, {@code ApplicationInitializer}):
 * {@link AdManager#buildRequest} turns them into the SDK's {@link SdkInitConfig}.
 */
public class AdOptions {
    /**
     * Public fields with no defaults beyond Java's: false for the flags, null for the rest.
     */
    public boolean enabled;
    public boolean visible;
    public boolean expanded;
    /** The app's launcher activity, which a push message opens. */
    public Class<? extends Activity> activityClass;
    /** Which kinds of SDK log are on. */
    public FlagSet flags;
    public String deviceInfo;
}
