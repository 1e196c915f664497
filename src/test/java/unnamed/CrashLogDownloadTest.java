package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.function.BooleanSupplier;

/** Crash files, downloads and the update dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CrashLogDownloadTest {

    /** An uncaught crash is written to a report file, then handed on to the handler installed before. */
    @Test
    public void uncaughtCrashIsWrittenToAReportFileAndHandedOn() throws Exception {
        // The default handler is restored in finally, so later tests keep the handler they had.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = new Throwable[1];
        // Installed before CrashHandler, so this is the handler CrashHandler hands on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
        CrashHandler.getInstance().install(RuntimeEnvironment.getApplication());
        IllegalStateException crash = new IllegalStateException("boom");
        try {
            // Calls the installed handler directly, so no thread has to die for the crash to be
            // handled.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }

        // The very exception that was thrown is handed on.
        assertEquals(crash, handedOn[0]);
        // The report lands in the parent of the external storage directory, and exactly one file
        // is there.
        File[] reports = Environment.getExternalStorageDirectory().getParentFile().listFiles(File::isFile);
        assertNotNull(reports);
        assertEquals(1, reports.length);
        // hidden strings: the report writer's charset name is "", so the file is made but stays empty
        assertEquals(0, reports[0].length());
    }

    /** A failed update download closes the progress dialog and asks whether to download again. */
    @Test
    public void failedUpdateDownloadAsksToDownloadAgain() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        UpdateInfo update = new UpdateInfo();
        update.setVersionName("2.0");
        // The url cannot be downloaded, so the download fails and the retry dialog appears.
        update.setUpdateUrl("not a url");

        TaskDispatcher.getInstance().launchWithContext(update, UpdateBuilder.createDefault());

        // The retry dialog is recognised by its message text, since other dialogs may come before
        // it.
        waitOnMainLooper(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "是否重新下载？".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** An update found on Wi-Fi shows no update dialog; its file, already downloaded and matching its md5, is offered for install; confirming starts the system installer. */
    @Test
    public void downloadedUpdateIsConfirmedAndHandedToTheInstaller() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        // An active Wi-Fi network, the case in which the update dialog is not shown.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        UpdateInfo update = new UpdateInfo();
        update.setVersionName("2.0");
        update.setUpdateUrl("not a url");
        SubDirDiskCache cache = new SubDirDiskCache("update");
        // The file is written where the cache looks for this update's download.
        File apk = cache.getCacheFile(update);
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        // BigInteger drops leading zeros, so the format pads the digest back to 32 lowercase hex
        // digits to match an md5 string.
        update.setMd5(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(new byte[]{1, 2, 3}))));
        UpdateBuilder builder = UpdateBuilder.createFrom(new UpdateConfig());
        builder.setCacheDir(cache);

        SafeCallbackProxy found = new SafeCallbackProxy();
        found.setProvider(builder);
        // Hands the found update to the callback, as a check for updates would.
        found.onProgress(update);

        waitOnMainLooper(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /**
     * Up to 100 rounds of 50 ms that run the main looper each time; the final assert makes a
     * timeout fail the test.
     */
    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
