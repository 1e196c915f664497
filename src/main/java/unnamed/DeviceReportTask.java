/*
 * attach sends a report with an id and detach sends the device report, both through ReportSender.
 * launchActivity starts a given activity class as a new task, reusing the caller's intent when one
 * is passed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class DeviceReportTask extends AbstractWxHandler implements LegacyTask {

    private void launchActivity(Context context, Class<?> clazz, Intent intent) {
        long start = System.currentTimeMillis();

        // A passed intent is changed in place: its component is replaced, and setFlags overwrites
        // any flags it already had.
        Intent targetIntent = intent != null ? intent : new Intent();
        targetIntent.setClass(context, clazz);
        // NEW_TASK lets a non-activity context start the activity.
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppLauncher.startIntent(context, targetIntent);

        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598293L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attach(Context context) {
        long start = System.currentTimeMillis();

        ReportSender.sendReportWithId(context);

        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598293L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void detach(Context context) {
        long start = System.currentTimeMillis();

        ReportSender.sendDeviceReport(context);

        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598293L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
