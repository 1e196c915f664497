package unnamed;

import com.blankj.utilcode.util.Utils;
import android.os.StatFs;

/**
 * Storage tracking that the start turns on with activity tracking: measures the free space of the
 * app's data folder and logs it.
 */
public final class DiskTracker {

    private static StatFs stat;

    private DiskTracker() {
    }

    /**
     * Must run before start(). Otherwise stat is still null and start throws.
     */
    public static void init() {
        stat = new StatFs(Utils.getApp().getFilesDir().getPath());
    }

    /**
     * Reports the space measured when init created the StatFs; StatFs does not re-read the file
     * system on its own.
     */
    public static void start() {
        LogUtil.info(null, String.valueOf(stat.getAvailableBytes()));
    }
}
