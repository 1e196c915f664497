/*
 * Stand-in for Walle's exception (com.meituan.android.walle, not served by any registry):
 * the APK has no APK Signing Block.
 */
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {

    public SignatureNotFoundException(String message) {
        super(message);
    }
}
