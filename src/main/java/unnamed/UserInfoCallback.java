package unnamed;

/**
 * The answer of AppConfigManager.fetchUserInfo: the user, or the error message.
 */
public interface UserInfoCallback {
    void onSuccess(UserInfo2 userInfo);

    void onError(String message);
}
