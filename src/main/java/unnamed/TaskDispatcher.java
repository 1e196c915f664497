/*
 * Starts background update work. Each entry point builds a callback wrapper from the builder,
 * creates a task class by reflection, wires it up and queues it on the executor from the builder's
 * factory. launchWithContext runs an UpdateDownloadTask that reports to a
 * DownloadCallbackDelegate. launch runs a Checker made from the fallback class and wraps its
 * callback in a SafeCallbackProxy.
 */
package unnamed;

public final class TaskDispatcher {

    private static TaskDispatcher instance;

    private TaskDispatcher() {
    }

    public static TaskDispatcher getInstance() {
        if (instance == null) {
            instance = new TaskDispatcher();
        }
        return instance;
    }

    public void launchWithContext(UpdateInfo updateInfo, UpdateBuilder init) {
        DownloadCallbackDelegate delegate =  new DownloadCallbackDelegate();
        delegate.setup(init);
        delegate.setListener(updateInfo);
        UpdateDownloadTask loader = null;
        try {
            // Class.newInstance needs an accessible no-arg constructor. The cast is inside the
            // try, so a target class that is not an UpdateDownloadTask also ends as this
            // RuntimeException with the class name.
            loader = (UpdateDownloadTask) init.getTargetClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s",
                    init.getTargetClass().getCanonicalName()), e);
        }
        loader.setRequest(updateInfo);
        loader.setDownloader(init);
        loader.setListener(delegate);
        init.getFactory().getExecutor().execute(loader);
    }

    public void launch(UpdateBuilder config) {
        final SafeCallbackProxy proxy = new SafeCallbackProxy();
        proxy.setProvider(config);
        // onStart fires on the calling thread before the fallback class is instantiated, so the
        // callback sees a start even when the next step throws.
        proxy.onStart();
        final Checker checker;
        try {
            checker = (Checker) config.getFallbackClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s",
                    config.getFallbackClass().getCanonicalName()), e);
        }
        checker.setBuilder(config);
        checker.setCallback(proxy);
        config.getFactory().getExecutor().execute(checker);
    }
}
