/*
 * Universal Image Loader disk cache that deletes a cached file during lookup once the time
 * recorded for it is older than the max age. Each save stamps the file with the current time, both
 * on disk and in an in-memory map. get prefers the map's time and falls back to the file's
 * last-modified time the first time it sees a file, then records that time. remove and clear keep
 * the map in step with the files on disk.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.IoUtils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Disk cache that deletes cached files once they are older than the given max age.
 */
public class ImageFileCache extends BaseDiskCache {

    private final long maxAgeMillis;
    /**
     * Maps each cached file to the time used for age checks; the time is read from disk only while
     * a file has no entry here.
     */
    private final Map<File, Long> lastModifiedMap = Collections.synchronizedMap(new HashMap<File, Long>());

    public ImageFileCache(File cacheDir, long maxAge) {
        this(cacheDir, null, DefaultConfigurationFactory.createFileNameGenerator(), maxAge);
    }

    public ImageFileCache(File cacheDir, File reserveCacheDir, long maxAge) {
        this(cacheDir, reserveCacheDir, DefaultConfigurationFactory.createFileNameGenerator(), maxAge);
    }

    /**
     * @param cacheDir Cache directory
     * @param fileNameGenerator Name generator for cached files
     * @param maxAge Max age of cached files, in seconds. Files last used longer ago than this are deleted.
     */
    public ImageFileCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator, long maxAge) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
        // Converts seconds to milliseconds; for example, maxAge 86400 gives 86,400,000 ms.
        this.maxAgeMillis = maxAge * 1000L; // to milliseconds
    }

    /** @return Cached file */
    @Override
    public File get(String imageUri) {
        File file = super.get(imageUri);
        if (file != null && file.exists()) {
            boolean cached;
            // Once a file has an entry, its age is measured from that entry, so later changes to
            // the file's on-disk time are not seen until a save or remove resets it.
            Long lastModifiedMapEle = lastModifiedMap.get(file);
            if (lastModifiedMapEle == null) {
                cached = false;
                lastModifiedMapEle = file.lastModified();
            } else {
                cached = true;
            }

            // Example: maxAge 60 gives 60,000 ms; a recorded time 90,000 ms in the past gives
            // 90,000 > 60,000, so the file is deleted and its entry dropped.
            if (System.currentTimeMillis() - lastModifiedMapEle > maxAgeMillis) {
                file.delete();
                lastModifiedMap.remove(file);
            } else if (!cached) {
                lastModifiedMap.put(file, lastModifiedMapEle);
            }
        }
        // Returns super.get's result unchanged, including a file that was just deleted here.
        return file;
    }

    @Override
    public boolean save(String key, InputStream is, IoUtils.CopyListener cacheEditor) throws IOException {
        boolean b = super.save(key, is, cacheEditor);
        // Touched whatever save returned, so the key's file gets a fresh time in the map either
        // way.
        this.touchFile(key);
        return b;
    }

    private void touchFile(String key) {
        File file = this.getFile(key);
        // 当前时间
        long currentTime = System.currentTimeMillis();
        file.setLastModified(currentTime);
        lastModifiedMap.put(file, currentTime);
    }

    @Override
    public boolean remove(String imageUri) {
        // Drops the entry for the same File object that getFile gives touchFile, before the base
        // class deletes the file.
        lastModifiedMap.remove(getFile(imageUri));
        return super.remove(imageUri);
    }

    @Override
    public boolean save(String imageUri, Bitmap bitmap) throws IOException {
        boolean b = super.save(imageUri, bitmap);
        this.touchFile(imageUri);
        return b;
    }

    @Override
    public void clear() {
        super.clear();
        lastModifiedMap.clear();
    }
}
