package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdServiceCoreTest {

    /**
     * The host asks the ad service (the ARouter IAdService) for an ad: it runs through AdHolderWrapper, the core's
     * AdController and AdPositionController. The placement has no frequency config, so the ad is force-loaded from the
     * cache; the cache holds none, the controller retries and its listener chain tells the host of the failure.
     */
    @Test
    public void hostAdWithNothingCachedEndsInTheListenersFailure() throws InterruptedException {
        List<String> events = new ArrayList<>();
        AdParams params = new AdParams();
        params.setContext(RuntimeEnvironment.getApplication());
        params.setPlacement("1001");
        AdComponent ad = ComponentManager.getInstance().getAdService().createAd(params, new AdComponentListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                events.add("failed " + message);
            }
        });

        ad.refresh();
        for (int i = 0; i < 50 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        assertEquals(List.of("failed "), events);
        assertFalse(ad.isAdReady());
        assertFalse(ComponentManager.getInstance().getAdService().isUnitReady("1001"));
    }

    /** A show failure the core tells without its error reaches the host as a result code with neither code nor name. */
    @Test
    public void showFailureWithoutItsErrorReachesTheHostAsAnEmptyResultCode() {
        List<String> events = new ArrayList<>();
        AdParams params = new AdParams();
        params.setContext(RuntimeEnvironment.getApplication());
        params.setPlacement("1001");
        params.setEventListener(new AdComponentListener() {
            @Override
            public void onCodeResult(CodeName codeName) {
                events.add(codeName.getCode() + " " + codeName.getName());
            }
        });

        new AdHolderWrapper.AdCallbackAdapter(params, new AdHolderWrapper(params)).setPayload(null);

        assertEquals(List.of("0 null"), events);
    }

    /** The primary ad loads and is told; a backup ad that fails after it does not tell the load a second time. */
    @Test
    public void aBackupAdFailingAfterTheToldPrimaryLoadTellsNoSecondLoad() throws Exception {
        List<String> events = new ArrayList<>();
        BackupAdLoader loader = new BackupAdLoader();
        loader.setAdStatusListener(new BackupAdLoader.AdStatusListener() {
            public void onResult(boolean result) { }
            public void onClosed() { }
            public void onClicked() { }
            public void onAdLoaded() { events.add("loaded"); }
            public void onAllFailed() { events.add("all failed"); }
            public void onTimeout() { events.add("timeout"); }
        });
        loader.loadAd(RuntimeEnvironment.getApplication(), "1001", "1002", new FrameLayout(RuntimeEnvironment.getApplication()));
        Field primary = BackupAdLoader.class.getDeclaredField("primaryAd");
        Field backup = BackupAdLoader.class.getDeclaredField("backupAd");
        primary.setAccessible(true);
        backup.setAccessible(true);

        ((AdComponent) primary.get(loader)).getParams().getEventListener().onAdLoaded();
        ((AdComponent) backup.get(loader)).getParams().getEventListener().onAdFailed("no fill");

        assertEquals(List.of("loaded"), events);
    }
}
