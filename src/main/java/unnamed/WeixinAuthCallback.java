package unnamed;

/**
 * A {@link WeixinLoginCallback} that does nothing on each answer: callers override what they need.
 */
public class WeixinAuthCallback implements WeixinLoginCallback {

    /**
     * All three methods do nothing, so any answer not overridden is ignored.
     */
    @Override
    public void onSuccess(LoginResult result) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String message) {
    }
}
