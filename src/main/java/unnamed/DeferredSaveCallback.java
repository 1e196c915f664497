/*
 * Receives a dispatcher result and stores it as the state's enabled override. It then posts a
 * task, so the session manager handles the fetched info on the main thread.
 */
package unnamed;

public class DeferredSaveCallback implements LoadDispatcher.ResultCallback {
    public final UserSessionManager manager;
    public final CacheEntryInfo state;

    public DeferredSaveCallback(UserSessionManager manager, CacheEntryInfo state) {
        this.manager = manager;
        this.state = state;
    }

    @Override
    public void onResult(boolean success) {
        long startTime = System.currentTimeMillis(); state.enabledOverride = success; HandlerUtils.postToMain(new DeferredSaveTask(DeferredSaveCallback.this, success)); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1708940598130L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            
        }
    
}
