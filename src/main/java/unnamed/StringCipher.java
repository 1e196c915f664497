/*
 * Wraps Convert.aEn1 and Convert.aDe1, turning null or empty input into an empty string without
 * calling Convert.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.convert.Convert;

public class StringCipher {

    /**
     * Any exception from Convert.aEn1 reaches the caller.
     */
    public static String encrypt(String plainText) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(plainText)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598352L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Null and empty input both give "", so the result does not tell them apart.
            return "";
        }

        String encryptedText = Convert.aEn1(plainText);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encryptedText;
    }


    /**
     * Mirrors encrypt. Empty or null input gives "", and anything else goes to Convert.aDe1, whose
     * exceptions reach the caller.
     */
    public static String decrypt(String encryptedText) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(encryptedText)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598352L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        }
        String plainText = Convert.aDe1(encryptedText);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return plainText;
    }
}
