package unnamed;

/**
 * A {@link LoginCallback2} that does nothing on each answer: callers override what they need.
 */
public class WeixinAuthCallback implements LoginCallback2 {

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
