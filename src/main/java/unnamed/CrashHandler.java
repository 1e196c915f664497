/*
 * Installs itself as the process-wide uncaught-exception handler. On a crash, or on an explicit
 * report call, it gathers package, build, storage, memory and screen details, caller-supplied
 * custom entries and the throwable's stack traces into one shared Properties object. It then
 * writes that object as key=value lines to a timestamped file under a directory on external
 * storage. install must run first, because collectDeviceInfo, the onReportSent callback and the
 * restart path all read the stored Context. After reporting, uncaughtException either passes the
 * throwable back to the previous handler or logs and restarts the process through ProcessPhoenix.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * getInstance gives a lazily created shared instance, but the constructor is public, so separate
 * instances can exist. Each instance has its own properties, custom info and mode, while reportUri
 * is static and shared by all of them.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final int MAX_ATTEMPTS = 5;
    /**
     * The keys and markers are assigned in the static block at the end of the class. The keys name
     * the entries that storeProperties writes into each report file.
     */
    private static final String KEY_VERSION_NAME;
    private static final String KEY_VERSION_CODE;
    private static final String KEY_PACKAGE_INFO;
    private static final String KEY_PACKAGE_NAME;
    private static final String KEY_FILES_DIR;
    private static final String KEY_MODEL;
    private static final String KEY_OS_VERSION;
    private static final String KEY_BOARD;
    private static final String KEY_BRAND;
    private static final String KEY_DEVICE;
    private static final String KEY_DISPLAY;
    private static final String KEY_FINGERPRINT;
    private static final String KEY_HOST;
    private static final String KEY_BUILD_ID;
    private static final String KEY_PRODUCT;
    private static final String KEY_BUILD_TAGS;
    private static final String KEY_BUILD_TIME;
    private static final String KEY_BUILD_TYPE;
    private static final String KEY_BUILD_USER;
    private static final String KEY_CUSTOM_DATA;
    private static final String KEY_STACK_TRACE;
    /**
     * These markers are searched for in the stack-trace text by writeReportFile. A match sets
     * hasFatalMarker or hasWarningMarker, which stops reportExceptionWithMode from calling
     * onReportSent.
     */
    private static final String MARKER_FATAL_START;
    private static final String MARKER_FATAL_END;
    private static final String MARKER_WARNING;
    private static final String KEY_CHANNEL;
    private static final String KEY_SCREEN_DENSITY;
    private static final String KEY_MAX_MEMORY;
    public static final String DEFAULT_MESSAGE;
    public static final String KEY_REPORT_TYPE;
    /**
     * When KEY_REPORT_TYPE is present, FILE_PREFIX starts the report file name. hasOnlyCrashFiles
     * tests names against the same prefix.
     */
    public static final String FILE_PREFIX;
    public static final String FILE_SUFFIX;
    public static final String DEFAULT_VALUE;
    private static final String TAG;
    private static Uri reportUri;
    private static CrashHandler instance;
    /**
     * Captured by install and put back by restoreDefaultHandler. In SILENT mode, uncaughtException
     * forwards the crash to this handler.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    /**
     * This object is reused for every report and is never cleared. Each report overwrites the same
     * keys, and any key put only once stays in all later reports from this instance.
     */
    private Properties reportProperties = new Properties();
    public Map<String, String> customInfo = new HashMap();
    private ReportingInteractionMode interactionMode;
    private Bundle extras;
    /**
     * Computed on first use by getReportDirectory and cached after that.
     */
    private String reportDir;
    private boolean hasFatalMarker;
    private boolean hasWarningMarker;
    private static final String KEY_DEVICE_MODEL;
    private static final String KEY_TOTAL_STORAGE;
    private static final String KEY_AVAILABLE_STORAGE;

    /**
     * Reports the free bytes on the data partition as block size times available blocks. Both
     * values are widened to long before multiplying so large volumes don't overflow int. For
     * example, 4096-byte blocks times 1,000,000 free blocks gives 4,096,000,000 bytes.
     */
    public static long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = (long)stat.getBlockSize();
        long availableBlocks = (long)stat.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    /**
     * Works the same way as getAvailableStorage, but uses the total block count. For example, 4096
     * times 2,000,000 blocks gives 8,192,000,000 bytes.
     */
    public static long getTotalStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = (long)stat.getBlockSize();
        long totalBlocks = (long)stat.getBlockCount();
        return blockSize * totalBlocks;
    }

    /**
     * Synchronized so that two threads calling it at once cannot create two instances.
     */
    public static synchronized CrashHandler getInstance() {
        if(instance == null) {
            instance = new CrashHandler();
        }

        return instance;
    }

    /**
     * Starts in SILENT mode. context stays null until install or setContext assigns it.
     */
    public CrashHandler() {
        this.interactionMode = ReportingInteractionMode.SILENT;
        this.extras = new Bundle();
        this.reportDir = null;
        this.hasFatalMarker = false;
        this.hasWarningMarker = false;
    }

    /**
     * Any exception is caught and logged, so a failure partway through leaves the entries already
     * put in place and skips the rest. Properties is a Hashtable and rejects null values, so a
     * null field value ends collection at that key.
     */
    private void collectDeviceInfo(Context ctx) {
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            if(packageInfo != null) {
                // A null versionName is replaced by a fallback string, because put would throw on
                // null.
                this.reportProperties.put(KEY_VERSION_NAME, packageInfo.versionName == null?StringDecoder.decode(new byte[]{}, new byte[]{}):packageInfo.versionName);
                this.reportProperties.put(KEY_VERSION_CODE, "" + packageInfo.versionCode);
            } else {
                this.reportProperties.put(KEY_PACKAGE_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            this.reportProperties.put(KEY_PACKAGE_NAME, ctx.getPackageName());
            this.reportProperties.put(KEY_MODEL, Build.MODEL);
            this.reportProperties.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
            this.reportProperties.put(KEY_BOARD, Build.BOARD);
            this.reportProperties.put(KEY_BRAND, Build.BRAND);
            this.reportProperties.put(KEY_DEVICE, Build.DEVICE);
            this.reportProperties.put(KEY_DISPLAY, Build.DISPLAY);
            this.reportProperties.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            this.reportProperties.put(KEY_HOST, Build.HOST);
            this.reportProperties.put(KEY_BUILD_ID, Build.ID);
            this.reportProperties.put(KEY_DEVICE_MODEL, Build.MODEL);

            // The version code from PackageUtils is appended to Build.PRODUCT, with two separator
            // strings between them.
            int versionCode = PackageUtils.getVersionCode(ctx, ctx.getPackageName());
            this.reportProperties.put(KEY_PRODUCT, Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionCode);
            this.reportProperties.put(KEY_BUILD_TAGS, Build.TAGS);
            this.reportProperties.put(KEY_BUILD_TIME, "" + Build.TIME);
            this.reportProperties.put(KEY_BUILD_TYPE, Build.TYPE);
            this.reportProperties.put(KEY_BUILD_USER, Build.USER);
            this.reportProperties.put(KEY_TOTAL_STORAGE, "" + getTotalStorage());
            this.reportProperties.put(KEY_AVAILABLE_STORAGE, "" + getAvailableStorage());
            this.reportProperties.put(KEY_FILES_DIR, ctx.getFilesDir().getAbsolutePath());
            // Reads the channel through this.context rather than the ctx argument. A null channel
            // is stored as a fallback string.
            String channel = ChannelStore.getChannel(this.context);
            if(channel != null) {
                this.reportProperties.put(KEY_CHANNEL, channel);
            } else {
                this.reportProperties.put(KEY_CHANNEL, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            this.reportProperties.put(KEY_SCREEN_DENSITY, String.valueOf(ctx.getResources().getDisplayMetrics().density));
            // Converts the heap limit to whole MiB, with a suffix. For example, 268,435,456 bytes
            // / 1024 / 1024 = 256.
            this.reportProperties.put(KEY_MAX_MEMORY, Integer.toString((int)(Runtime.getRuntime().maxMemory() / 1024L / 1024L)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            CrashLogger.errorWithThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

    }

    /**
     * Produces one line per entry: key, separator, value, newline. The order follows HashMap
     * iteration, not insertion order. An empty map gives "", and a null value appears as the text
     * "null" through string concatenation.
     */
    private String buildCustomInfo() {
        String result = "";

        Map.Entry entry;
        for(Iterator it = this.customInfo.entrySet().iterator(); it.hasNext(); result = result + (String)entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (String)entry.getValue() + "\n") {
            entry = (Map.Entry)it.next();
        }

        return result;
    }

    /**
     * The previous default handler is read before this one replaces it, so it can later be
     * restored and chained to.
     */
    public void install(Context context) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setInteractionMode(ReportingInteractionMode mode) {
        this.interactionMode = mode;
    }

    public void reportException(Throwable theThrowable) {
        this.reportExceptionWithMode(theThrowable, this.interactionMode);
    }

    /**
     * The report-type property makes writeReportFile add FILE_PREFIX to the file name. The
     * property is never removed, so later reports from this instance are prefixed as well.
     */
    public void reportSilently(Throwable theThrowable) {
        this.reportProperties.put(KEY_REPORT_TYPE, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportExceptionWithMode(theThrowable, ReportingInteractionMode.SILENT);
    }

    /**
     * Builds the path once: external storage root, a separator, the configured storage directory
     * name, then two more path pieces. The result of mkdirs is not checked. If the directory
     * cannot be created, opening the file in writeReportFile throws, and that method returns null.
     */
    private String getReportDirectory() {
        if(this.reportDir == null) {
            this.reportDir = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
            String packagePath = AppContextProvider.getInstance().getConfig().getStorageDirName();
            this.reportDir = this.reportDir + packagePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
            File dirFile = new File(this.reportDir);
            if(!dirFile.exists()) {
                dirFile.mkdirs();
            }
        }

        return this.reportDir;
    }

    /**
     * Fills reportProperties in a fixed order: device info, custom data, stack trace. It then
     * writes the file, and finally decides whether to call onReportSent.
     */
    public void reportExceptionWithMode(Throwable theThrowable, ReportingInteractionMode interactionMode) {
        if(null == interactionMode) {
            interactionMode = this.interactionMode;
        }

        // A null throwable is replaced by a fresh Exception so that the trace-building steps below
        // have an object to print.
        if(theThrowable == null) {
            theThrowable = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        this.collectDeviceInfo(this.context);

        // 写入自定义数据
        this.reportProperties.put(KEY_CUSTOM_DATA, this.buildCustomInfo());

        // The message is written first, and Writer.append writes "null" for a null message. Then
        // the full trace is printed. After that, each cause's own trace is printed again in turn,
        // so a cause appears both in the "Caused by" section and on its own.
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        printWriter.append(theThrowable.getMessage());
        theThrowable.printStackTrace(printWriter);
        CrashLogger.getStackTraceString(theThrowable);

        for(Throwable cause = theThrowable.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }

        this.reportProperties.put(KEY_STACK_TRACE, result.toString());
        printWriter.close();
        // Both flags are cleared before writing, so they reflect only the trace in this report.
        this.hasFatalMarker = false;
        this.hasWarningMarker = false;

        // The returned name is null if writing failed, and it is logged either way.
        String outputFileName = this.writeReportFile();
        CrashLogger.infoWithObject(TAG, outputFileName, this);

        // onReportSent runs only when no marker was found and the mode is SILENT or TOAST.
        // NOTIFICATION and any other mode do nothing further here.
        if(!this.hasFatalMarker && !this.hasWarningMarker) {
            if(interactionMode != ReportingInteractionMode.SILENT && interactionMode != ReportingInteractionMode.TOAST) {
                if(interactionMode == ReportingInteractionMode.NOTIFICATION) {
                    // notification mode takes no action here
                }
            } else {
                this.onReportSent(this.context, null);
            }
        }

    }

    /**
     * The file name is the directory, the optional prefix, a separator, the current milliseconds
     * and FILE_SUFFIX. For example, timestamp 123456789 gives dir + prefix + sep + "123456789" +
     * suffix. The stream opens in append mode, so two reports in the same millisecond end up in
     * one file.
     */
    private String writeReportFile() {
        String outputFileName = null;

        try {
            CrashLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp = System.currentTimeMillis();
            String reportType = this.reportProperties.getProperty(KEY_REPORT_TYPE);
            String reportDirPath = this.getReportDirectory();
            outputFileName = reportDirPath + (reportType != null ? FILE_PREFIX : "") + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + FILE_SUFFIX;
            File f = new File(outputFileName);
            FileOutputStream trace = new FileOutputStream(f, true);
            CrashLogger.infoWithObject(TAG, outputFileName, this);
            String stackTrace = this.reportProperties.getProperty(KEY_STACK_TRACE);
            // The fatal marker needs both its start and end strings. The warning marker is checked
            // only if the fatal test fails, so at most one flag is set.
            if (stackTrace.contains(MARKER_FATAL_START) && stackTrace.contains(MARKER_FATAL_END)) {
                this.hasFatalMarker = true;
            } else if (stackTrace.contains(MARKER_WARNING)) {
                this.hasWarningMarker = true;
            }

            // replaceAll treats its first argument as a regular expression. Every match becomes a
            // newline before the trace is stored back and written.
            stackTrace = stackTrace.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            this.reportProperties.setProperty(KEY_STACK_TRACE, stackTrace);
            this.storeProperties(trace, this.reportProperties);
            trace.flush();
            trace.close();
        } catch (Exception e) {
            CrashLogger.errorWithThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            outputFileName = null;
        }

        return outputFileName;
    }

    /**
     * Unlike Properties.store, keys and values are written raw with no escaping, so a multi-line
     * stack trace spans several lines of the file. A null Properties object writes nothing. The
     * header is one line holding a fixed string and the current Date.
     */
    public synchronized void storeProperties(OutputStream out, Properties aProperties) throws IOException {
        if(aProperties == null) {
            return;
        }

        // The line separator is taken from a system property, with "\n" used if that property is
        // absent.
        String newLine = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(newLine == null) {
            newLine = "\n";
        }

        // A single builder is reused for every entry. setLength(0) clears it after each write.
        StringBuilder keyValueLine = new StringBuilder(200);
        OutputStreamWriter outStreamWriter = new OutputStreamWriter(out, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key;

        outStreamWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        outStreamWriter.write((new Date()).toString());
        outStreamWriter.write(newLine);
        Iterator iter = aProperties.entrySet().iterator();

        while(iter.hasNext()) {
            Map.Entry entry = (Map.Entry)iter.next();
            key = (String)entry.getKey();
            String value = (String)entry.getValue();
            keyValueLine.append(key);
            keyValueLine.append('=');
            keyValueLine.append(value);
            keyValueLine.append(newLine);
            outStreamWriter.write(keyValueLine.toString());
            keyValueLine.setLength(0);
        }

        // The writer is flushed but not closed, because closing it would close the caller's
        // stream. writeReportFile closes that stream itself.
        outStreamWriter.flush();
    }

    /**
     * Adds three fixed entries to the report, then posts it as a form to reportUri. setUploadUri
     * must have been called first, or reportUri.toString() throws NullPointerException.
     */
    private static void uploadReport(Context ctx, Properties report) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        URL url = new URL(reportUri.toString());
        CrashLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url.toString());
        HttpFormPoster.post(report, url);
    }

    /**
     * Static accessors that let UploadThread read and set the outer instance's context. setContext
     * returns the context it stored.
     */
    public static Context getContext(CrashHandler instance) {
        return instance.context;
    }

    public static Context setContext(CrashHandler instance, Context context) {
        instance.context = context;
        return context;
    }

    public static void processReport(CrashHandler instance, Context context, String path) {
        instance.handleReportFile(context, path);
    }

    /**
     * Each call creates and starts a new UploadThread, which runs processReport off the calling
     * thread.
     */
    public void startUploadThread() {
        UploadThread t = new UploadThread();
        t.start();
    }

    private void handleReportFile(Context ctx, String file) {
        FileUtils2.readFileToString(file);
        FileUtils2.getFileName(file);
    }

    /**
     * The instance lock guards a static field, so the Uri set here is seen by every instance.
     */
    public synchronized void setUploadUri(Uri uri) {
        reportUri = uri;
    }

    /**
     * Lists the app's internal files directory, keeping only names that end in a fixed suffix.
     * Returns null when no context is set, when the directory is null, or when File.list fails.
     */
    public String[] listReportFiles() {
        if(this.context == null) {
            return null;
        } else {
            File path = this.context.getFilesDir();
            if(path == null) {
                return null;
            } else {
                String[] fileList = path.list(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        boolean result = false;
                        if(name != null) {
                            result = name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return result;
                    }
                });
                return fileList;
            }
        }
    }

    /**
     * Deletes each matching file in the internal files directory. A failed delete is ignored, and
     * a null list deletes nothing.
     */
    public void deleteReportFiles() {
        String[] fileList = this.listReportFiles();
        if(fileList != null) {
            for(String fileName : fileList) {
                (new File(this.context.getFilesDir(), fileName)).delete();
            }
        }

    }

    /**
     * Returns true for an empty array, for example {}. Throws NullPointerException for a null
     * array. Returns false as soon as one name lacks FILE_PREFIX.
     */
    public boolean hasOnlyCrashFiles(String[] files) {
        for(String file : files) {
            if(!file.startsWith(FILE_PREFIX)) {
                return false;
            }
        }

        return true;
    }

    /**
     * An existing name is overwritten. The entry is written into every later report through
     * buildCustomInfo.
     */
    public void addCustomInfo(String name, String value) {
        this.customInfo.put(name, value);
    }

    /**
     * Does nothing if install never captured a previous handler.
     */
    public void restoreDefaultHandler() {
        if(this.defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
        }

    }

    // 报告处理后的回调，默认为空实现
    public void onReportSent(Context ctx, String reportName) {}

    /**
     * The previous handler is restored first, so a crash while reporting goes to that handler
     * rather than back into this one. Exceptions from reporting are swallowed so the handoff or
     * restart below still runs.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            this.restoreDefaultHandler();
            this.reportException(e);
        } catch (Exception ex) {}

        // In TOAST mode the crashing thread blocks for 4000 ms. If interrupted, it logs the
        // interruption and continues.
        if(this.interactionMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000L);
            } catch (InterruptedException ex) {
                CrashLogger.errorWithThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
            }
        }


        // SILENT mode chains to the handler saved by install. Every other mode logs the app label
        // with the message, then restarts the process in finally, even if the label lookup fails.
        if(this.interactionMode == ReportingInteractionMode.SILENT) {
            this.defaultHandler.uncaughtException(t, e);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                PackageManager packageManager = this.context.getPackageManager();
                ApplicationInfo appInfo = packageManager.getApplicationInfo(this.context.getPackageName(), 0);
                CharSequence appName = appInfo.loadLabel(packageManager);
                CrashLogger.errorWithThrowable(TAG, appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage(), e);
            } catch (PackageManager.NameNotFoundException nameException) {
                CrashLogger.errorWithThrowable(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), nameException);
            } finally {
                // always log and restart the process
                CrashLogger.infoWithObject(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
                // Needs a non-null context, which install or setContext provides.
                ProcessPhoenix.triggerRebirth(this.context);
            }
        }


    }

    static {
        // Every key, marker and file-name part is produced by StringDecoder when the class is
        // initialized, before any instance is used.
        TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_VERSION_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_PACKAGE_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_FILES_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_OS_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_BOARD = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_BRAND = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_DEVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_DISPLAY = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_FINGERPRINT = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_BUILD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_DEVICE_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_PRODUCT = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_BUILD_TAGS = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_BUILD_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_BUILD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_BUILD_USER = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_TOTAL_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_AVAILABLE_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_CUSTOM_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_STACK_TRACE = StringDecoder.decode(new byte[]{}, new byte[]{});
        MARKER_FATAL_START = StringDecoder.decode(new byte[]{}, new byte[]{});
        MARKER_FATAL_END = StringDecoder.decode(new byte[]{}, new byte[]{});
        MARKER_WARNING = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_SCREEN_DENSITY = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_MAX_MEMORY = StringDecoder.decode(new byte[]{}, new byte[]{});
        DEFAULT_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_REPORT_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        FILE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
        FILE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
        DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    // 上传线程
    public final class UploadThread extends Thread {
        /**
         * An inner class, so each thread works on the CrashHandler that created it through
         * CrashHandler.this.
         */
        private String reportPath = null;
        private String reportName = null;

        public void setReportPath(String path) {
            this.reportPath = path;
        }

        public void setReportName(String name) {
            this.reportName = name;
        }

        public UploadThread() {

        }

        /**
         * Fills in the outer context only when none is set, leaving an installed context in place.
         */
        public void ensureContext(Context ctx) {
            if(CrashHandler.getContext(CrashHandler.this) == null) {
                CrashHandler.setContext(CrashHandler.this, ctx);
            }

        }

        /**
         * Any exception from processing is caught and logged with this thread object, so it never
         * reaches the uncaught-exception handler.
         */
        @Override
        public void run() {
            try {
                CrashHandler.processReport(CrashHandler.this, CrashHandler.getContext(CrashHandler.this), this.reportName);
            } catch (Exception e) {
                CrashLogger.errorWithObject(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
            }
        }
    }

}
