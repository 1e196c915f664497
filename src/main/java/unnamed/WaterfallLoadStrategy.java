/*
 * Runs an ad load for an AbstractAdLoadManager by setting flags on it and choosing between two
 * load paths. isReady prepares the manager and decides whether to go on. createTask builds the
 * Runnable that does the load. onStop and onFinish wind the load up, and onError starts a single
 * retry. Throughout, manager.cacheEnabled selects initAsync, and otherwise runWithTiming is used.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class WaterfallLoadStrategy implements AdLoadStrategy {

    /**
     * The shared manager; every piece of state this strategy reads or writes lives on it.
     */
    private final AbstractAdLoadManager manager;

    public WaterfallLoadStrategy(AbstractAdLoadManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean isReady() {
        long beginTime = System.currentTimeMillis();
        // With an adContext present, that context is notified; without one, the manager is marked
        // enabled and attached directly.
        if (manager.adContext != null) {
            manager.adContext.notifyChange();
        } else {
            manager.enabled = true;
            manager.attached = true;
        }
        boolean result = true;
        // If the manager asks to abort, the load is wound up at once through onFinish and isReady
        // returns false.
        if (manager.shouldAbort()) {
            onFinish();
            result = false;
        } else {
            result = true;
        }
        long endTime = System.currentTimeMillis();
        long deltaTime=1708940598029L;
        if (endTime - beginTime > deltaTime) {
            System.out.println(endTime - beginTime  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Runnable createTask() {
        long beginTime = System.currentTimeMillis();
        // The body runs later, when the caller schedules the task; nothing in it runs inside
        // createTask.
        Runnable result = () -> {
            long taskBeginTime = System.currentTimeMillis();
            manager.allowFallback = true;
            LogUtil.infoWithFile(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + manager.lastUpdateTime, manager.usesBidding);
            // On the cached path, filled is true when findBestLoader returns a loader; on the
            // other path, filled comes from hasAvailableLoader.
            if (manager.cacheEnabled) {
                AdLoader adLoader = manager.findBestLoader();
                manager.filled = adLoader != null;
                manager.initAsync();
            } else {
                manager.filled = manager.hasAvailableLoader();
                manager.runWithTiming();
            }
            long taskEndTime = System.currentTimeMillis();
            if (taskEndTime - taskBeginTime > 1708940598030L) {
                System.out.println(taskEndTime - taskBeginTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        long endTime = System.currentTimeMillis();
        long deltaTime=1708940598029L;
        if (endTime - beginTime > deltaTime) {
            System.out.println(endTime - beginTime  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Touches no manager state.
     */
    @Override
    public void onStart() {
        long beginTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long deltaTime=1708940598029L;
        if (endTime - beginTime > deltaTime) {
            System.out.println(endTime - beginTime  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long beginTime = System.currentTimeMillis();
        // The aborted flag is set first, so it is already true while onFinish runs its follow-up
        // load path.
        manager.setAborted(true);
        onFinish();
        long endTime = System.currentTimeMillis();
        long deltaTime=1708940598029L;
        if (endTime - beginTime > deltaTime) {
            System.out.println(endTime - beginTime  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinish() {
        long beginTime = System.currentTimeMillis();
        // Clears filled before running the follow-up path.
        manager.filled = false;
        if (manager.cacheEnabled) {
            manager.initAsync();
        } else {
            manager.runWithTiming();
        }
        long endTime = System.currentTimeMillis();
        long deltaTime=1708940598029L;
        if (endTime - beginTime > deltaTime) {
            System.out.println(endTime - beginTime  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onError() {
        long beginTime = System.currentTimeMillis();
        // Starts the retry only when there is no cache and the chain is not ready. Setting
        // hasCache true right away stops later errors from starting it again.
        if (!manager.hasCache && !manager.isChainReady2()) {
            manager.hasCache = true;
            LogUtil.debugLong(manager.logName, manager.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            manager.initAsync();
        }
        long endTime = System.currentTimeMillis();
        long deltaTime=1708940598029L;
        if (endTime - beginTime > deltaTime) {
            System.out.println(endTime - beginTime  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
