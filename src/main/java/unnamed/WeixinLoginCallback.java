package unnamed;

/**
 * The answer to a WeChat sign-in or unbinding.
 */
public interface WeixinLoginCallback {

    /**
     * onError gets a message string, not an exception.
     */
    void onSuccess(LoginResult result);

    void onCancel();

    void onError(String message);
}
