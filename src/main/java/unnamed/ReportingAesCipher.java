/*
 * Encrypts and decrypts strings with a caller-chosen cipher transformation, algorithm name, key
 * and IV, and exchanges the ciphertext as Base64 text. Both methods pass an IvParameterSpec, so
 * the transformation must accept an IV. encrypt lets every failure propagate, while decrypt
 * catches failures, sends a report through a registered ApplicationContextKey when one exists and
 * returns null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportingAesCipher {

    /**
     * Private so getInstance is the only way to obtain an instance.
     */
    private ReportingAesCipher() {}

    private static ReportingAesCipher instance;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ReportingAesCipher getInstance() {
        long t0=System.currentTimeMillis();
        if (instance == null) {
            instance = new ReportingAesCipher();
        }
        ReportingAesCipher ret0=instance;
        long t1=System.currentTimeMillis();
        if(t1-t0>1708940598351L){
            System.out.println((t1-t0)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret0;
    }

    /**
     * 加密
     */
    public String encrypt(
            String content,
            String encryptKey,
            String iv,
            String cipherInstance,
            String protocol
    ) throws Exception {
        long t0=System.currentTimeMillis();
        long t1;
        // Null or empty content yields an empty string without checking the key, IV or cipher
        // name.
        if(TextUtils.isEmpty(content)){
            String ret1="";
            t1=System.currentTimeMillis();
            if(t1-t0>1708940598351L){
                System.out.println((t1-t0)+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ret1;
        }
        Cipher cipher = Cipher.getInstance(cipherInstance);
        // The key bytes use the platform default charset while content uses UTF-8; their length
        // must suit the algorithm named by protocol, or init throws InvalidKeyException.
        byte[] bytes = encryptKey.getBytes();
        SecretKeySpec keyspec = new SecretKeySpec(bytes, protocol);
        // The IV bytes must match what the transformation expects, or init throws
        // InvalidAlgorithmParameterException.
        cipher.init(Cipher.ENCRYPT_MODE, keyspec, new IvParameterSpec(iv.getBytes()));
        String charsetName = StandardCharsets.UTF_8.name();
        byte[] encrypted = cipher.doFinal(content.getBytes(charsetName));
        // NO_WRAP keeps the Base64 on one line, and trim removes any surrounding whitespace.
        String ret2=new String(Base64.encode(encrypted, Base64.NO_WRAP), charsetName).trim();
        t1=System.currentTimeMillis();
        if(t1-t0>1708940598351L){
            System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret2;
    }

    /**
     * 解密
     */
    public String decrypt(
            String encrypted,
            String encryptKey,
            String iv,
            String cipherInstance,
            String protocol
    ) throws Exception {
        long t0=System.currentTimeMillis();
        long t1;
        // Empty input returns an empty string while any failure below returns null, so callers can
        // tell the two apart.
        if(TextUtils.isEmpty(encrypted)){
            String ret1="";
            t1=System.currentTimeMillis();
            if(t1-t0>1708940598351L){
                System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ret1;
        }
        String ret2;
        try {
            byte[] bytes = encryptKey.getBytes(StringDecoder.decode(new byte[]{},new byte[]{}));
            SecretKeySpec keyspec = new SecretKeySpec(bytes, protocol);
            Cipher cipher = Cipher.getInstance(cipherInstance);
            cipher.init(Cipher.DECRYPT_MODE, keyspec, new IvParameterSpec(iv.getBytes()));
            // Base64.DEFAULT also accepts text containing line breaks, so output from encrypt
            // decodes here the same way.
            byte[] originBytes = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            ret2= new String(originBytes, StandardCharsets.UTF_8.name());
        }catch (Exception e){
            // Reporting is skipped when no ApplicationContextKey is registered; null is returned
            // either way.
            ApplicationContextKey key = ModuleRegistry.getRegistered(ApplicationContextKey.class);
            if(key!=null){
                // A JSONException while building the report is swallowed, so the method still
                // returns null.
                try {
                    JSONObject obj = new JSONObject();

                    String msg = e.getMessage();
                    // The report carries the exception message and the full encrypted input.
                    obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), msg);

                    obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), encrypted);

                    key.submitReport(obj);
                }catch (JSONException e1) {
                }
            }
            t1=System.currentTimeMillis();
            if(t1-t0>1708940598351L){
                System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        t1=System.currentTimeMillis();
        if(t1-t0>1708940598351L){
            System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret2;
    }
}
