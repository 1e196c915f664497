/*
 * Main-thread step of the deferred save path. It passes the callback's manager, its state and the
 * result to the session manager's fetched-info handling.
 */
package unnamed;

public class DeferredSaveTask implements Runnable {
    public final DeferredSaveCallback callback;
    public final boolean success;

    public DeferredSaveTask(DeferredSaveCallback callback, boolean success) {
        this.callback = callback;
        this.success = success;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis(); UserSessionManager.accessHandleFetchedInfo(callback.manager, callback.state, success); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1708940598130L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            
        }
    
}
