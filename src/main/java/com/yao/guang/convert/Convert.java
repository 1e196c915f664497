package com.yao.guang.convert;

import com.android.encode.encode24.GZEncodeUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

/**
 * The SDK's codec for request bodies, stored values and signatures. The cipher and key it used are
 * not in the first commit: bodies go through the body codec ({@link GZEncodeUtils}) and signatures
 * are the MD5 of the text.
 */
public final class Convert {

    private Convert() {
    }

    public static String encode(String text) {
        return GZEncodeUtils.aEn3(text);
    }

    public static String decode(String text) {
        return GZEncodeUtils.aDe3(text);
    }

    /**
     * encrypt/decrypt and aEn1/aDe1 are aliases of encode/decode, so all four go through the same
     * codec.
     */
    public static String encrypt(String text) {
        return encode(text);
    }

    public static String decrypt(String text) {
        return decode(text);
    }

    public static String aEn1(String text) {
        return encode(text);
    }

    public static String aDe1(String text) {
        return decode(text);
    }

    public static String toEncryptedString(JSONObject json) {
        return encode(json.toString());
    }

    /**
     * Unlike toEncryptedString, the JSON text goes out as it is.
     */
    public static String toPlainString(JSONObject json) {
        return json.toString();
    }

    /**
     * The signature covers the exact toString text, so any change to how the object prints changes
     * it.
     */
    public static String sign(JSONObject json) {
        return signRequestBody(json.toString());
    }

    /** The MD5 hex digest of a request body. */
    public static String signRequestBody(String body) {
        try {
            // UTF-8 is fixed so the digest doesn't depend on the device's default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(body.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, leading zero kept, e.g. 0x0a gives "0a", so
                // the result is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this isn't expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
