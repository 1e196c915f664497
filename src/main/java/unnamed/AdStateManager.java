/*
 * Process-wide singleton, reached through InstanceHolder, that gates Runnables on a list of active
 * tags. acquire, release and submit each post their work to the main thread through HandlerUtils,
 * so tag changes and run-or-defer decisions take effect in the order they were posted. It also
 * holds an enabled flag and pushes every change of it to registered ResultCallback listeners.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告显示状态管理器.
 * 存在未释放的标记时，其他标记提交的任务先被暂存，
 * 等所有标记都释放后再依次执行.
 */
public class AdStateManager {

    /**
     * INSTANCE is created when this holder class is first initialised, which happens on the first
     * call to get.
     */
    public static class InstanceHolder {
        private static final AdStateManager INSTANCE = new AdStateManager();

        private InstanceHolder() {
        }

        public static AdStateManager get() {
            return INSTANCE;
        }
    }

    public static AdStateManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Copy-on-write lists let the loops below iterate over a snapshot while other threads add or
     * remove entries.
     */
    private final List<Runnable> deferredRunnables = new CopyOnWriteArrayList<>();
    /**
     * addTag keeps this list free of null and duplicate tags.
     */
    private final List<String> activeTags = new CopyOnWriteArrayList<>();
    private boolean enabled;
    private final List<ResultCallback<Boolean>> listeners = new CopyOnWriteArrayList<>();

    private AdStateManager() {
    }

    /**
     * The flush runs whenever the list ends up empty, even if the tag was not present. Deferred
     * tasks run in the order they were submitted, and the list is then cleared.
     */
    private void releaseTag(String testName) {
        activeTags.remove(testName);
        if (activeTags.isEmpty()) {
            for (Runnable task : this.deferredRunnables) {
                byte[] contentParms = new byte[]{};
                byte[] mKey = new byte[]{};
                StringDecoder.decode(contentParms, mKey);

                contentParms = new byte[]{};
                byte[] mValue = new byte[]{};
                StringDecoder.decode(contentParms, mValue);
                task.run();
            }
            this.deferredRunnables.clear();
        }
    }

    /**
     * A tag is stored once however often it is acquired. Example: acquire("a") twice, then
     * release("a") once, leaves no active tags.
     */
    private void addTag(String testName) {
        if (testName != null) {
            if (activeTags.contains(testName)) {
                return;
            }
            activeTags.add(testName);
        }
    }


    private void runOrDefer(String testName, Runnable task) {


        // A task runs now when no tag is active or its own tag is active. Example: with tags [a],
        // submit(a, t) runs t now, while submit(b, t) defers t until a is released.
        boolean wrong = activeTags.isEmpty() || activeTags.contains(testName);
        if (!wrong) {
            byte[] contentParms = new byte[]{};
            byte[] mKey = new byte[]{};
            StringDecoder.decode(contentParms, mKey);

            contentParms = new byte[]{};
            byte[] mValue = new byte[]{};
            String a = StringDecoder.decode(contentParms, mValue);
            a += testName;
            this.deferredRunnables.add(task);
        } else {
            task.run();
        }
    }

    public void acquire(String testName) {
        // The tag is added later, on the main thread, so a submit posted before this call is still
        // judged without it.
        HandlerUtils.runOnMainThread(() -> addTag(testName), false);
    }

    /**
     * Each listener is told the new value on the caller's thread, even when the value did not
     * change.
     */
    public void setEnabled(boolean enable) {
        enabled = enable;
        for (ResultCallback<Boolean> listener : this.listeners) {
            listener.onResult(enabled);
        }
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void removeListener(ResultCallback<Boolean> instance) {
        if (instance != null) {
            this.listeners.remove(instance);
        }
    }

    public void release(String testName) {
        HandlerUtils.runOnMainThread(() -> releaseTag(testName), false);
    }

    public void addListener(ResultCallback<Boolean> instance) {
        if (instance != null) {
            this.listeners.add(instance);
        }
    }

    public void submit(String failureMessage, Runnable task) {
        // The first argument is the submitter's tag that runOrDefer compares against the active
        // ones.
        HandlerUtils.runOnMainThread(() -> runOrDefer(failureMessage, task), false);
    }
}
