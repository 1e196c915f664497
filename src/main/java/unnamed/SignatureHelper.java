/*
 * Adds a token and an HMAC signature to an outgoing JSON object. sign fetches the token, which is
 * loaded from the registered ApplicationContextKey, encrypted with StringCipher and cached. It
 * then computes the signature by building a string from fields of the same JSON and running an
 * HMAC over it, keyed with the registered secret. The object is changed only when both values are
 * non-empty. Otherwise it is left unsigned without any error.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureHelper {
    /**
     * Volatile so that a token written inside the lock is seen by later unlocked reads.
     */
    private static volatile String cachedToken;

    private static final String headerToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String headerSignature = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String macAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charset = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static String getToken() {
        long startTime = System.currentTimeMillis();
        // There is no second null check inside the lock, so threads that arrive together may each
        // load and encrypt the token. An empty raw token, or an encryption exception, leaves the
        // cache null, so the load is tried again on the next call.
        if (cachedToken == null) {
            synchronized (SignatureHelper.class) {
                String raw = loadToken();
                try {
                    cachedToken = !TextUtils.isEmpty(raw) ? StringCipher.encrypt(raw) : null;
                } catch (Exception e) { e.printStackTrace(); }
}
        }
String result = cachedToken;
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598326L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
return result;
    }

    public static void sign(JSONObject json) {
        long startTime = System.currentTimeMillis();
        String token = getToken();
        String sign = computeSignature(json);
        // Both fields are added together or not at all. A missing secret or token leaves the JSON
        // unsigned.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(sign)) {
            try {
                json.put(headerToken, token);
                json.put(headerSignature, sign);
            } catch (JSONException e) { e.printStackTrace(); }
}
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598326L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    private static String loadSecret() {
        long startTime = System.currentTimeMillis();
        String result = ModuleRegistry.getRegistered(ApplicationContextKey.class).getSecret();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598326L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
return result;
    }

    /**
     * Both the key and the content are turned into bytes with the same charset, so the signature
     * depends on that encoding. An unknown algorithm or charset throws, and computeSignature
     * catches it.
     */
    private static String hmacHex(String key, String content) throws Exception {
        long startTime = System.currentTimeMillis();
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(charset),macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(secretKeySpec);

        byte[] bytes = mac.doFinal(content.getBytes(charset));
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // OR-ing in 0x100 always gives three hex digits, and substring keeps the last two,
            // which preserves a leading zero. For example, 0x0A becomes "10a" and then "0a", and
            // byte -1 becomes 0x1FF, "1ff", and then "ff".
            hex.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
        }
// The result is uppercase hex, twice as long as the MAC output in bytes.
String result = hex.toString().toUpperCase();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598326L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
return result;
    }


    private static String computeSignature(JSONObject json) {
        long startTime = System.currentTimeMillis();
        String secret = loadSecret();
        // Without a secret, no HMAC is attempted and null is returned, which makes sign skip the
        // JSON entirely.
        if (TextUtils.isEmpty(secret)) {
            {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598326L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
            return null;
        }
        String out = buildSignedPayload(json);
        String signature = null;
        try {
            signature = hmacHex(secret, out);
        } catch (Exception e) { e.printStackTrace(); }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598326L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return signature;
    }

    private static String buildSignedPayload(JSONObject json) {
        long startTime = System.currentTimeMillis();
        String result = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the first field is empty but a second key is present, the value is taken from that
        // key and decrypted instead. If decryption throws, the still-encrypted value is used.
        if (TextUtils.isEmpty(result) && json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                result = StringCipher.decrypt(result);
            } catch (Exception e) { e.printStackTrace(); }
}
        StringBuilder sb = new StringBuilder();
        // The signed string interleaves fixed separators with a string field, the value chosen
        // above, and a long field. optLong yields 0 when that field is missing, so a missing field
        // still produces a signature.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(result)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{})));
String payload = sb.toString();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598326L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
return payload;
    }

    private static String loadToken() {
        long startTime = System.currentTimeMillis();
        String result = ModuleRegistry.getRegistered(ApplicationContextKey.class).getToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598326L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
return result;
    }
}
