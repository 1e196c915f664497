/*
 * Checks ModuleRegistry as the app start fills it. registerAll maps SDK interfaces to their
 * classes, initAll creates each class with the application, and getRegistered hands out the
 * instance. A registration whose class has no no-argument constructor shows that a creation
 * failure is skipped rather than thrown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The service registry as AppBootstrap.init fills it. */
@RunWith(RobolectricTestRunner.class)
public class RegistryPlatformTest {

    /**
     * Key interface for a class the registry cannot create.
     */
    public interface Broken extends ApplicationHolder { }

    public static class NoDefaultConstructor extends AbstractWxHandler implements Broken {
        /**
         * The only constructor takes an argument, so creation with no arguments fails.
         */
        public NoDefaultConstructor(String unused) { }
    }

    @Test
    public void startRegistersTheSdkModulesCreatesThemWithTheAppAndHandsThemOut() {
        Application app = RuntimeEnvironment.getApplication();
        // AppBootstrap.init: registerAll, then (initComponents) initAll
        ClassMappingRegistrar.registerAll();
        ModuleRegistry.register(Broken.class.getCanonicalName(), NoDefaultConstructor.class);
        ModuleRegistry.initAll(app);

        // Each key gives the class that registerAll binds to it.
        assertTrue(ModuleRegistry.getRegistered(AdSdkApi.class) instanceof AliPayAuthHandler);
        assertTrue(ModuleRegistry.getRegistered(InnerBuyApi.class) instanceof InnerBuyFunctionProxy);
        assertTrue(ModuleRegistry.getRegistered(AppModule.class) instanceof TimedAppModule);
        assertTrue(ModuleRegistry.getRegistered(LegacyTask.class) instanceof DeviceReportTask);
        assertTrue(ModuleRegistry.getRegistered(WeChatHandler.class) instanceof WxPayLoginHandler);
        ApplicationContextKey sdk = ModuleRegistry.getRegistered(ApplicationContextKey.class);
        assertTrue(sdk instanceof SdkConfigProvider);
        // created once, with the application, and handed out again through ServiceHolder
        assertEquals(app.getPackageName(), sdk.getApplication().getPackageName());
        assertSame(sdk, new NoOpEventSink().getService());
        ModuleRegistry.initAll(app);
        assertSame(sdk, ModuleRegistry.getRegistered(ApplicationContextKey.class));
        // a class that can't be created is left out, not thrown
        assertNull(ModuleRegistry.getRegistered(Broken.class));
    }
}
