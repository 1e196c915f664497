/*
 * Encrypts and decrypts text with a string key and IV. Both are forced to 16 characters by padKey,
 * then turned into bytes with the platform default charset. The algorithm and transformation names
 * passed to Cipher come from StringDecoder. encrypt returns Base64 of the ciphertext of the UTF-8
 * plaintext, and decrypt reverses that, so the two round-trip only with the same key and iv
 * strings.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
  public static String encrypt(String content, String key, String iv) throws Exception {
    String _iv = padKey(iv);
    String _key = padKey(key);
    // getBytes() uses the default charset, so characters that encode to more than one byte give a
    // key longer than 16 bytes.
    SecretKeySpec secretKey = new SecretKeySpec(_key.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
    cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(_iv.getBytes()));
    byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
    return new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
  }

  public static String decrypt(String s, String key, String iv) throws Exception {
    String _iv = padKey(iv);
    String _key = padKey(key);
    SecretKeySpec secretKey = new SecretKeySpec(_key.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
    cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(_iv.getBytes()));
    byte[] decrypted = cipher.doFinal(Base64.decode(s, Base64.DEFAULT));
    return new String(decrypted, StandardCharsets.UTF_8);
  }

  // Left-pads shorter values and truncates longer ones to exactly 16 characters.
  private static String padKey(String key) {
    // delta is the length minus 16. A 10-character key gives -6, so six filler strings are
    // prepended. A 20-character key gives 4 and is cut to its first 16 characters. A null key
    // throws here.
    int delta = key.length() - 16;
    if (delta < 0) {
      StringBuilder appendable = new StringBuilder("");
      delta = -delta;

      for (int i = 0; i < delta; i++) {
        appendable.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      appendable.append(key);
      key = appendable.toString();
    } else if (delta > 0) {
      key = key.substring(0, 16);
    }
    return key;
  }
}
