package unnamed;

import java.io.File;

/** Where the update flow keeps a downloaded file: one for a download the user started, one for a background (daemon) check. */
public abstract class Cache {

    public abstract File getFileForKey(UpdateInfo info);

    public abstract File getFileForUrl(UpdateInfo info);
}
