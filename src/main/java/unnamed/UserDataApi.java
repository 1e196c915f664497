/*
 * Defines the user-session contract: storing tokens and credentials, logging in and out, and
 * reading user state. It also covers sending GET or POST requests. Asynchronous operations report
 * through a success listener and an error listener.
 */
package unnamed;

import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserDataApi extends ApplicationHolder {
  void setToken(String token);

  /**
   * The fetched UserInfo is delivered to the success listener; failures go to errorListener.
   */
  void fetchUserInfo(Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener);

  UserInfo getUserInfo();

  boolean isLoggedIn();

  void registerStateListener(UserListener listener);

  long getUserId();

  void postRequest(String url, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener);

  void logout();

  void getRequest(String url, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener);

  /**
   * Stores the device id, token, token type and user id together in a single call.
   */
  void saveCredentials(String deviceId, String token, String tokenType, String userId);

  void setUserId(long userId);

  boolean isGuest();

  void loginWithRequest(WxLoginResult request, Callbacks.SuccessListener<UserInfo> listener, Callbacks.ErrorListener errorListener);

  long getLoginTime();
}
