/*
 * Offers two stateless static network checks. isVpnActive scans the device's network interfaces
 * and returns true as soon as one name matches either of two decoded names. It returns false when
 * none match or when enumeration throws. isNetworkAvailable asks the ConnectivityManager for the
 * active network and reports whether one exists and is available. Every return path measures
 * elapsed time and prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

/**
 * Network 工具类
 */
public class NetworkStateUtils {
    /**
     * 判断 VPN 是否开启
     *
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isVpnActive() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            // Collections.list copies the enumeration into a list for the for-each loop; if
            // getNetworkInterfaces returns null, this throws and the catch below turns it into
            // false.
            for (NetworkInterface intf : Collections.list(niList)) {
                if (intf.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || intf.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1708940598347L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    // The first matching interface ends the scan, so later interfaces are never
                    // checked.
                    return true;
                }
            }
        } catch (Throwable e) {
            // Any failure, including a security exception, only prints its trace and falls through
            // to the false result.
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598347L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 网络是否可用
     *
     * @param context 上下文
     * @return true if network is available
     */
    public static boolean isNetworkAvailable(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null context returns false before any system service is requested.
        if (context == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708940598347L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // The service name is decoded at runtime, and the result is cast to ConnectivityManager; a
        // null service also yields false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (manager == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708940598347L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        android.net.NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which yields false;
        // otherwise isAvailable decides.
        boolean available = networkInfo != null && networkInfo.isAvailable();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940598347L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }
}
