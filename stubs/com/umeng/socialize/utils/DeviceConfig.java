package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Stand-in for Umeng's share SDK DeviceConfig (not served by a registry): the device's
 * Android id and the Wi-Fi interface's MAC address.
 */
public class DeviceConfig {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMac(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (!"wlan0".equals(nif.getName()) || mac == null) {
                    continue;
                }
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    text.append(text.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
                return text.toString();
            }
        } catch (Exception ignored) {
            // no interfaces to read
        }
        return "";
    }
}
