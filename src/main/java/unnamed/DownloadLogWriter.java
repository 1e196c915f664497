/*
 * Appends timestamped debug log entries to a text file in the shared Downloads folder, and does
 * nothing unless AppDebugConfig reports debug mode. writeLog hands each entry to writeLogAsync,
 * which queues the write on one lazily created single-thread executor. Entries are therefore
 * written one after another, in call order, off the caller's thread. On API 29 and later the file
 * is reached through a MediaStore Uri and rewritten as its old content plus the new entry. On
 * older versions the file is appended to directly on external storage, and both paths drop old
 * content once it passes MAX_FILE_SIZE.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadLogWriter {
    /**
     * Built once when the class loads, so every entry from one process goes to the same file,
     * named with the load-time millisecond clock.
     */
    private static final String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Path relative to the shared storage root, used only by the MediaStore branch; the older
     * branch builds its own absolute path.
     */
    private static final String filePath = Environment.DIRECTORY_DOWNLOADS + File.separator + HostAppConstants.errorMessage + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static ExecutorService executor;
    /**
     * 512 MiB, which is 536,870,912 bytes; the int product fits because it stays below
     * Integer.MAX_VALUE.
     */
    public static final long MAX_FILE_SIZE = 1024 * 1024 * 512;
    private static final int BUFFER_SIZE = 1024 * 512;

    /**
     * Returns -1 when the path is missing or is a directory, so a comparison against MAX_FILE_SIZE
     * treats it as small.
     */
    private static long getFileSize(File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        } else {
            return file.length();
        }
    }

    private static String formatTimestamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timestamp = System.currentTimeMillis();
        // A value with fewer than 13 digits is taken as seconds and scaled to milliseconds, e.g.
        // 1,700,000,000 becomes 1,700,000,000,000.
        if(String.valueOf(timestamp).length() < 13) {
            timestamp *= 1000;
        }
        return simpleDateFormat.format(new Date(timestamp));
    }

    public static void writeLog(String tag, String log) {
        if (!AppDebugConfig.isDebug()) {
            return;
        }
        // The decoded divider becomes the key argument, so the entry is formatted from timestamp,
        // divider, tag and log, in that order.
        String divider = StringDecoder.decode(new byte[]{}, new byte[]{});
        writeLogAsync(divider, tag, log);
    }


    private static void writeLogAsync(String key, String value, String msg) {
        // Created on first use; its single thread keeps entries in submission order.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        executor.execute(() -> {
            if (Build.VERSION.SDK_INT >= 29) {
                Uri uri = MediaStoreHelper.getOrInsertDownload(fileName, fileName, filePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null Uri means the download entry could not be found or created, so the entry
                // is dropped.
                if (uri == null) return;
                ContentResolver contentResolver = AppUtils3.getApplication().getContentResolver();
                InputStreamReader inputStreamReader = null;
                OutputStreamWriter outputStreamWriter = null;
                try {
                    // The old content is opened for reading before the output stream is opened, so
                    // it is captured before writing starts. When the stream reports MAX_FILE_SIZE
                    // bytes or more available, the reader stays null and the file restarts with
                    // only the new entry.
                    InputStream inputStream = contentResolver.openInputStream(uri);
                    if (inputStream != null) {
                        if (inputStream.available() < MAX_FILE_SIZE) {
                            inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    outputStreamWriter = new OutputStreamWriter(new BufferedOutputStream(contentResolver.openOutputStream(uri)), StandardCharsets.UTF_8);
                } catch (Exception e) {

                }
                // Without a writable stream the entry is dropped silently.
                if (outputStreamWriter == null) return;
                String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTimestamp(), key, value, msg);
                try {
                    char[] buffer = new char[BUFFER_SIZE];
                    int charsRead;
                    if (inputStreamReader != null) {
                        // The previous content is copied back first and the new entry is written
                        // after it, so the rewrite acts as an append.
                        while ((charsRead = inputStreamReader.read(buffer)) != -1) {
                            outputStreamWriter.write(buffer, 0, charsRead);
                        }
                    }
                    outputStreamWriter.write(log);

                } catch (IOException e) {

                } finally {
                    try {
                        // Closing the buffered writer flushes everything written above; errors
                        // here are ignored.
                        outputStreamWriter.close();
                    } catch (IOException e) {

                    }
                    if (inputStreamReader != null) {
                        try {
                            inputStreamReader.close();
                        } catch (IOException e) {

                        }
                    }
                }
            } else {
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + HostAppConstants.errorMessage + File.separator + fileName);
                // The file is deleted once it exceeds MAX_FILE_SIZE, so the next append starts a
                // fresh one.
                if (file.exists() && getFileSize(file) > MAX_FILE_SIZE) {
                    FileUtils.delete(file);
                }
                // The true flag appends to the existing file instead of replacing it.
                FileIOUtils.writeFileFromString(file, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTimestamp(), key, value, msg), true);
            }
        });
    }

}
