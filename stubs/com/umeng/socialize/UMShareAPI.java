/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no public registry serves.
 * The sign-in service behind it (the platform's app and servers) is not rebuilt: asking for the
 * user's profile ends in onError; removing an authorization clears the one kept on the device.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {
    static final int ACTION_DELETE = 1;
    static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private final SharedPreferences authStore;

    private UMShareAPI(Context context) {
        authStore = context.getApplicationContext().getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE,
                new UnsupportedOperationException("no " + platform + " sign-in service here"));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        authStore.edit().remove(platform.name()).apply();
        listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap());
    }
}
