package unnamed;

import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserDataApi extends ApplicationHolder {
  void setToken(String token);

  void fetchUserInfo(ApiResponse.SuccessListener<UserInfo> listener, ApiResponse.ErrorListener errorListener);

  UserInfo getUserInfo();

  boolean isLoggedIn();

  void registerStateListener(UserListener listener);

  long getUserId();

  void postRequest(String url, ApiResponse.SuccessListener<JSONObject> listener, ApiResponse.ErrorListener errorListener);

  void logout();

  void getRequest(String url, ApiResponse.SuccessListener<JSONObject> listener, ApiResponse.ErrorListener errorListener);

  void saveCredentials(String deviceId, String token, String tokenType, String userId);

  void setUserId(long userId);

  boolean isGuest();

  void loginWithRequest(Book request, ApiResponse.SuccessListener<UserInfo> listener, ApiResponse.ErrorListener errorListener);

  long getLoginTime();
}
