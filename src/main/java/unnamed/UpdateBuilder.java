/*
 * Collects the components for one update check, where each unset component falls back to the
 * shared UpdateConfig. Most getters copy the fallback into the field on first use, so later
 * changes to that default are not seen, though a setter called afterwards still replaces it;
 * getSlot alone re-reads the default each time. One UpdateFlowCallback is created per builder and
 * carries both the request and download callbacks. load registers the builder with a
 * RestartHandler and marks it dispatched before handing it to TaskDispatcher, and only after that
 * does release cancel anything.
 */
package unnamed;

public class UpdateBuilder {
    private InstallCreator provider;
    private Class<? extends UpdateDownloadTask> targetClass;
    private ResultChecker policy;
    private UpdateConfig factory;
    private boolean dispatched;
    private DownloadCreator network;
    private UpdateParser adSize;
    private UpdateFlowCallback request;
    private FileTask slot;
    private RestartHandler cache;
    private Class<? extends Checker> fallbackClass;
    private UpdatePolicy config;
    private Cache cacheDir;
    private UpdateInstaller callback;
    private CheckEntity userAgent;
    private AbstractDialogDelegate strategy;

    /**
     * The constructor is private, so instances come only from createDefault or createFrom, and the
     * flow callback starts with the config's default request and download callbacks.
     */
    private UpdateBuilder(UpdateConfig factory) {
        this.factory = factory;
        this.request = new UpdateFlowCallback();
        request.setRequestCallback(factory.getNotifier());
        request.setDownloadCallback(factory.getValidator());
    }

    public static UpdateBuilder createDefault() {
        return createFrom(UpdateConfig.getInstance());
    }

    public static UpdateBuilder createFrom(UpdateConfig factory) {
        return new UpdateBuilder(factory);
    }

    public UpdateBuilder setCallback(UpdateInstaller callback) {
        this.callback = callback;
        return this;
    }

    public Class<? extends UpdateDownloadTask> getTargetClass() {
        if(targetClass == null) {
            this.targetClass = factory.getParserClass();
        }
        return targetClass;
    }

    public Cache getCacheDir() {
        if(cacheDir == null) {
            this.cacheDir = factory.getCache();
        }
        return cacheDir;
    }

    public UpdateBuilder setAdSize(UpdateParser adSize) {
        this.adSize = adSize;
        return this;
    }

    /**
     * Unlike the other getters, the fallback is not stored, so while slot is unset each call asks
     * the config again.
     */
    public FileTask getSlot() {
        return slot == null ? factory.getUpdater() : slot;
    }

    public UpdateBuilder setSlot(FileTask slot) {
        this.slot = slot;
        return this;
    }

    public UpdatePolicy getConfig() {
        if(config == null) {
            this.config = factory.getUi();
        }
        return config;
    }

    public UpdateBuilder setStrategy(AbstractDialogDelegate strategy) {
        this.strategy = strategy;
        return this;
    }

    /**
     * The first getOrCreateCache call stores a DefaultRestartHandler when none was set, so both
     * calls here return the same handler; setCache has to come before load for a custom handler to
     * be used.
     */
    public void load(long requestTime) {
        getOrCreateCache().store(this, requestTime);
        request.setCache(getOrCreateCache());
        // Set before launch so that release can cancel even while the launched task is still
        // running.
        dispatched = true;
        TaskDispatcher.getInstance().launch(this);
    }

    public UpdateBuilder setTargetClass(Class<? extends UpdateDownloadTask> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public InstallCreator getProvider() {
        if(provider == null) {
            this.provider = factory.getInstaller();
        }
        return provider;
    }

    public AbstractDialogDelegate getStrategy() {
        if(strategy == null) {
            this.strategy = factory.getResponseParser();
        }
        return strategy;
    }

    public boolean isDispatched() {
        return dispatched;
    }

    public DownloadCreator getNetwork() {
        if(network == null) {
            this.network = factory.getHttpClient();
        }
        return network;
    }

    public UpdateBuilder setProvider(InstallCreator provider) {
        this.provider = provider;
        return this;
    }

    public UpdateBuilder setCache(RestartHandler cache) {
        this.cache = cache;
        return this;
    }

    public UpdateBuilder setNetwork(DownloadCreator network) {
        this.network = network;
        return this;
    }

    /**
     * Launches without registering with a handler or setting dispatched, so release does nothing
     * for a builder started only this way.
     */
    public void dispatch() {
        TaskDispatcher.getInstance().launch(this);
    }

    /**
     * Returns the same object as getRequestParams, seen through its request-callback interface.
     */
    public UpdateCheckCallback getRequest() {
        return request;
    }

    public CheckEntity getUserAgent() {
        if(userAgent == null) {
            this.userAgent = factory.getCheckEntity();
        }
        return userAgent;
    }

    /**
     * Passing null restores the config's default request callback rather than clearing it.
     */
    public UpdateBuilder setRequest(UpdateCheckCallback callback) {
        if(callback == null) {
            request.setRequestCallback(factory.getNotifier());
        } else {
            request.setRequestCallback(callback);
        }
        return this;
    }

    public final UpdateConfig getFactory() {
        return factory;
    }

    public UpdateBuilder setFallbackClass(Class<? extends Checker> fallbackClass) {
        this.fallbackClass = fallbackClass;
        return this;
    }

    public RestartHandler getOrCreateCache() {
        if (this.cache == null) {
            this.cache = new DefaultRestartHandler();
        }
        return this.cache;
    }

    public UpdateBuilder setUserAgent(CheckEntity userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public UpdateInstaller getCallback() {
        if(callback == null) {
            this.callback = factory.getDownloader();
        }
        return callback;
    }

    public Class<? extends Checker> getFallbackClass() {
        if(fallbackClass == null) {
            this.fallbackClass = factory.getCheckerClass();
        }
        return fallbackClass;
    }

    public UpdateBuilder setPolicy(ResultChecker policy) {
        this.policy = policy;
        return this;
    }

    public UpdateParser getAdSize() {
        if(adSize == null) {
            this.adSize = factory.getUpdateParser();
        }
        return adSize;
    }

    /**
     * Passing null restores the config's validator as the download callback, mirroring setRequest.
     */
    public UpdateBuilder setParams(UpdateDownloadCallback params) {
        if(params == null) {
            request.setDownloadCallback(factory.getValidator());
        } else {
            request.setDownloadCallback(params);
        }
        return this;
    }

    public UpdateBuilder setConfigObject(UpdatePolicy config) {
        this.config = config;
        return this;
    }

    public UpdateBuilder setCacheDir(Cache cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    /**
     * Cancels through the handler that load stored in cache.
     */
    public void release() {
        if(dispatched) {
            this.cache.cancel();
        }
    }

    /**
     * Replaces any CheckEntity set earlier with a new one holding only the given string.
     */
    public UpdateBuilder setUserAgentString(String userAgent) {
        this.userAgent = new CheckEntity().setValue(userAgent);
        return this;
    }

    public ResultChecker getPolicy() {
        if(policy == null) {
            this.policy = factory.getStorage();
        }
        return policy;
    }

    /**
     * Same object as getRequest, exposed as its download-callback interface.
     */
    public UpdateDownloadCallback getRequestParams() {
        return request;
    }
}
