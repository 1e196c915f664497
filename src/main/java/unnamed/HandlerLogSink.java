/*
 * Routes log messages to an Android Handler and, through LogFileHandler, appends them to
 * size-capped CSV files. log packs the level into Message.what and the text into Message.obj; the
 * tag is not forwarded. LogFileHandler runs on the looper it is built with, so disk writes happen
 * on that thread in message order. Each message reopens the current file in append mode, choosing
 * logs_N.csv by scanning from index 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 将日志传递给Handler
 */
public class HandlerLogSink implements AppLogger {

    @NonNull
    private final Handler handler;

    public HandlerLogSink(@NonNull Handler handler) {
        this.handler = Checks.checkNotNull(handler);
    }

    @Override
    public void log(int level, @Nullable String tag, @NonNull String msg) {
        Checks.checkNotNull(msg);
        // obtainMessage takes a pooled Message. The level becomes what and msg becomes obj, which
        // handleMessage casts back to String.
        handler.sendMessage(handler.obtainMessage(level, msg));
    }

    /**
     * 文件日志处理器
     */
    public static class LogFileHandler extends Handler {

        /**
         * 每个日志文件长度限制(单位:字节)
         */
        private final int maxFileBytes;

        /**
         * 日志目录
         */
        @NonNull
        private final String logDirectory;

        public LogFileHandler(@NonNull Looper looper, @NonNull String logDirectory, int maxFileBytes) {
            super(Checks.checkNotNull(looper));
            this.logDirectory = Checks.checkNotNull(logDirectory);
            this.maxFileBytes = maxFileBytes;
        }

        /**
         * 写到文件
         *
         * @param fileWriter 文件写入器
         * @param line       日志内容
         * @throws IOException Io异常
         */
        private void writeLine(@NonNull FileWriter fileWriter, @NonNull String line) throws IOException {
            Checks.checkNotNull(fileWriter);
            Checks.checkNotNull(line);
            // No separator is added, so each message must carry its own line ending.
            fileWriter.append(line);
        }

        private File resolveLogFile(@NonNull String parentPath, @NonNull String filePrefix) {
            Checks.checkNotNull(parentPath);
            Checks.checkNotNull(filePrefix);
            // 搜索空闲的日志文件
            File file = new File(parentPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            File lastFile = null;
            int fileIndex = 0;
            // Files are named prefix_index.csv starting at 0, and the loop stops at the first
            // index that does not exist.
            File logFile = new File(file, String.format("%s_%s.csv", filePrefix, fileIndex));
            while (logFile.exists()) {
                lastFile = logFile;
                fileIndex++;
                logFile = new File(file, String.format("%s_%s.csv", filePrefix, fileIndex));
            }
            if (lastFile != null) {
                // 检查日志最后一个日志文件是否超过大小
                if (lastFile.length() >= maxFileBytes) {
                    return logFile;
                }
                return lastFile;
            }
            // No file exists yet, so logs_0 is the first one created.
            return logFile;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            String line = (String) msg.obj;
            File logFile = resolveLogFile(logDirectory, "logs");
            FileWriter fileWriter = null;
            try {
                // true opens in append mode, and the file is created if absent.
                fileWriter = new FileWriter(logFile, true);
                writeLine(fileWriter, line);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                // After a failed write the writer is still closed, errors from closing are
                // dropped, and the message is not written.
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }
    }
}
