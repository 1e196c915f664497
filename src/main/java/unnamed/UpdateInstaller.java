package unnamed;

import android.content.Context;

/** Installs a downloaded update file (UpdateBuilder.getCallback()). */
public interface UpdateInstaller {
    /**
     * Gets the path of the downloaded file and the version info it belongs to.
     */
    void onFileReady(Context context, String filePath, UpdateInfo updateInfo);
}
