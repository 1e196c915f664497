package unnamed;

/**
 * The answer of AppConfigManager.fetchUserInfo: the user, or the error message.
 */
public interface UserInfoCallback {
    /**
     * onError gets a message string, not an exception.
     */
    void onSuccess(AccountUserInfo userInfo);

    void onError(String message);
}
