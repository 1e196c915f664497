/*
 * These tests check that the application start fills the shared configuration holders, and that
 * the key-value, shared-preference, file and cache stores read back what they wrote. Stores such
 * as KvStorage, AppPrefs and RemoteConfigStore are process-wide singletons, so a value may carry
 * over between tests. Where that matters, the assertion compares with a value read first, as with
 * the launch count and the cache path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;

import com.syvetor.main.MainApplication;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start fills the holders, stores keep values. */
@RunWith(RobolectricTestRunner.class)
public class StorageNetTest {

    @Test
    public void startFillsTheConfigurationHolders() {
        // The cast works because Robolectric builds the manifest's application class, and starting
        // it is what fills the holders checked here.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AppContextProvider.getInstance().getContextInfo().getApplication());
        // Debug mode must mirror the FLAG_DEBUGGABLE bit of the running application, whichever way
        // the build sets it.
        boolean debuggable = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        assertEquals(debuggable, AppDebugConfig.isDebug());
        assertEquals(app.getPackageName(), AppContextProvider.getInstance().getConfig().getAppPackageName());
        assertEquals(app.getPackageName(), HostAppConstants.appPackageName);
    }

    @Test
    public void kvStorageReadsBackWhatWasWrittenAndClears() {
        MMKV store = KvStorage.getInstance().getMmkv("answer");
        store.encode("count", 3);
        store.encode("name", "quiz");
        // getMmkv returns the same instance for the same name, and MmkvStore.openMmkv reads the
        // same data.
        assertSame(store, KvStorage.getInstance().getMmkv("answer"));
        assertEquals(3, MmkvStore.openMmkv("answer").decodeInt("count"));
        assertEquals("quiz", KvStorage.getInstance().getMmkv("answer").decodeString("name"));

        // clear also wipes the data behind instances already handed out, so the earlier reference
        // reads null afterwards.
        KvStorage.getInstance().clear();
        assertNull(store.decodeString("name"));
    }

    @Test
    public void sharedPrefsStoreRoundTrip() {
        SharedPrefsStore prefs = new SharedPrefsStore(RuntimeEnvironment.getApplication(), "net");
        prefs.setString("token", "t1");
        assertEquals("t1", prefs.getString("token"));
        assertTrue(prefs.remove("token"));
        // A removed key reads back as an empty string, not null.
        assertEquals("", prefs.getString("token"));
    }

    @Test
    public void hiddenKeysShareOneSlotSoTheLastWriteWins() {
        // MmkvCache's keys are hidden strings, all "": the timestamp written after the value replaces it
        MmkvCache.saveValue("v1");
        assertEquals("", MmkvCache.getSavedValue());
        // The timestamp is still written, and its value is positive.
        assertTrue(MmkvCache.getSavedTime() > 0);
    }

    @Test
    public void cacheEntryExpires() {
        CacheEntry entry = new CacheEntry("k");
        entry.setExpireTime(System.currentTimeMillis() + 60_000);
        assertTrue(entry.isValid());
        // An expiry one millisecond behind the current time is enough to make the entry invalid.
        entry.setExpireTime(System.currentTimeMillis() - 1);
        assertFalse(entry.isValid());
    }

    @Test
    public void appPrefsReadBackWhatWasStoredAndCountLaunches() {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setLongValue(42L);
        assertEquals(42L, prefs.getLongValue());
        prefs.setStoredText("saved");
        assertEquals("saved", prefs.getStoredText());

        // The count is read first because earlier runs in the same process may already have raised
        // it; only the step of one is checked.
        long launches = AppPrefs.getLaunchCount();
        AppPrefs.incrementLaunchCount();
        assertEquals(launches + 1, AppPrefs.getLaunchCount());
    }

    @Test
    public void mediaTextWritesReportSuccess() {
        // The append takes a separator argument, here a newline, and both writes report success
        // for the same file name.
        assertTrue(FileUtils2.overwriteMediaText(RuntimeEnvironment.getApplication(), "note.txt", "a"));
        assertTrue(FileUtils2.appendMediaText(RuntimeEnvironment.getApplication(), "note.txt", "b", "\n"));
    }

    @Test
    public void pathsStayWhenStorageOffersNoDocumentsDirectory() {
        Application app = RuntimeEnvironment.getApplication();
        // no all-files access, and shared storage gives the app no documents directory
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // The path is saved before the refresh, so the check shows that refreshPaths keeps it when
        // getExternalFilesDir answers null.
        String cachePath = PathConstants.StoragePaths.cachePath;
        PathConstants.StoragePaths.refreshPaths(new ContextWrapper(app) {
            @Override public File getExternalFilesDir(String type) { return null; }
        });
        assertEquals(cachePath, PathConstants.StoragePaths.cachePath);
    }

    @Test
    public void remoteConfigReadsTheSavedIntervalAfterARestart() throws Exception {
        RemoteConfigStore.getInstance().setStoredInterval(45);
        // A second instance is built through the non-public constructor to act like a restarted
        // process. It must find 45 in storage, not in the first instance's fields.
        Constructor<RemoteConfigStore> restarted = RemoteConfigStore.class.getDeclaredConstructor();
        restarted.setAccessible(true);
        assertEquals(45, restarted.newInstance().getStoredInterval());
    }
}
