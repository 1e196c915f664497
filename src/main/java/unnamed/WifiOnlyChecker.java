/*
 * Decides from the current network whether an update dialog is needed: shouldShowDialog probes for
 * Wi-Fi and stores the result, and the other two checks read that stored value.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WifiOnlyChecker extends UpdatePolicy {

    /**
     * Stays false until shouldShowDialog runs, so isDialogEnabled and isDebugEnabled return true
     * before the first probe.
     */
    private boolean wifiConnected;

    private boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ActivityStackTracker.getInstance().getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // No active network, or one that is not connected, counts as not Wi-Fi.
        return activeNetwork != null && activeNetwork.isConnected()
                && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @Override
    public boolean shouldShowDialog(UpdateInfo updateInfo) {
        wifiConnected = isWifiConnected();
        return !wifiConnected;
    }

    @Override
    public boolean isDialogEnabled() {
        return !wifiConnected;
    }

    @Override
    public boolean isDebugEnabled() {
        return !wifiConnected;
    }
}
