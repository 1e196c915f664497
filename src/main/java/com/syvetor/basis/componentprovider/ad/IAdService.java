package com.syvetor.basis.componentprovider.ad;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

import unnamed.AdComponent;
import unnamed.AdComponentListener;
import unnamed.AdOptions;
import unnamed.AdParams;

/**
 * The ad service (an ARouter provider of the ad core): it starts the ad SDK, makes the host's ad
 * components and shows an ad in a container of the page.
 */
public interface IAdService extends IProvider {

    /** An ad for the params' position, telling the listener its states. */
    AdComponent createAd(AdParams params, AdComponentListener listener);

    /** A feed ad drawn into the params' container. */
    AdComponent createFeedAd(AdParams params);

    /** An ad shown in the params' container of the page. */
    AdComponent createContainerAd(Activity activity, AdParams params, AdComponentListener listener);

    /** Whether an ad of the placement is loaded and not shown yet. */
    boolean isUnitReady(String placement);

    /** Shows the loaded ad in the page's container on the activity. */
    void showInContainer(Activity activity, JSONObject data, AdComponent ad);

    /** Restricted (before the privacy consent) or full mode of the SDK's core. */
    void setRestrictedMode(Application application, boolean restricted);

    /** Hands the SDK its config, built from the options, before the start. */
    void preInit(Application application, AdOptions options);

    /** Starts the SDK with the config built from the options. */
    void init(Application application, AdOptions options);

    /** The device id the SDK uses in place of its own (debug builds). */
    void setTestDeviceId(String deviceId);

    /**
     * The ad SDK's version as a number; getSDKVersionName gives it as text.
     */
    int getSDKVersionCode();

    String getSDKVersionName();
}
