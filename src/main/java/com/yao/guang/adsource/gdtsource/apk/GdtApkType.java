package com.yao.guang.adsource.gdtsource.apk;

/**
 * What an app advertised by GDT is about to do on the device.
 */
public final class GdtApkType {

    /**
     * Never instantiated; the class only scopes the Type enum.
     */
    private GdtApkType() {
    }

    public enum Type {
        INSTALL,
        OPEN,
        NO_APP
    }
}
