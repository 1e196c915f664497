package unnamed;

import android.content.res.Resources;

/**
 * Describes the screen the app's resources are for, for the device info sent with requests.
 */
public final class ResourceInfo {

    private static final ResourceInfo INSTANCE = new ResourceInfo();

    private ResourceInfo() {
    }

    public static ResourceInfo getInstance() {
        return INSTANCE;
    }

    /** The screen density in dpi. */
    public int getInfo(Resources resources) {
        // This is the density bucket, e.g. 480 on an xxhdpi screen, not the panel's exact pixels
        // per inch.
        return resources.getDisplayMetrics().densityDpi;
    }
}
