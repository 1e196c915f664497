/*
 * Receives a save result from a load dispatcher and records it on the response. It then posts a
 * task, so the session manager's login-success handling gets the response and the result on the
 * main thread.
 */
package unnamed;

public class CacheSaveCallback implements LoadDispatcher.ResultCallback {
    public final JsonResponseHandler handler;
    public final CacheEntryInfo response;

    public CacheSaveCallback(JsonResponseHandler handler, CacheEntryInfo response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void onResult(boolean success) {
        long startTime = System.currentTimeMillis(); response.success = success; HandlerUtils.postToMain(new CacheSaveTask(CacheSaveCallback.this, success)); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1708940598131L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            
        }
    
}
