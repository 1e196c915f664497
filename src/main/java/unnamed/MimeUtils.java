/*
 * Derives a lowercase file extension from a URL and looks up its MIME type in the platform
 * MimeTypeMap, which returns null for unknown extensions.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {

    public static String getMimeTypeFromUrl(String url) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(url));
    }

    public static String getMimeTypeFromExtension2(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static String getFileExtension(String url) {
        String lowerCaseUrl = url;

        String realFileName = "";
        if (!TextUtils.isEmpty(lowerCaseUrl)) {
            lowerCaseUrl = lowerCaseUrl.toLowerCase();

            // 35 is '#' and 63 below is '?'. Because the test is pos > 0, either character at
            // index 0 is not cut.
            int pos = lowerCaseUrl.lastIndexOf(35);
            if (pos > 0) {
                lowerCaseUrl = lowerCaseUrl.substring(0, pos);
            }

            pos = lowerCaseUrl.lastIndexOf(63);
            if (pos > 0) {
                lowerCaseUrl = lowerCaseUrl.substring(0, pos);
            }

            pos = lowerCaseUrl.lastIndexOf(47);
            if (pos >= 0) {
                lowerCaseUrl = lowerCaseUrl.substring(pos + 1);
            }

            // A null or empty URL, an empty last segment such as after a trailing slash, or a
            // segment without a dot leaves the result as "".
            if (!lowerCaseUrl.isEmpty()) {
                pos = lowerCaseUrl.lastIndexOf(46);
                if (pos >= 0) {
                    realFileName = lowerCaseUrl.substring(pos + 1);
                }
            }
        }

        return realFileName;
    }
}
