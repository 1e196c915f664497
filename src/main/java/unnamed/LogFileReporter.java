/*
 * Writes diagnostic entries to per-day folders on external storage, one file per entry, named from
 * a type label, a tag taken from the key, and the time of day. The two JSON methods drop keys
 * whose extracted tag is in IGNORED_KEYS and write only when AppDebugConfig.isDebug() is true;
 * reportJsonOverThreshold also requires a numeric field to reach REPORT_THRESHOLD. All writes pass
 * through reportAsync, which on a background thread resolves today's folder, prunes the oldest
 * entries in the storage root and writes the message text. The only shared state is the static
 * ignore set and the holder-based singleton.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogFileReporter {

    /**
     * Touching SingletonHolder runs its class initialization once under JVM locking, so concurrent
     * first calls all receive the same instance.
     */
    public static LogFileReporter getInstance() {
        return SingletonHolder.getInstance();
    }

    public void reportJsonOverThreshold(String key, String subKey, JSONObject jsonObject) {
        // extractTag returns null when the key lacks either marker; HashSet.contains accepts a
        // null lookup, so such keys are not filtered out.
        if (IGNORED_KEYS.contains(extractTag(key))) return;
        // optInt yields 0 when the field is missing or not numeric, and 0 is below the threshold,
        // so such objects are never reported.
        int value = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The comparison is inclusive: a value of 500 is reported and 499 is not.
        if (value >= REPORT_THRESHOLD) {
            if (AppDebugConfig.isDebug())
                reportError(key, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), key, subKey, value));
        }
    }

    /**
     * Neither the ignore set nor the debug flag is checked here, so direct callers always write.
     * The type label becomes the prefix of the entry's file name through formatEntry.
     */
    public void reportError(String key, String subKey) {
        reportAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), key, subKey);
    }

    /**
     * There is no numeric check here: the whole JSON text goes into the message whenever debug is
     * on and the tag is not ignored.
     */
    public void reportJson(String key, String subKey, JSONObject jsonObject) {
        if (IGNORED_KEYS.contains(extractTag(key))) return;
        if (AppDebugConfig.isDebug())
            reportMessage(key, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), key, subKey, jsonObject.toString()));
    }

    public void reportMessage(String key, String subKey) {
        reportAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), key, subKey);
    }

    /**
     * The work runs on a thread from a newly created cached pool, so the caller returns before any
     * disk I/O happens.
     */
    private void reportAsync(final String type, final String key, final String subKey) {
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String tag = formatEntryFor(LogFileReporter.this, type, key);
                String date = DateUtil.formatWithStyle(new Date(ClockProvider.getInstance().currentTimeMillis()), DateStyle.YYYY_MM_DD);
                // This is null only when the storage root cannot be listed, and the entry is then
                // dropped without any signal.
                String logDir = resolveLogDir(LogFileReporter.this, date);
                if (logDir == null) return;

                String time = DateUtil.formatWithStyle(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE);
                String line = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, time);

                // The path joins the day folder and the sanitized entry name; subKey, which holds
                // the message text, becomes the file content.
                FileUtils3.writeString(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logDir, sanitizeOf(LogFileReporter.this, line)), subKey, false);
            }

        });
    }

    public static String formatEntryFor(LogFileReporter reporter, String type, String key) {
        return reporter.formatEntry(type, key);
    }

    /**
     * If the key holds both markers, the tag runs from five characters past the first start marker
     * up to the first end marker. For example, start 2 and end 10 give substring(7, 10). Both
     * searches begin at index 0, so an end marker found before start + 5 makes substring throw.
     * Otherwise the whole key is used as the tag.
     */
    private String formatEntry(String type, String key) {
        int start = key.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String tag = key;
        if (start != -1 && key.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            tag = key.substring(start + 5, key.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return type + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
    }

    public static String sanitizeOf(LogFileReporter reporter, String line) {
        return reporter.sanitize(line);
    }

    /**
     * Every regex match in the entry name is replaced before the name is used as a file name.
     */
    private String sanitize(String line) {
        line = line.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return line;
    }

    public static String resolveLogDir(LogFileReporter reporter, String dateFormat) {
        return reporter.prepareLogDir(dateFormat);
    }

    /**
     * The root is pruned to MAX_FILE_COUNT entries before today's folder is created, so just after
     * a new day starts it can hold four.
     */
    private String prepareLogDir(String dateFormat) {
        final int MAX_FILE_COUNT = 3;
        String path = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File pathFile = new File(path);
        if(!pathFile.exists()){
            pathFile.mkdirs();
        }

        File[] fileArray = pathFile.listFiles();
        // listFiles returns null when the path is not a readable directory, for example when
        // mkdirs failed.
        if (fileArray == null) return null;

        // oldest first
        Arrays.sort(fileArray, new Comparator<File>() {
            // The comparator uses the sign of the difference rather than casting it to int, since
            // the cast could overflow for timestamps far apart.
            public int compare(File f1, File f2) {
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0)
                    return 1;
                else if (diff == 0)
                    return 0;
                else
                    return -1;

            }

        });

        int fileCount = fileArray.length;
        if (fileCount > MAX_FILE_COUNT) {
            // With five entries deleteCount is 2, so the two oldest at indices 0 and 1 are deleted
            // and the newest three are kept.
            int deleteCount = fileCount - MAX_FILE_COUNT;
            for (int i = 0; i < deleteCount; i++) {
                String deleteFile = fileArray[i].getAbsolutePath();
                FileUtils3.deleteFile(deleteFile);
            }
        }

        // An existing folder is reused, and the absolute path is returned whether or not mkdirs
        // succeeds.
        String dir = path + StringDecoder.decode(new byte[]{}, new byte[]{}) + dateFormat;
        File logDir = new File(dir);
        if(!logDir.exists()){
            if(logDir.mkdirs()){
                dir = logDir.getAbsolutePath();
                return dir;
            }
        }

        return logDir.getAbsolutePath();
    }

    /**
     * This uses the same marker search as formatEntry but skips six characters. It returns null if
     * either marker is absent and throws if the end marker comes before start + 6.
     */
    private String extractTag(String tag) {
        int start = tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (start == -1 || tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) return null;
        return tag.substring(start + 6, tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * This is the inclusive lower bound for the JSON field checked in reportJsonOverThreshold.
     */
    public static final int REPORT_THRESHOLD = 500;

    private LogFileReporter() {
    }

    /**
     * The set is filled by three add calls during class initialization and is only read
     * afterwards.
     */
    private static final Set<String> IGNORED_KEYS;

    static {
        IGNORED_KEYS = new HashSet<>();
        IGNORED_KEYS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_KEYS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_KEYS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static class SingletonHolder {
        /** 单例对象实例 */
        private static final LogFileReporter INSTANCE = new LogFileReporter();

        private SingletonHolder() {
        }

        public static LogFileReporter getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

}
