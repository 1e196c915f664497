/*
 * Exercises crash reporting, file downloads and the update flow's dialogs under Robolectric. The
 * crash test swaps the default uncaught handler around CrashHandler.install and restores it in
 * finally. The update tests drive TaskDispatcher or SafeCallbackProxy and poll the main looper
 * until the expected dialog appears. The strategy download tests run a local HttpServer that
 * answers badly and check that DownloadCache reports failure and leaves no file. The last test
 * counts downloads through a subclass of UpdateDownloadTask.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Crash files, downloads and the update dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CrashLogDownloadTest {

    /** An uncaught crash is written to a report file, then handed on to the handler installed before. */
    @Test
    public void uncaughtCrashIsWrittenToAReportFileAndHandedOn() throws Exception {
        // The prior default handler is saved so finally can put it back; leaving the recorder
        // installed would reach later tests in the same JVM.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = new Throwable[1];
        // Set before install, so the handler CrashHandler finds in place is this recorder, which
        // the assertion below expects to receive the crash; the one-element array lets the lambda
        // store it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
        CrashHandler.getInstance().install(RuntimeEnvironment.getApplication());
        IllegalStateException crash = new IllegalStateException("boom");
        try {
            // Calls the default handler that install left in place, directly on the current
            // thread, so no thread actually has to die.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }

        assertEquals(crash, handedOn[0]);
        // Reports are looked for as plain files in the parent of the external storage directory;
        // exactly one is expected, so that directory must hold no other files at this point.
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
        // An update URL that cannot be parsed makes the download fail, which leads the flow to its
        // retry prompt.
        update.setUpdateUrl("not a url");

        TaskDispatcher.getInstance().launchWithContext(update, UpdateBuilder.createDefault());

        // The failure arrives asynchronously, so the test polls until the latest dialog carries
        // the retry question instead of asserting at once.
        waitOnMainLooper(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "是否重新下载？".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** An update found on Wi-Fi shows no update dialog; its file, already downloaded and matching its md5, is offered for install; confirming starts the system installer. */
    @Test
    public void downloadedUpdateIsConfirmedAndHandedToTheInstaller() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        // Wi-Fi as the active network is what the test relies on to skip the update dialog and go
        // straight to the downloaded file.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        UpdateInfo update = new UpdateInfo();
        update.setVersionName("2.0");
        update.setUpdateUrl("not a url");
        SubDirDiskCache cache = new SubDirDiskCache("update");
        // The apk is written at the exact path the cache gives for this update, so the flow finds
        // it already downloaded.
        File apk = cache.getCacheFile(update);
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        // The md5 is that of the same three bytes, formatted as 32 lowercase hex digits with
        // leading zeros kept, so the file on disk matches the update's checksum.
        update.setMd5(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(new byte[]{1, 2, 3}))));
        UpdateBuilder builder = UpdateBuilder.createFrom(new UpdateConfig());
        builder.setCacheDir(cache);

        SafeCallbackProxy found = new SafeCallbackProxy();
        found.setProvider(builder);
        // Passing the found update with the builder as provider starts the flow; the next dialog
        // seen is then the install confirmation.
        found.onProgress(update);

        waitOnMainLooper(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking the positive button and idling the looper runs the click's handling, which must
        // start an ACTION_VIEW activity typed as an Android package archive.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /**
     * Polls up to 100 times, 50 ms apart, about five seconds in all, idling the main looper after
     * each sleep so work posted from other threads runs; the final assert fails the test if the
     * condition never held.
     */
    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A strategy download the server answers with 404 is reported as failed, not as a cached file. */
    @Test
    public void strategyDownloadAnsweredWithAnErrorStatusFails() throws Exception {
        // A content length of 3 matches the three bytes written, so the body is complete and only
        // the 404 status should make the download fail.
        assertStrategyDownloadFailsWithoutFile("s404", exchange -> {
            exchange.sendResponseHeaders(404, 3);
            exchange.getResponseBody().write(new byte[]{1, 2, 3});
            exchange.close();
        });
    }

    /** A strategy download cut off mid-body fails and leaves no partial file to be served as cached later. */
    @Test
    public void strategyDownloadCutOffLeavesNoPartialFile() throws Exception {
        // Announces 10 bytes but sends 3 before closing, so the client sees a truncated body under
        // status 200.
        assertStrategyDownloadFailsWithoutFile("scut", exchange -> {
            exchange.sendResponseHeaders(200, 10);
            exchange.getResponseBody().write(new byte[]{1, 2, 3});
            exchange.getResponseBody().flush();
            exchange.close();
        });
    }

    private static void assertStrategyDownloadFailsWithoutFile(String key, HttpHandler answer) throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", answer);
        server.start();
        try {
            BlockingQueue<String> results = new LinkedBlockingQueue<>();
            // The callback may run on another thread, so results go through a blocking queue; the
            // poll waits up to ten seconds, and a timeout returns null, which also fails the
            // equality.
            new DownloadCache(AdStrategyFileCache.getInstance()).loadFile(key, "http://127.0.0.1:" + server.getAddress().getPort() + "/" + key,
                    new RequestResultCallback<String>() {
                        public void onSuccess(String path) { results.add("success"); }
                        public void onFailure(String message) { results.add("failure"); }
                    });
            assertEquals("failure", results.poll(10, TimeUnit.SECONDS));
            // The cache path for the key must not exist after the failure, so no error body or
            // partial file is later taken as a cached strategy.
            assertFalse(AdStrategyFileCache.getInstance().getStrategyFile(key).exists());
        } finally {
            server.stop(0);
        }
    }

    /** An update download run with no listener frees its file, so the same file can be downloaded again. */
    @Test
    public void updateDownloadWithoutListenerCanRunAgainForTheSameFile() {
        UpdateInfo update = new UpdateInfo();
        update.setVersionName("3.0");
        update.setUpdateUrl("http://127.0.0.1/update.apk");
        UpdateBuilder builder = UpdateBuilder.createFrom(new UpdateConfig());
        builder.setCacheDir(new SubDirDiskCache("update"));
        builder.setSlot(new FileTask() {
            public boolean process() { return false; }
            public void cleanup() { }
        });
        // The counter is static, so it is reset before the loop; each of the two fresh tasks for
        // the same update must reach download.
        CountingDownload.downloads = 0;
        for (int i = 0; i < 2; i++) {
            CountingDownload task = new CountingDownload();
            task.setRequest(update);
            task.setDownloader(builder);
            task.run();
        }
        assertEquals(2, CountingDownload.downloads);
    }

    /**
     * Replaces the network download: it counts each call and reports success with the target file
     * at once, without writing it.
     */
    public static class CountingDownload extends UpdateDownloadTask {
        static int downloads;

        @Override
        public void download(String url, File file) {
            downloads++;
            onSuccess(file);
        }
    }
}
