package unnamed;

public class CacheSaveCallback implements RetryPolicy.BooleanCallback {
    public final JsonResponseHandler handler;
    public final AdResponse response;

    public CacheSaveCallback(JsonResponseHandler handler, AdResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void onResult(boolean success) {
        long startTime = System.currentTimeMillis(); response.saved = success; HandlerUtils.postToMain(new CacheSaveTask(CacheSaveCallback.this, success)); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1708940598131L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            
        }
    
}
