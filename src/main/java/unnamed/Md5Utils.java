/*
 * Digests a string's bytes with MessageDigest and renders the digest as hex in the chosen case,
 * returning an empty string if the digest step throws.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Utils {
    public static String md5(String str, boolean z) {
        try {
            return bytesToHex(MessageDigest.getInstance("").digest(str.getBytes()), z);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String md5Upper(String str) {
        return md5(str, true);
    }

    public static String bytesToHex(byte[] bArr, boolean z) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bArr.length; i++) {
            int i2 = bArr[i];
            // Java bytes are signed, so adding 256 turns -1 into 255 ("ff"); padding below 16
            // turns 10 into "0a", keeping two digits per byte.
            if (i2 < 0) {
                i2 += 256;
            }
            if (i2 < 16) {
                stringBuffer.append("0");
            }
            stringBuffer.append(Integer.toHexString(i2));
        }
        return z ? stringBuffer.toString().toUpperCase() : stringBuffer.toString().toLowerCase();
    }
}
