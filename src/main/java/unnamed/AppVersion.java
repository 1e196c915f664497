/*
 * Reads the app's own version name from PackageManager and caches it, together with numbers parsed
 * from it, in static fields. The number getters split the name with a decoded separator and parse
 * the first, second or third piece with Integer.parseInt. getFullVersion joins the major and minor
 * numbers. Values are kept once found; a missing value is looked up again on the next call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersion {


    /**
     * 获取由主版本号和小版本号拼接成的版本号
     * @param context App的Context
     * @return 主版本号与小版本号拼接后的版本号
     */
    public static String getFullVersion(Context context) {
        // The value is rebuilt while it is null or empty, then fixed. A -1 major or minor is
        // joined as is. Example: major 3 and minor -1 give 3, the separator, then -1.
        if (fullVersion == null || fullVersion.equals("")) {
            fullVersion = getMajorVersion(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinorVersion(context);
        }
        return fullVersion;
    }

    /**
     * 获取补丁包版本号，即版本名拆分后的第三段
     * @param context App的Context
     * @return 补丁包版本号，没有第三段时为-1
     */
    public static int getPatchVersion(Context context) {
        // -1 also means not yet known, so a name with fewer than three pieces is split again on
        // every call. A non-numeric third piece makes parseInt throw NumberFormatException to the
        // caller.
        if (patchVersion == -1) {
            String[] versionName = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (versionName.length >= 3) {
                patchVersion = Integer.parseInt(versionName[2]);
            }
        }
        return patchVersion;

    }

    /**
     * @return 应用的版本名，获取失败时为空字符串
     */
    public static String getVersionName(Context context) {
        // A failed lookup leaves the field null, so the next call tries again, while this call
        // returns the empty string.
        if (versionName == null) {
            PackageManager pm = context.getPackageManager();
            try {
                versionName = pm.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName == null ? "" : versionName;

    }

    //内部变量，只获取一次
    private static String versionName;
    /**
     * -1 marks a number that has not been parsed yet, for each of the three number getters.
     */
    private static int patchVersion = -1;
    private static String fullVersion;
    private static int minorVersion = -1;
    private static int majorVersion = -1;

    /**
     * 获取主版本号，即版本名拆分后的第一段
     * @param context 上下文
     * @return 主版本号
     */
    private static int getMajorVersion(Context context) {
        if (majorVersion == -1) {
            String[] versionName = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An empty array only arises when the name holds nothing but separators. Then -1 is
            // returned without caching.
            if (versionName.length == 0) {
                return majorVersion;
            } else {
                majorVersion = Integer.parseInt(versionName[0]);
            }
        }
        return majorVersion;
    }

    /**
     * 获取小版本号，即版本名拆分后的第二段
     * @param context 上下文
     * @return 小版本号
     */
    private static int getMinorVersion(Context context) {
        if (minorVersion == -1) {
            String[] versionName = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // At least two pieces are needed; otherwise the value stays -1 and is retried on the
            // next call.
            if (versionName.length >= 2) {
                minorVersion = Integer.parseInt(versionName[1]);
            }
        }
        return minorVersion;
    }
}
