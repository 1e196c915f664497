/*
 * Wraps UMShareAPI calls for the WEIXIN platform and turns their listener events into
 * WeixinLoginCallback calls. deleteAuth asks the library to delete the stored authorization, and
 * getUserInfo fetches the user's profile into a LoginResult. Results arrive through the listener;
 * onStart is ignored, and completion, error and cancel map to onSuccess, onError and onCancel. A
 * null callback drops every result.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {

    /**
     * 删除授权
     */
    public static void deleteAuth(Activity activity, WeixinLoginCallback callback) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Deleting authorization yields no data, so onSuccess always gets null here.
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The error code and throwable are dropped; only a fixed decoded message is
                    // passed on.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });

    }

    /**
     * 获取用户的基本信息
     */
    public static void getUserInfo(Activity activity, WeixinLoginCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Each LoginResult field is read from the returned map under its own key, so a key
                // the map lacks leaves that field null.
                if (callback != null) {
                    LoginResult loginResult = new LoginResult();
                    loginResult.openId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.unionId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.nickname = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.gender = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.language = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.city = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.province = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.country = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.headImgUrl = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.privilege = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loginResult.accessToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onSuccess(loginResult);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The message joins fixed text, the error code i, more fixed text and the
                    // throwable's message, or an empty string when throwable is null.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + i + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    // Cancellation is forwarded without the platform or code.
                    callback.onCancel();
                }
            }
        });

    }


}
