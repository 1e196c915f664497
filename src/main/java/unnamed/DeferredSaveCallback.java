package unnamed;

public class DeferredSaveCallback implements RetryPolicy.BooleanCallback {
    public final UserSessionManager manager;
    public final AdRequestState state;

    public DeferredSaveCallback(UserSessionManager manager, AdRequestState state) {
        this.manager = manager;
        this.state = state;
    }

    @Override
    public void onResult(boolean success) {
        long startTime = System.currentTimeMillis(); state.enabledOverride = success; HandlerUtils.postToMain(new DeferredSaveTask(DeferredSaveCallback.this, success)); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1708940598130L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            
        }
    
}
