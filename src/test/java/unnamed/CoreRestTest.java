package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The files of the SDK core that came in last (H8). */
@RunWith(RobolectricTestRunner.class)
public class CoreRestTest {

    /** Abnormal-mode loads: below the risk eCPM (500 without config) nothing is fetched; above it the
     *  abnormal sources are asked for (hidden host) and the request's failure frees the next run. */
    @Test
    public void abnormalLoadsRunOnlyAboveTheRiskEcpmAndEndOnTheRequestFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitConfig previous = AppBootstrap.getConfig();
        AppBootstrap.setConfig(SdkInitConfig.createHolder().build()); // as AppBootstrap.init does
        ClassMappingRegistrar.registerAll();
        ModuleRegistry.initAll(app);
        Field field = AdLoadManager.class.getDeclaredField("loading");
        field.setAccessible(true);
        AtomicBoolean loading = (AtomicBoolean) field.get(null);

        AdLoadManager.loadAds(app, 499);
        assertFalse(loading.get());

        AdLoadManager.loadAds(app, 501);
        assertTrue(loading.get());
        for (int i = 0; i < 100 && loading.get(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertFalse(loading.get());
        AppBootstrap.setConfig(previous);
    }

    /** A config answer without the config (its hidden key is absent) fails the waiting requests
     *  and frees the next load, as a request failure does. */
    @Test
    @SuppressWarnings("unchecked")
    public void configAnswerWithoutAConfigEndsInTheErrorCallback() throws Exception {
        AppConfigManager manager = AppConfigManager.getInstance();
        List<String> calls = new ArrayList<>();
        Field listeners = AppConfigManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<ConfigCallback>) listeners.get(manager)).add(new ConfigCallback() {
            @Override
            public void onSuccess(ChannelConfig config) {
                calls.add("success");
            }

            @Override
            public void onError(String message) {
                calls.add("error");
            }
        });
        Field loadingField = AppConfigManager.class.getDeclaredField("loading");
        loadingField.setAccessible(true);
        AtomicBoolean loading = (AtomicBoolean) loadingField.get(manager);
        loading.set(true);
        Method handle = AppConfigManager.class.getDeclaredMethod("handleConfigResponse", JSONObject.class);
        handle.setAccessible(true);

        handle.invoke(manager, new JSONObject());
        assertEquals(List.of("error"), calls);
        assertFalse(loading.get());
    }
}
