package unnamed;

/**
 * The answer to a WeChat sign-in or unbinding.
 */
public interface LoginCallback2 {

    void onSuccess(LoginResult result);

    void onCancel();

    void onError(String message);
}
