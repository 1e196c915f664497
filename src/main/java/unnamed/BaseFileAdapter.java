/*
 * Subclasses the image loader's BaseDiskCache, passing the cache directory, reserve directory and
 * file name generator straight to the matching super constructor.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;

import java.io.File;

public class BaseFileAdapter extends BaseDiskCache {
    public BaseFileAdapter(File file) {
        super(file);
    }

    public BaseFileAdapter(File file, File file2) {
        super(file, file2);
    }

    public BaseFileAdapter(File file, File file2, FileNameGenerator fileNameGenerator) {
        super(file, file2, fileNameGenerator);
    }
}
