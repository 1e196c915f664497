package unnamed;

import java.io.File;

/**
 * Where the update flow keeps a downloaded version (UpdateBuilder.setCacheDir): the file for the
 * version and the file for its cache entry.
 */
public abstract class Cache {

    /**
     * Both files are chosen per UpdateInfo. Subclasses decide the folder and the names.
     */
    public abstract File getCacheFile(UpdateInfo info);

    public abstract File getCacheEntryFile(UpdateInfo info);
}
