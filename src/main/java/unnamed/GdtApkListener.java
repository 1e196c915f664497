/*
 * Callback for an APK download starting and finishing installation, each with its type.
 */
package unnamed;

import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

public interface GdtApkListener {
    void onApkDownloadStarted(GdtApkType.Type type);
    void onApkInstalled(GdtApkType.Type type);
}
