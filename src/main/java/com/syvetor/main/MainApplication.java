package com.syvetor.main;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import unnamed.AbstractWxHandler;
import unnamed.AppConfig3;
import unnamed.AppContextProvider;
import unnamed.HostAppConfig;
import unnamed.KvStorage;

/**
 * The app's Application, named in the manifest: it sets the SDK's parts going.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        AbstractWxHandler contextInfo = new AbstractWxHandler() { };
        contextInfo.setApplication(this);
        AppContextProvider.getInstance().setContextInfo(contextInfo);
        AppContextProvider.getInstance().setConfig(new HostAppConfig()
                .setAppVersionCode(AppUtils.getAppVersionCode())
                .setAppPackageName(getPackageName()));
        AppConfig3.init((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        KvStorage.getInstance().init();
    }

}
