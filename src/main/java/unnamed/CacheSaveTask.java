/*
 * Main-thread step of the cache save path. It passes the handler's session manager, the stored
 * response and the save result to the session manager's login-success handling.
 */
package unnamed;

public class CacheSaveTask implements Runnable {
    public final CacheSaveCallback callback;
    public final boolean success;

    public CacheSaveTask(CacheSaveCallback callback, boolean success) {
        this.callback = callback;
        this.success = success;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis(); UserSessionManager.accessHandleLoginSuccess(callback.handler.manager, callback.response, success); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1708940598131L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            
        }
    
}
