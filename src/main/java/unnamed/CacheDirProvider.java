/*
 * Supplies update cache files inside a named subdirectory of the app's cache area, preferring
 * external storage and falling back to internal storage. Both overrides empty that directory
 * before returning a file, so at most one file built from an update's version name lives there at
 * a time.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheDirProvider extends Cache {

    private File getCacheRootDir() {
        Context appContext = ActivityStackTracker.getInstance().getAppContext();
        File cacheDir = appContext.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is used instead.
        if (cacheDir == null) {
            cacheDir = appContext.getCacheDir();
        }
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // clears the cache directory before handing out a file inside it
    @Override
    public File getCacheFile(UpdateInfo key) {
        File targetDir = getCacheRootDir();
        // Deleting first means any file handed out by an earlier call, from either method, no
        // longer exists.
        FileUtils3.deleteFile(getCacheRootDir().getAbsolutePath());
        targetDir.mkdirs();
        return new File(targetDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + key.getVersionName());
    }

    @Override
    public File getCacheEntryFile(UpdateInfo key) {
        File targetDir = getCacheRootDir();
        FileUtils3.deleteFile(getCacheRootDir().getAbsolutePath());
        targetDir.mkdirs();
        return new File(targetDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + key.getVersionName());
    }
}
