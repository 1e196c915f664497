/*
 * Declares the hooks and queries that the main screen and the component providers call on the
 * business module. Implementers must supply every method except getActivityName, which defaults to
 * null. AppProvider reads getCustomSwitch and isEnableForSecondStart through ComponentManager and
 * treats an absent service as no switch and a blocked second start.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.yao.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.BusinessServiceInfo;
import unnamed.ConfigInfo;
import unnamed.MainLifecycleObserver;
import unnamed.MainPageConfig;
import unnamed.PermissionRequestListener;
import unnamed.ResultCallback;

/**
 * The main business service (ARouter /main_business/service/main): what the main screen asks
 * of the business module at each point of its life.
 */
public interface IMainBusinessService extends IProvider {

    /**
     * Receives the fragment that loadMainFragment produces for the activity and config it was
     * given.
     */
    interface OnFragmentLoadedListener {
        void onFragmentLoaded(LayoutBaseFragment fragment);
    }

    void setFullScreenForActivity(Activity activity);

    void clearFullScreenForActivity(Activity activity);

    DebugModel getLevelDebugModelInfo();

    String getSigned();

    void initSensorInfo(ConfigInfo info);

    LayoutBaseFragment getMainFragment(MainPageConfig config);

    BusinessServiceInfo getServiceInfo();

    void interceptLaunchActivity(Activity activity, Runnable runnable);

    void mergeSdkConfig(JSONObject json);

    void doRequestModuleConfigResult(JSONObject json);

    boolean interceptRequestSaveLogConfig();

    void doRequestSaveLogConfigResult(JSONObject json);

    void onCusActivityResult(int requestCode, int resultCode, Intent data);

    void onCreateMain();

    void onAppStart(Activity activity);

    /**
     * A boxed Boolean, so null means that no switch is set; AppProvider.getChannelSwitch passes it
     * through unchanged, including the null.
     */
    Boolean getCustomSwitch();

    void markPermissionRequested();

    boolean needRequestPermission();

    void requestPermission(PermissionRequestListener listener);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean isHitUrl(String hitUrl);

    /**
     * When this returns false, or no service is registered, AppProvider.isNavigationBlocked
     * reports true.
     */
    boolean isEnableForSecondStart();

    void onAppExit();

    boolean isSdkDebug();

    void onMainCreate(Activity activity, Bundle savedInstanceState);

    boolean isCanLackActive();

    boolean isCanPrivacyScreenshot();

    void onMainReady();

    /**
     * Also a boxed Boolean, so callers must allow for null.
     */
    Boolean getExtraSwitch();

    void setVisibilityCallbacks(Activity activity, Runnable show, Runnable hide);

    void onMainStop(Activity activity);

    boolean isSpecialChannel();

    void onMainDestroy();

    MainLifecycleObserver getLifecycleObserver();

    void onMainResume(Activity activity);

    /**
     * The callback's result is a Boolean that may be null once unboxing is involved, so callers
     * should check for null first.
     */
    ResultCallback<Boolean> getResultCallback();

    void onNewIntent(Activity activity, Intent intent);

    void onSwitchChanged(boolean open);

    void loadMainFragment(Activity activity, MainPageConfig config, OnFragmentLoadedListener listener);

    /** The local class name of the business module's activity that the ad helper keeps off its stack; none by default. */
    default String getActivityName() {
        // Returning null means that no activity is kept off the ad helper's stack.
        return null;
    }
}
