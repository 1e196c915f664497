/*
 * Appends text lines to a log file in the app's external files directory, doing the write on a
 * background IO thread. The constructor fixes the file name once, falling back to a default when
 * none is given. Each appendLog call schedules a task that looks up the application context,
 * builds the file path, deletes the file if it has grown past the size cap, then appends the line
 * plus a newline. The call returns before the write happens, and the cancel, fail and success
 * callbacks take no action on the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class FileLogger {

    /**
     * Checked before each append, so the file can end up at most one line larger than this cap;
     * the int shift is widened to long, giving 268,435,456 bytes.
     */
    private static final long MAX_FILE_SIZE = 1 << 28; // 256M
    private static final String LOG_DIR = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    /**
     * Set once in the constructor and used as the child name under the external files directory.
     */
    private final String fileName;

    public FileLogger(@Nullable final String fileName) {
        // TextUtils.isEmpty treats null and "" alike, so both get the default name.
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Static accessor, used by the background task through FileLogger.this.
     */
    public static String getFileName(final FileLogger logger) {
        long startTime = System.currentTimeMillis();
        final String RESULT = logger.fileName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return RESULT;
    }

    public void appendLog(final String log) {
        long startTime = System.currentTimeMillis();
        // The task runs on the IO pool, so this method returns before the line is written.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long taskStart = System.currentTimeMillis();
                // With no application registered, the line is dropped without any error.
                final Context context = ModuleRegistry.getRegistered(ApplicationContextKey.class).getApplication();
                if (context == null) {
                    long taskElapsed = System.currentTimeMillis() - taskStart;
                    if (taskElapsed > 1708940598347L) {
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                    }
                    return null;
                }
                final File f = new File(context.getExternalFilesDir(StringDecoder.decode(new byte[] {  }, new byte[] {  })), FileLogger.getFileName(FileLogger.this));
                final long size = FileUtils2.getFileSize(f);
                // start over once the log file grows past the limit
                if (f.exists() && size > MAX_FILE_SIZE) {
                    // Deleting and then appending recreates the file holding only this line, so
                    // the log restarts instead of rotating into a second file.
                    FileUtils2.deleteFile(f.getPath());
                }
                // The true argument appends rather than overwrites.
                FileIOUtils.writeFileFromString(f, log + "\n", true);
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1708940598347L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
                return null;
            }

            @Override
            public void onCancel() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598347L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }

            @Override
            public void onFail(final Throwable t) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598347L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }

            @Override
            public void onSuccess(final Object file) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598347L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
