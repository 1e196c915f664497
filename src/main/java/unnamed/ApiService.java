package unnamed;

import org.json.JSONObject;

/**
 * The account service the host registers in the {@link ModuleRegistry}: sign-in state and token
 * sign-in. {@code AppBootstrap} answers for it while none is registered.
 */
public interface ApiService extends ApplicationHolder {

    boolean isLoggedIn();

    long getLastLoginTime();

    String getAccessToken();

    /**
     * Exchanges the appId and token for a login token; the outcome comes through the callback, not
     * a return value.
     */
    void fetchLoginToken(String appId, String token, ConfigCallback callback);

    void loginByToken(String entity, ConfigCallback callback);

    /** The answer of a sign-in or config request: success, code, message and the body. */
    interface ConfigCallback {
        /**
         * success gives the outcome; code and message come as the server sends them.
         */
        void onResult(boolean success, String code, String message, JSONObject data);
    }
}
