package com.syvetor.basis.componentprovider.push;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The push service (an ARouter provider of the host's push module), started with the app.
 */
public interface IPushService extends IProvider {

    /**
     * Takes the Application; this is separate from IProvider's init(Context), which
     * implementations must also provide.
     */
    void init(Application application);
}
