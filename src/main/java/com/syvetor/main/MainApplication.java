package com.syvetor.main;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Method;

import unnamed.AbstractWxHandler;
import unnamed.AdOptions;
import unnamed.AppDebugConfig;
import unnamed.ActivityStackTracker;
import unnamed.AppContextProvider;
import unnamed.AppInitializer;
import unnamed.ApplicationInitializer;
import unnamed.ChannelStore;
import unnamed.HostAppConfig;

/**
 * The app's Application, named in the manifest: it sets the SDK's parts going.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Goes first because the AppUtils calls below read the application through Utils.
        Utils.init(this);
        ActivityStackTracker.getInstance().register(this);
        AbstractWxHandler contextInfo = new AbstractWxHandler() { };
        contextInfo.setApplication(this);
        AppContextProvider.getInstance().setContextInfo(contextInfo);
        // before anything reads HostAppConstants, which reads the config once
        AppContextProvider.getInstance().setConfig(new HostAppConfig()
                .setAppVersionCode(AppUtils.getAppVersionCode())
                .setAppPackageName(getPackageName())
                .setAppChannel(ChannelStore.getChannelOrDefault(this, "")));
        // Debug mode follows the manifest's debuggable flag, so it is on only in debuggable
        // builds.
        AppDebugConfig.init((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        ARouter.init(this);
        registerRoutes();
        new ApplicationInitializer(this).start();
        AppInitializer.getInstance().prepare();
        AppInitializer.getInstance().init(new AdOptions());
    }

    /**
     * ARouter finds its tables by scanning the APK's dex files, which a host without an APK
     * (Robolectric) lacks. Its Gradle plugin registers them instead through LogisticsCenter's
     * register(className); the start does the same for the tables arouter-compiler made (javac:
     * module answer, kapt: answerkt): route groups and providers (navigation by interface).
     */
    private static void registerRoutes() {
        try {
            // getDeclaredMethod together with setAccessible reaches register even though it is not
            // public.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : new String[]{"answer", "answerkt"}) {
                for (String table : new String[]{"Root", "Providers"}) {
                    // a table the build lacks is logged and skipped by register
                    register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table + "$$" + module);
                }
            }
        } catch (ReflectiveOperationException e) {
            // Start-up stops here at once rather than running with no routes.
            throw new IllegalStateException("ARouter 1.5.2's LogisticsCenter.register is gone", e);
        }
    }

}
