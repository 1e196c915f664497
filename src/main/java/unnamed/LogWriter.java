/*
 * Uploads logs through LogUploader and, when the debug flag is set, saves the upload's result, app
 * version and OS version to a new timestamped file on shared storage. The uploadLog callback picks
 * the MediaStore route on API 29 and above and direct external-storage writes below it. Both write
 * routes share the same header format: a decoded label, the current date, then the text.
 * Exceptions in the write routes are caught and dropped, so callers get no sign of a failed write.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class LogWriter {

    private static final int BUFFER_SIZE = 512 * 1024;

    public LogWriter() {
    }

    /**
     * Returns the single instance held by SingletonHolder, which is created when that holder class
     * is first initialised.
     */
    public static LogWriter getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static final LogWriter instance = new LogWriter();

        private SingletonHolder() {
        }

        public static LogWriter getInstance() {
            return instance;
        }
    }

    // Scoped storage: the log file is created in Downloads through the MediaStore
    @RequiresApi(api = 29)
    private void writeToMediaStore(String info) {
        // This is a relative path under Downloads, nested in a folder named by
        // HostAppConstants.errorMessage, because MediaStore expects a relative location rather
        // than an absolute file path.
        String path = Environment.DIRECTORY_DOWNLOADS + File.separator + HostAppConstants.errorMessage + File.separator + StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The file name is a decoded prefix, the current time in milliseconds and a decoded
        // suffix, so calls made in different milliseconds create different files.
        String name = StringDecoder.decode(new byte[]{},
                new byte[]{}) + System.currentTimeMillis()
                + StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            Uri uri = MediaStoreHelper.getOrInsertDownload(name, name, path,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // A null Uri skips the write entirely.
            if (uri != null) {
                // The buffered stream sits under the writer, so closing oos in the finally block
                // also closes the resolver stream.
                OutputStream os = new BufferedOutputStream(AppUtils3.getApplication().getContentResolver().openOutputStream(uri));
                OutputStreamWriter oos = new OutputStreamWriter(os, StandardCharsets.UTF_8);
                try {
                    // Unlike writeToExternalStorage, the text is written unchanged and the line
                    // separator after the date is always "\n".
                    oos.write(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    oos.write(new Date().toString());
                    oos.write("\n");
                    oos.write(info);
                    oos.flush();
                } catch (IOException e) {
                } finally {
                    try {
                        oos.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    private void writeToExternalStorage(String info) {
        try {
            String dirPath = Environment.getExternalStorageDirectory() + File.separator + HostAppConstants.errorMessage + File.separator + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String filePath = dirPath + File.separator + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + System.currentTimeMillis()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            File file = new File(filePath);
            // Creates any missing parent directories and the file itself; the boolean result is
            // ignored.
            FileUtils.createOrExistsFile(file);
            // The stream is opened in append mode, so a file that already has this name is
            // extended rather than truncated.
            OutputStream os = new FileOutputStream(file, true);
            // replaceAll treats its first argument as a regular expression, so each match of the
            // decoded pattern becomes a newline.
            writeLogEntry(os, info.replaceAll(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "\n"));
            os.flush();
            os.close();
        } catch (Exception ex) {
        }
    }

    public void uploadLog(final String debugKey, String gender, String userId) {
        // Sends the app, debugKey, app channel, device model, gender, userId and debug flag to
        // LogUploader; results arrive in the callback below.
        LogUploader.upload(AppUtils3.getApplication(), debugKey, DeviceUtils.getAppChannel(AppUtils3.getApplication()), Build.MODEL, gender, userId, AppDebugConfig.isDebug(), new LogUploader.UploadCallback() {
            @Override
            public Map<String, String> onResult(int code, String result, String appVersion, String osVersion) {
                if (AppDebugConfig.isDebug()) {
                    // The status code is not used; only result, appVersion and osVersion are
                    // joined, each followed by a newline.
                    String info = result + "\n" + appVersion + "\n" + osVersion + "\n";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        writeToMediaStore(info);
                    } else {
                        writeToExternalStorage(info);
                    }
                }
                // The callback returns null in every case.
                return null;
            }
        });
    }

    private void writeLogEntry(OutputStream os, String info) throws IOException {
        if (info == null) {
            return;
        }

        // The line separator comes from a system property named by a decoded key, with a fallback
        // to "\n" when that property is absent.
        String newLine = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (newLine == null) {
            newLine = "\n";
        }
        // The charset is named by a decoded string; an unsupported name raises
        // UnsupportedEncodingException, which is an IOException.
        OutputStreamWriter oos = new OutputStreamWriter(os, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        oos.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        oos.write(new Date().toString());
        oos.write(newLine);
        oos.write(info);
        // The writer is flushed but not closed, so the caller still owns and closes os.
        oos.flush();
    }
}
