package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegistryPlatformTest {

    public interface Greeter extends ApplicationHolder { }

    public static class AppGreeter extends AbstractWxHandler implements Greeter { }

    public interface Broken extends ApplicationHolder { }

    public static class NoDefaultConstructor extends AbstractWxHandler implements Broken {
        public NoDefaultConstructor(String unused) { }
    }

    @Test
    public void registeredClassesAreCreatedOnceWithTheAppAndHandedOut() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleRegistry.register(Greeter.class.getCanonicalName(), AppGreeter.class);
        ModuleRegistry.register(Broken.class.getCanonicalName(), NoDefaultConstructor.class);
        ModuleRegistry.initAll(app);

        Greeter greeter = ModuleRegistry.getRegistered(Greeter.class);
        assertTrue(greeter instanceof AppGreeter);
        assertSame(app, greeter.getApplication());
        assertSame(greeter, ModuleRegistry.getRegistered(Greeter.class));
        // a class that can't be created is left out, not thrown
        assertNull(ModuleRegistry.getRegistered(Broken.class));
        assertNull(ModuleRegistry.getRegistered(ApplicationContextKey.class));
    }
}
