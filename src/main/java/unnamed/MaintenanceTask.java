package unnamed;

import com.blankj.utilcode.util.Utils;
import java.io.File;

/**
 * Housekeeping after the start (run off the main thread): drops the files older than a week that
 * the SDK left in its cache folder.
 */
public final class MaintenanceTask {

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
     */
    static final long MAX_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private MaintenanceTask() {
    }

    public static void runTasks() {
        // listFiles returns null when the folder cannot be read; then nothing is done.
        File[] files = Utils.getApp().getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        // The cutoff is taken once, so files touched during the loop are judged against the same
        // time.
        long oldest = System.currentTimeMillis() - MAX_AGE_MILLIS;
        for (File file : files) {
            // Only plain files at the top level are deleted, and subfolders are left as they are.
            // A failed delete is ignored.
            if (file.isFile() && file.lastModified() < oldest) {
                file.delete();
            }
        }
    }
}
