/*
 * Single shared entry point for account actions. These are one-key login through AlipayLogin,
 * WeChat login through WeixinAuthHelper.getUserInfo, the WeixinAuthHelper.deleteAuth call made by
 * bindAccount, and a LoginCallback-driven login that starts the WeChat path. The Context-taking
 * actions resolve an Activity from the Context, fall back to the top activity tracked by
 * ActivityStackTracker, and return silently if neither exists. The two login paths run an
 * AppUtils3 check first and report failure through the callback's onError. preLogin does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager implements LoginProvider, AccountBinder, PreLoginHandler {
    /**
     * The holder class defers building the instance until getInstance is first called; JVM class
     * initialization makes that construction happen once.
     */
    public static class InstanceHolder {
        private static final LoginManager INSTANCE = new LoginManager();
        private InstanceHolder() {
        }

        public static LoginManager getInstance() {
            return INSTANCE;
        }
    }
    public static LoginManager getInstance(){
        return InstanceHolder.getInstance();
    }
    private LoginManager() {
    }
    @Override
    public void preLogin(Context context, AlipayAuthCallback callback) {
    }

    @Override
    public void loginByOneKey(Context context, AlipayAuthCallback callback) {
        // A null context returns without touching the callback, so the caller gets neither success
        // nor error.
        if(context==null){
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if(activity==null){
            activity = ActivityStackTracker.getInstance().getTopActivity();
            if(activity==null){
                return;
            }
        }
        // This check takes no context, unlike the WeChat path, which checks against the resolved
        // activity.
        if(!AppUtils3.isPermissionGrantedApp()){
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayLogin.login(activity,callback);
    }

    @Override
    public void loginByWeixin(Context context, WeixinLoginCallback callback) {
        if(context==null){
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if(activity==null){
            activity = ActivityStackTracker.getInstance().getTopActivity();
            if(activity==null){
                return;
            }
        }
        if(!AppUtils3.isPermissionGrantedWithContext(activity)){
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeixinAuthHelper.getUserInfo(activity, callback);
    }

    @Override
    public void loginWithCallback(String reason, Context activity, @Nullable LoginCallback loginCallback) {
        // When this check fails, loginCallback gets neither onLoginStart nor onError.
        if (AppUtils3.isPermissionGrantedWithContext(activity)){
            if (loginCallback != null){
                loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            // Success only reaches the base class; loginCallback hears only about cancel or error.
            // If loginByWeixin returns early for lack of an activity, no callback fires.
            loginByWeixin(activity, new WeixinAuthCallback(){
                @Override
                public void onSuccess(LoginResult userInfo) {
                    super.onSuccess(userInfo);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    // loginCallback is @Nullable, so each notification is guarded.
                    if (loginCallback != null){
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    if (loginCallback != null){
                        loginCallback.onError();
                    }
                }
            });
        }
    }

    @Override
    public void bindAccount(Context context, WeixinLoginCallback callback) {
        if(context==null){
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if(activity==null){
            activity = ActivityStackTracker.getInstance().getTopActivity();
            if(activity==null){
                return;
            }
        }
        // Unlike the login paths, no AppUtils3 check runs before this call.
        WeixinAuthHelper.deleteAuth(activity, callback);
    }
}
