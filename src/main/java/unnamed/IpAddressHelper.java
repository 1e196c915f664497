/*
 * Works out the device's IPv4 address as a string from the active connection type. getIpAddress2
 * is the entry point: on a mobile connection it delegates to getMobileIpAddress, which scans
 * network interfaces. On Wi-Fi it converts WifiManager's integer address through intToIp. Any
 * other or missing connection yields null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 获取IP地址相关的工具类，支持移动网络和WIFI的IP地址获取和转换。
 */
public class IpAddressHelper {

    public static String intToIp(int n) {
        // Emits the lowest byte first, matching the byte order of WifiInfo's integer address:
        // 0x0101A8C0 gives 192, 168, 1, 1 joined by the decoded separator. Masking with 0xFF keeps
        // each part in 0 to 255 even when n is negative.
        return (n & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
               ((n >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
               ((n >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
               ((n >> 24) & 0xFF);
    }

    public static String getMobileIpAddress() {
        ConnectivityManager cm = (ConnectivityManager) AppUtils3.getApplication().getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // Only a mobile connection is scanned; any other type, no active network or a
            // disconnected one falls through to null.
            boolean isMobile = info.getType() == ConnectivityManager.TYPE_MOBILE;
            if (isMobile) {
                try {
                    // Returns the first non-loopback IPv4 address found across all interfaces in
                    // enumeration order, which need not belong to the mobile interface. It returns
                    // null if none is found or a SocketException occurs.
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface networkInterface = en.nextElement();
                        for (Enumeration<InetAddress> addresses = networkInterface.getInetAddresses(); addresses.hasMoreElements(); ) {
                            InetAddress inetAddress = addresses.nextElement();
                            if (!inetAddress.isLoopbackAddress()) {
                                if (inetAddress instanceof Inet4Address) {
                                    return inetAddress.getHostAddress();
                                }
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 获取当前设备的IP地址。支持移动网络和WIFI。
     * @return IP地址
     */
    public static String getIpAddress2() {
        ConnectivityManager cm = (ConnectivityManager) AppUtils3.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // The active network is checked here and then again inside getMobileIpAddress; types
            // other than mobile and Wi-Fi return null.
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return getMobileIpAddress();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifi_service = (WifiManager) AppUtils3.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                WifiInfo wifiinfo = wifi_service.getConnectionInfo();
                return intToIp(wifiinfo.getIpAddress());
            }
        }
        return null;
    }
}
