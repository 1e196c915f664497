/*
 * Stand-in for the MSA device-identifier SDK (com.bun.miitmdid, not served by any registry). The
 * real SDK asks the phone maker's identifier service for the OAID; this host has none, so every
 * start answers the listener that ids are not supported and returns the SDK's "device not
 * supported" code.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {

    /** The SDK's code for a device without the identifier service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
