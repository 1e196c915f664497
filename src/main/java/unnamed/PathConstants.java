/*
 * Builds the app's storage path strings and several groups of decoded key strings, exposed as
 * constants or static fields. StoragePaths starts from the shared external storage root and
 * derives a base directory, then cache, package and files directories beneath it, each by
 * appending the separator and a decoded segment. refreshPaths may swap the root for the app's own
 * documents directory and then rebuilds every derived path in the same order, so values read from
 * StoragePaths before that call reflect the shared-storage root. The key interfaces hold only
 * decoded strings, fixed once their interface is initialized.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface PathConstants {
    /**
     * Interface fields are implicitly public static final, so each decode runs once, when
     * PathConstants is initialized.
     */
    String rootKeyA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String rootKeyB = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String rootKeyC = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String rootKeyD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Joins every path segment in StoragePaths, both at class load and in refreshPaths.
     */
    String separator = AppConstants.fileSeparator;

    /**
     * Fields are static and non-final so refreshPaths can reassign them; cachePath, packagePath
     * and filesPath each derive from basePath, which derives from rootPath.
     */
    @SuppressWarnings("unused")
    class StoragePaths {
        /**
         * Evaluated at class load, before any refresh, so it starts at the shared external storage
         * root.
         */
        public static String rootPath = Environment.getExternalStorageDirectory().getPath();
        public static String basePath = rootPath + separator + StringDecoder.decode(new byte[]{},
                new byte[]{});
        public static String cachePath = basePath + separator + StringDecoder.decode(new byte[]{},
                new byte[]{});
        /**
         * No separator sits between the package name and the decoded suffix, so the suffix is
         * joined directly onto the package name.
         */
        public static String packagePath = basePath + separator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        public static String filesPath = basePath + separator + StringDecoder.decode(new byte[]{},
                new byte[]{});

        // Without all-files access on API 30+, paths move to the app's own documents directory, when storage offers one.
        @TargetApi(Build.VERSION_CODES.R)
        public static void refreshPaths(final Context context) {
            // Wall-clock start, used only for the elapsed-time print at the end.
            long ms = System.currentTimeMillis();
            // All three conditions must hold; SDK_INT is checked before isExternalStorageManager,
            // which only exists from API 30, and && short-circuits so older devices never call it.
            if (
                    context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    !Environment.isExternalStorageManager()
            ) {
                // getExternalFilesDir can return null when shared storage is unavailable.
                var documentsDir = context
                        .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                // On null the previous root is kept, and the lines below rebuild the derived paths
                // from it unchanged.
                rootPath = documentsDir != null ? documentsDir.getAbsolutePath() : rootPath;
                // basePath is reassigned first because the three paths after it read the new
                // value; with a documents directory D, basePath becomes D plus separator plus its
                // segment, and cachePath then nests inside that.
                basePath = rootPath + separator + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                cachePath = basePath + separator + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                packagePath = basePath + separator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                filesPath = basePath + separator + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            ms = System.currentTimeMillis() - ms;
            // Elapsed milliseconds are printed to standard output only when they exceed this
            // threshold.
            if (ms > 1708940598310L) System.out.println(ms + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * Thirty decoded key strings, implicitly public static final, all decoded when PathKeys is
     * first initialized.
     */
    @SuppressWarnings("unused")
    interface PathKeys {
        String keyAlpha = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyBravo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyCharlie = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyDelta = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyEcho = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFoxtrot = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyGolf = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyHotel = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyIndia = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyJuliet = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyKilo = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyLima = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyMike = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyNovember = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyOscar = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyPapa = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyQuebec = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyRomeo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySierra = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTango = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyUniform = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyVictor = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyWhiskey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyXray = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyYankee = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyZulu = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyAlpha2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyBravo2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String keyCharlie2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyDelta2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Twelve more decoded strings, initialized like PathKeys but independently of it.
     */
    @SuppressWarnings("unused")
    interface PathKeysAlt {
        String altKeyAlpha = StringDecoder.decode(new byte[]{}, new byte[]{});
        String altKeyBravo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String altKeyCharlie = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String altKeyDelta = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String altKeyEcho = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String altKeyFoxtrot = StringDecoder.decode(new byte[]{}, new byte[]{});
        String altKeyGolf = StringDecoder.decode(new byte[]{}, new byte[]{});
        String altKeyHotel = StringDecoder.decode(new byte[]{}, new byte[]{});
        String altKeyIndia = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String altKeyJuliet = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String altKeyKilo = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String altKeyLima = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
