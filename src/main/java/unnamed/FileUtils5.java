package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: recursive deletion of a directory's contents and a buffered stream copy that
 * closes both streams when it finishes.
 */
public class FileUtils5 {
    /**
     * An empty path returns at once. So does a path that does not exist or is not a directory,
     * because listFiles gives null for a plain file; such a file is never deleted. The flag z is
     * passed on to each recursive call, so with z false every file is removed but the empty
     * subdirectory tree stays. Results of delete are ignored.
     */
    public static void deleteRecursively(String str, boolean z) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        File file = new File(str);
        if (!file.exists() || file.listFiles() == null) {
            return;
        }
        for (File file2 : file.listFiles()) {
            if (file2.isDirectory()) {
                deleteRecursively(file2.getAbsolutePath(), z);
            } else {
                file2.delete();
            }
        }
        if (z) {
            file.delete();
        }
    }

    /**
     * Copies in 512-byte chunks until read returns -1, then closes both streams, so the caller
     * must not use either one afterwards.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] bArr = new byte[512];
        while (true) {
            int read = inputStream.read(bArr);
            if (read != -1) {
                outputStream.write(bArr, 0, read);
            } else {
                inputStream.close();
                outputStream.close();
                return;
            }
        }
    }
}
