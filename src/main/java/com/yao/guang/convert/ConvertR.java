package com.yao.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA side of the SDK's codec: values encrypted with the SDK's public key, opened with the
 * private key (Base64 PKCS#8). Returns null when the value or the key can't be read.
 */
public final class ConvertR {

    private ConvertR() {
    }

    public static String decryptByPrivate(String encrypted, String privateKey) {
        try {
            // The key is Base64 of PKCS#8 DER bytes; a key that can't be read ends in null like a
            // bad value.
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(spec));
            // The input is Base64 of the RSA ciphertext; the plaintext is read as UTF-8.
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Null stands for every failure: bad key, bad Base64 or a padding error.
            return null;
        }
    }
}
