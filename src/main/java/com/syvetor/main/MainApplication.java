package com.syvetor.main;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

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
        ARouter.init(this);
        registerRoutes();
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files, which a host without an APK
     * (Robolectric) lacks: the tables that arouter-compiler made (javac: module answer, kapt:
     * answerkt) are handed to ARouter here.
     */
    private static void registerRoutes() {
        for (String module : new String[]{"answer", "answerkt"}) {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            try {
                ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module)
                        .getConstructor().newInstance()).loadInto(groups);
                for (Class<? extends IRouteGroup> group : groups.values()) {
                    ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                // the module has no routes in the build
            }
        }
    }

}
