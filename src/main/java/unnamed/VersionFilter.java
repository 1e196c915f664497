/*
 * Accepts an update only when the server version code exceeds the installed one and the update is
 * either forced or its version code, as a string, is absent from UpdateIgnoreStore's ignored set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionFilter extends ResultChecker {

    public int getVersionCode(Context ctx)throws PackageManager.NameNotFoundException {
            return  ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),0).versionCode ;
    }

    @Override
    public boolean check(UpdateInfo upgradeInfo) throws Exception {
        Context ctx  = ActivityStackTracker.getInstance().getAppContext();
        // 远程版本号
        int serverVer =  upgradeInfo.getVersionCode();
        // 本地版本号
        int localVer = getVersionCode(ctx);
        // Example: local 10, server 12, not forced and "12" not ignored gives true; equal or older
        // server versions always return false.
        if (localVer < serverVer){

            //强制的也不能忽略
            if (upgradeInfo.isForced())    return true;

            // 非强制升级没有设置忽略版本 - 返回真
            else if(!UpdateIgnoreStore.getIgnoredVersions().contains(String.valueOf(upgradeInfo.getVersionCode()))){
                return true ;
            }
        }

        return false;
    }
}
