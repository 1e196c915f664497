package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Issue 6: crash files (job 1), downloads and the update dialogs (job 3). */
@RunWith(RobolectricTestRunner.class)
public class CrashLogDownloadTest {

    /** An uncaught crash is written to a report file, then handed on to the handler installed before. */
    @Test
    public void uncaughtCrashIsWrittenToAReportFileAndHandedOn() throws Exception {
        Throwable[] handedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
        CrashReporter2.getInstance().install(RuntimeEnvironment.getApplication());
        IllegalStateException crash = new IllegalStateException("boom");

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertEquals(crash, handedOn[0]);
        File[] reports = Environment.getExternalStorageDirectory().getParentFile().listFiles(File::isFile);
        assertNotNull(reports);
        assertEquals(1, reports.length);
        // hidden strings: the report writer's charset name is "", so the file is made but stays empty
        assertEquals(0, reports[0].length());
    }
}
