package unnamed;

import android.content.Context;

/** Installs a downloaded update file (RequestBuilder2.getCallback()). */
public interface AdCallback4 {
    void onFileReady(Context context, String filePath, UpdateInfo updateInfo);
}
