/*
 * run registers this receiver on the application for package added and removed broadcasts.
 * onReceive logs each action with its package data URI.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Listens, from the start on, for apps being installed or removed and logs each one.
 */
public class PackageChangeReceiver extends BroadcastReceiver implements Runnable {

    @Override
    public void run() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a "package:" data URI, and without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        Utils.getApp().registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.info(null, intent.getAction() + " " + intent.getDataString());
    }
}
