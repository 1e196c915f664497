/*
 * Holds the pluggable parts of an update check, download and install flow, with fluent setters
 * that return this so calls can chain. Most getters create a default implementation on first
 * access and keep it; a later setter replaces it only for later getter calls. getUpdateParser and
 * getCheckEntity throw instead of supplying a default, so a parser and a URL must be set first,
 * while getNotifier and getValidator return null when unset. getInstance lazily builds one shared
 * instance, and newInstance and the public constructor make independent ones.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UpdateConfig {
    private CheckEntity checkEntity;
    private AbstractDialogDelegate responseParser;
    private FileTask updater;
    private UpdateCheckCallback notifier;
    private UpdateInstaller downloader;
    private ResultChecker storage;
    private Class<? extends UpdateDownloadTask> parserClass;
    private Class<? extends Checker> checkerClass;
    private UpdatePolicy ui;
    private UpdateDownloadCallback validator;
    private UpdateParser updateParser;
    private DownloadCreator httpClient;
    private InstallCreator installer;
    private Cache cache;
    /**
     * Created on the first getExecutor call as a fixed pool of two threads.
     */
    private ExecutorService executor;

    public static UpdateConfig newInstance() {
        return new UpdateConfig();
    }

    /**
     * Shared instance behind getInstance, separate from any config built with newInstance or the
     * constructor.
     */
    private static UpdateConfig instance;

    public static UpdateConfig getInstance() {
        if (instance == null) {
            instance = new UpdateConfig();
        }
        return instance;
    }

    public UpdateConfig() {

    }

    /**
     * Static, so it changes the UpdateLog flag for every config, not just this one.
     */
    public static void setDebug(boolean debug) {
        UpdateLog.debugEnabled = debug;
    }

    public UpdateConfig setUi(UpdatePolicy ui) {
        this.ui = ui;
        return this;
    }

    public FileTask getUpdater() {
        // Lazy default: the first call stores an ApkIntegrityChecker, and later calls return that
        // same object until setUpdater replaces it.
        if (updater == null) {
            updater = new ApkIntegrityChecker();
        }
        return updater;
    }

    public InstallCreator getInstaller() {
        if (installer == null) {
            installer = new InstallConfirmDialog();
        }
        return installer;
    }

    /**
     * Returns null when setNotifier was never called.
     */
    public UpdateCheckCallback getNotifier() {
        return notifier;
    }

    public Cache getCache() {
        if (cache == null) {
            cache = new CacheDirProvider();
        }
        return cache;
    }

    public UpdateConfig setDownloader(UpdateInstaller downloader) {
        this.downloader = downloader;
        return this;
    }

    public UpdateConfig setCheckEntity(CheckEntity checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }

    public UpdateConfig setHttpClient(DownloadCreator httpClient) {
        this.httpClient = httpClient;
        return this;
    }

    public UpdateConfig setInstaller(InstallCreator installer) {
        this.installer = installer;
        return this;
    }

    public UpdateInstaller getDownloader() {
        if (downloader == null) {
            downloader = new DefaultUpdateInstaller();
        }
        return downloader;
    }

    public UpdateConfig setResponseParser(AbstractDialogDelegate responseParser) {
        this.responseParser = responseParser;
        return this;
    }

    public ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2);
        }
        return executor;
    }

    public UpdateConfig setUpdateParser(UpdateParser parser) {
        updateParser = parser;
        return this;
    }

    /**
     * Replaces any CheckEntity set earlier, including one from setCheckEntity, with a new entity
     * that carries only this URL.
     */
    public UpdateConfig setUrl(String url) {
        checkEntity = new CheckEntity().setUrl(url);
        return this;
    }

    public UpdateConfig setCache(Cache cache) {
        this.cache = cache;
        return this;
    }

    public AbstractDialogDelegate getResponseParser() {
        if (responseParser == null) {
            responseParser = new DefaultUpdateDialogDelegate();
        }
        return responseParser;
    }

    /**
     * Returns a class rather than an instance, defaulting to HttpUpdateChecker.
     */
    public Class<? extends Checker> getCheckerClass() {
        if (checkerClass == null) {
            checkerClass = HttpUpdateChecker.class;
        }
        return checkerClass;
    }

    public UpdateConfig setCheckerClass(Class<? extends Checker> checkerClass) {
        this.checkerClass = checkerClass;
        return this;
    }

    public DownloadCreator getHttpClient() {
        if (httpClient == null) {
            httpClient = new RedownloadDialog();
        }
        return httpClient;
    }

    public UpdateConfig setParserClass(Class<? extends UpdateDownloadTask> clazz) {
        parserClass = clazz;
        return this;
    }

    /**
     * No default exists; throws IllegalStateException until setUpdateParser has been given a
     * non-null parser.
     */
    public UpdateParser getUpdateParser() {
        if (updateParser == null) {
            throw new IllegalStateException("update parser is null");
        }
        return updateParser;
    }

    public UpdateConfig setValidator(UpdateDownloadCallback validator) {
        this.validator = validator;
        return this;
    }

    public ResultChecker getStorage() {
        if (storage == null) {
            storage = new VersionFilter();
        }
        return storage;
    }

    /**
     * Returns null when setValidator was never called.
     */
    public UpdateDownloadCallback getValidator() {
        return validator;
    }

    public UpdateConfig setNotifier(UpdateCheckCallback notifier) {
        this.notifier = notifier;
        return this;
    }

    public UpdateConfig setUpdater(FileTask updater) {
        this.updater = updater;
        return this;
    }

    public UpdateConfig setStorage(ResultChecker storage) {
        this.storage = storage;
        return this;
    }

    public UpdatePolicy getUi() {
        if (ui == null) {
            ui = new WifiOnlyChecker();
        }
        return ui;
    }

    public Class<? extends UpdateDownloadTask> getParserClass() {
        if (parserClass == null) {
            parserClass = HttpUpdateDownloadTask.class;
        }
        return parserClass;
    }

    /**
     * Throws IllegalArgumentException when no entity is set or its URL is null or empty, so
     * setUrl, or setCheckEntity with a URL, must come first.
     */
    public CheckEntity getCheckEntity() {
        if (checkEntity == null || TextUtils.isEmpty(checkEntity.getUrl())) {
            throw new IllegalArgumentException("Do not set url in CheckEntity");
        }
        return checkEntity;
    }
}
