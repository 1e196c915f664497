/*
 * Reports and clears an app's cached data. getCacheSize sums a directory under the application's
 * cache dir with calculateDirSize and formats the byte total with formatSize, while clearCacheDir
 * deletes the same path through deleteRecursively. The Glide methods clear that library's memory
 * and disk caches, each on the thread Glide requires. Every public method catches its own
 * exceptions and reports failure through its return value.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {
    /**
     * Divides by 1024 until the value drops below 1, then appends the suffix for that step.
     * Results above the first step keep two decimals with half-up rounding (mode 4). Example: 1536
     * gives 1.5 after one division, and 1.5/1024 is below 1, so the text is "1.50" plus the second
     * suffix. Values below 1024 are returned unrounded.
     */
    private static String formatSize(double d) {
        double d2 = d / 1024.0d;
        if (d2 < 1.0d) {
            return d + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double d3 = d2 / 1024.0d;
        if (d3 < 1.0d) {
            return new BigDecimal(Double.toString(d2)).setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double d4 = d3 / 1024.0d;
        if (d4 < 1.0d) {
            return new BigDecimal(Double.toString(d3)).setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double d5 = d4 / 1024.0d;
        if (d5 < 1.0d) {
            return new BigDecimal(Double.toString(d4)).setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return new BigDecimal(d5).setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Sums file lengths depth-first, recursing into subdirectories. A null listing, as for a plain
     * file or an unreadable directory, counts as 0. An exception returns the total gathered so far
     * at this level.
     */
    private long calculateDirSize(File file) throws Exception {
        long j = 0;
        try {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return 0;
            }
            for (File file2 : listFiles) {
                j += file2.isDirectory() ? calculateDirSize(file2) : file2.length();
            }
            return j;
        } catch (Exception e) {
            e.printStackTrace();
            return j;
        }
    }

    /**
     * The flag only decides whether the path itself is removed; children are always removed,
     * because each recursive call passes true. A directory is deleted only if it is empty after
     * its children are processed. The result is true unless an exception occurs, since delete
     * results are not checked.
     */
    private boolean deleteRecursively(String str, boolean z) {
        try {
            File file = new File(str);
            if (file.isDirectory()) {
                for (File file2 : file.listFiles()) {
                    deleteRecursively(file2.getAbsolutePath(), true);
                }
            }
            if (z) {
                if (!file.isDirectory()) {
                    file.delete();
                } else if (file.listFiles().length == 0) {
                    file.delete();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Glide clears memory only on the main thread, so any other thread gets false and nothing is
     * cleared.
     */
    public boolean clearMemoryCache(final Application application) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Glide clears the disk cache only off the main thread, so a main-thread call moves the work
     * to a new thread and returns true before clearing finishes.
     */
    public boolean clearDiskCache2(final Application application) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the same path as getCacheSize, so the reported size matches what gets cleared;
     * passing true also removes the folder once it is empty.
     */
    public boolean clearCacheDir(Application application) {
        return deleteRecursively(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public String getCacheSize(Application application) {
        try {
            return formatSize(calculateDirSize(new File(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
