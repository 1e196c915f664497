package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

/** The default installer of a downloaded update: the system package installer. */
public class DefaultUpdateInstaller implements UpdateInstaller {

    @Override
    public void onFileReady(Context context, String filePath, UpdateInfo updateInfo) {
        // The context and updateInfo are unused; only the file path reaches the installer.
        AppUtils.installApp(filePath);
    }
}
