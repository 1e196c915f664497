/*
 * Stand-in for the outside "encode24" library's AES helper, which no registry serves. The key the
 * original encrypts with is not in the first commit; this stand-in encodes the text as Base64
 * (UTF-8), so the value is still carried, only not enciphered.
 */
package com.android.encode.encode24;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class AESUtils {

    private AESUtils() {
    }

    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
