/*
 * Download id generator for the FileDownloader library, deriving an int id from an md5 hash of the
 * two strings.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

public class PathHasher implements FileDownloadHelper.IdGenerator {
    @Override
    public int transOldId(int i, String str, String str2, boolean z) {
        return generateId(str, str2, z);
    }

    @Override
    public int generateId(String str, String str2, boolean z) {
        // When z is true, the strings are joined with the pattern %sp%s@dir before hashing; the id
        // is the String hashCode of the md5 text, so different inputs can still share an id.
        if (z) {
            return FileDownloadUtils.md5(FileDownloadUtils.formatString("%sp%s@dir", str, str2)).hashCode();
        }
        return FileDownloadUtils.md5(FileDownloadUtils.formatString("", str, str2)).hashCode();
    }
}
