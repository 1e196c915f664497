/*
 * File helpers that read whole files, assets or byte arrays into one string, write bytes, strings
 * or bitmaps to paths, and delete directory trees. The writers call createFile first so that
 * missing parent folders exist. Every stream is closed through closeQuietly in a finally block.
 * clearDirectory and deleteFile call each other to empty and remove nested folders, and failures
 * are printed and turned into null, false or partial text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils3 {

    /**
     * Deletes plain files directly; each subdirectory is emptied and then removed through
     * deleteFile. Returns true only when at least one subdirectory was found, so a missing path, a
     * non-directory or a folder holding only files gives false.
     */
    public static boolean clearDirectory(String str) {
        int i = 0;
        File file = new File(str);
        if (!file.exists()) {
            return false;
        }
        if (!file.isDirectory()) {
            return false;
        }
        String[] list = file.list();
        int length = list.length;
        boolean flag = false;
        while (i < length) {
            File file2;
            String str2 = list[i];
            // Adds a separator only when the path lacks a trailing one, so "a/" and "a" both
            // resolve to "a/name".
            if (str.endsWith(File.separator)) {
                file2 = new File(str + str2);
            } else {
                file2 = new File(str + File.separator + str2);
            }
            if (file2.isFile()) {
                file2.delete();
            }
            if (file2.isDirectory()) {
                clearDirectory(str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                deleteFile(str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                flag = true;
            }
            i++;
        }
        return flag;
    }

    /**
     * Creates missing parent folders and then the file, and leaves an existing file untouched. An
     * empty path gives null, and so does any exception, such as a bare name whose getParentFile is
     * null.
     */
    public static File createFile(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            File file = new File(str);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Lines are appended without separators, so line breaks are lost. A missing file gives null,
     * and a read error returns the text read before it.
     */
    public static String readFile(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        File file = new File(str);
        if (!file.exists()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(new FileInputStream(file));
            bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStreamReader);
            closeQuietly(bufferedReader);
        }
        return sb.toString();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Input that starts with the gzip header is inflated first; any other bytes are decoded as
     * they are. In both cases lines are joined without separators.
     */
    public static String decompressString(byte[] bArr) {
        // The first two bytes are read outside the try, so an array shorter than two throws to the
        // caller.
        byte[] bArr2 = new byte[]{bArr[0], bArr[1]};
        // gzip streams start with the magic number 0x1f8b
        boolean z = (bArr2[1] & 255 | bArr2[0] << 8) == 8075;
        InputStream closeable = null;
        StringBuilder sb = new StringBuilder();
        try {
            InputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
            if (z) {
                closeable = new GZIPInputStream(byteArrayInputStream);
            } else {
                closeable = byteArrayInputStream;
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(closeable, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(closeable);
        }
        return sb.toString();
    }

    /**
     * Reads the asset with the platform default charset and joins its lines without separators. A
     * null context or empty name gives null, and a read error returns the text read so far.
     */
    public static String readAssetFile(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(context.getResources().getAssets().open(str));
            bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuilder.append(readLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStreamReader);
            closeQuietly(bufferedReader);
        }
        return stringBuilder.toString();
    }

    /**
     * The flag appends instead of overwriting. If createFile returns null, the stream constructor
     * throws; the exception is caught, so the result is false.
     */
    public static boolean writeBytes(byte[] bArr, String str, boolean z) {
        boolean z2 = false;
        if (bArr == null || TextUtils.isEmpty(str)) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(createFile(str), z);
            fileOutputStream.write(bArr);
            fileOutputStream.flush();
            z2 = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
        }
        return z2;
    }

    /**
     * Writes at quality 100, overwriting any existing file, and returns the result of compress. A
     * recycled bitmap is refused before any file is created.
     */
    public static boolean saveBitmap(Bitmap bitmap, String str, Bitmap.CompressFormat compressFormat) {
        boolean z = false;
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(str) || compressFormat == null) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            createFile(str);
            fileOutputStream = new FileOutputStream(str);
            z = bitmap.compress(compressFormat, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
        }
        return z;
    }

    /**
     * str is the path, str2 the content and the flag means append. Empty content is refused, so
     * this cannot truncate a file to nothing; the writer is flushed when closeQuietly closes it.
     */
    public static boolean writeString(String str, String str2, boolean z) {
        boolean z2 = false;
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return false;
        }
        FileWriter fileWriter = null;
        try {
            createFile(str);
            fileWriter = new FileWriter(str, z);
            fileWriter.write(str2);
            z2 = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileWriter);
        }
        return z2;
    }

    /**
     * For a plain file, clearDirectory returns at once and delete removes the file. For a
     * directory the contents go first, because delete fails on a non-empty directory.
     */
    public static void deleteFile(String str) {
        try {
            clearDirectory(str);
            new File(str).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
