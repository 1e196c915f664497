package com.syvetor.basis.componentprovider.push;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.AppBootstrap;

/**
 * The push service (ARouter provider of {@link IPushService}): at the start it hands the device's
 * push token from the SDK's config to the SDK, which uploads it ({@link AppBootstrap#handlePayload});
 * the messages themselves go through PushMessageHandler.
 */
@Route(path = "/push/service/main")
public class PushService implements IPushService {

    /**
     * ARouter calls this when the provider is first fetched; it is left empty so the work waits
     * for init(Application).
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void init(Application application) {
        // Runs on every init(Application) call and hands on the token the config holds at that
        // moment.
        AppBootstrap.handlePayload(AppBootstrap.getConfig().getPushToken());
    }
}
