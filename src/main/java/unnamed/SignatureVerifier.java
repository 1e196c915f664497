/*
 * Computes a digest of the app's first signing certificate as colon-separated uppercase hex, then
 * either uploads it or checks it against an expected value. getSignatureHash reads the package
 * signature, parses it as a certificate, digests the certificate's encoding with the algorithm the
 * caller names, and formats the digest through bytesToHex. reportSignature puts the digest,
 * together with AppBootstrap's channel and app version, into a JSON body and POSTs it through
 * JsonApiRequest, and its listeners only log the reply. verifySignature runs the digest through
 * Convert.encode and compares the result with the caller's value, returning false on empty input
 * or on any failure.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureVerifier {

    public interface Constants {
        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{}
                                                   , new byte[]{});
        String keyThree = StringDecoder.decode(new byte[]{}
                                                   , new byte[]{});
    }

    /**
     * Nothing is returned to the caller, and every exception raised while hashing or building the
     * request is swallowed, so a failed report cannot be seen from outside.
     */
    public static void reportSignature(Context context) {
		final long startTime = System.currentTimeMillis();
        // Reporting runs only when AppBootstrap.isDebug() is true; otherwise the method returns
        // before any work is done.
        if (!AppBootstrap.isDebug()) {
			final long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1708940598114L)System.out.println(costTime+ StringDecoder.decode(new byte[]{}
, new byte[]{}));
            return;
        }

        // If getSignatureHash throws, for example because the digest algorithm is unknown, control
        // jumps to the outer catch and no request is made.
        try {
            // 获取签名的摘要值
            String signature = getSignatureHash(context ,StringDecoder.decode(new byte[]{}
, new byte[]{}));

            final JSONObject jsonObject = new JSONObject();
            // A JSONException here is only printed, so the request still goes out with whatever
            // fields were added before the failure.
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getChannel(AppBootstrap.getApplication()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppVersion());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
			// A registered mode of 0 picks the first decoded string and any other mode picks the
			// second; makeToken's return value, not tokenUrl itself, becomes the request URL.
			String tokenUrl = ModuleRegistry.getRegistered(ApplicationContextKey.class).getMode() == 0 ? StringDecoder.decode(new byte[]{}
, new byte[]{}) : StringDecoder.decode(new byte[]{}
, new byte[]{});
			String token = DeviceInfoHelper.makeToken(tokenUrl, StringDecoder.decode(new byte[]{}
, new byte[]{}), StringDecoder.decode(new byte[]{}
, new byte[]{}));
            
            // 发起网络请求，将指纹信息上传到服务器
            ((JsonApiRequest) JsonApiRequest.newBuilder(context)
                    .url(token)
                    .json(jsonObject)
                    .method(Request.Method.POST)
                    .successListener(new Callbacks.SuccessListener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
							final long startTime = System.currentTimeMillis();
                            // A missing or non-integer status reads as -1, so only an explicit 1
                            // goes to the error log and every other value goes to the info log.
                            int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            if (status == 1) {
                            	LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                            	LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
							final long costTime = System.currentTimeMillis() - startTime;
							if (costTime > 1708940598114L) System.out.println(costTime+ StringDecoder.decode(new byte[]{}
														, new byte[]{}));
                        }
                    })
                    .errorListener(new Callbacks.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
							final long startTime = System.currentTimeMillis();
                        	// A network failure is only logged; there is no retry.
                        	LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
							final long costTime = System.currentTimeMillis() - startTime;
							if (costTime > 1708940598114L) System.out.println(costTime+ StringDecoder.decode(new byte[]{}
																																		, new byte[]{}));
                        }
                    })
                    .build())
                    .execute();
        } catch (Exception ex) {
            // Ignore
        }
		final long costTime = System.currentTimeMillis() - startTime;
		if (costTime > 1708940598114L)System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 用于检查签名摘要是否与预期的值相匹配
    public static boolean verifySignature(Context context,final String expectedHash) {
		final long startTime = System.currentTimeMillis();
		// The flag is set before the argument check, so it is set on every call, including calls
		// that return false.
		FeatureSwitch.setFlag(2);
        // A null or empty expected value always fails.
        if (expectedHash == null || expectedHash.length() == 0) {
			LogUtil.info(null,StringDecoder.decode(new byte[]{}
, new byte[]{}));
			final long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1708940598114L)System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false; // 如果未提供预期的指纹值，则返回 false。
        }

        boolean result;
        try {
            // 获取签名的摘要值
            String hash = getSignatureHash(context ,StringDecoder.decode(new byte[]{}
, new byte[]{}));
			// The expected value must match the Convert.encode form of the hex digest, not the raw
			// hex; TextUtils.equals also treats two nulls as equal.
			result = TextUtils.equals(Convert.encode(hash), expectedHash);
        } catch (Exception ex) {
			final long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1708940598114L)System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;// 如果发生了异常，则返回false
        }
		final long costTime = System.currentTimeMillis() - startTime;
		if (costTime > 1708940598114L)System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Each byte becomes two uppercase hex digits. A negative byte is sign-extended by
     * Integer.toHexString, so -1 gives "ffffffff", which is cut to its last two characters and
     * becomes "FF". An empty array yields an empty string.
     */
    private static String bytesToHex(byte[] bytes) {
		final long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            String tmp = Integer.toHexString(bytes[i]);
            int len = tmp.length();
            // Values 0 to 15 yield a single digit, for example 0x0A gives "a", so a decoded prefix
            // is added in front.
            if (len == 1) {
            	tmp = StringDecoder.decode(new byte[]{}, new byte[]{}) + tmp;
            }
            if (len > 2) {
                tmp = tmp.substring(len - 2, len);
            }

            stringBuilder.append(tmp.toUpperCase());

            // Colons go only between bytes, so {0x3C, -1} becomes "3C:FF" with no trailing
            // separator.
            if (i < bytes.length - 1) {
                stringBuilder.append(':');
            }
        }
		final String result = stringBuilder.toString();
		final long costTime = System.currentTimeMillis() - startTime;
		if (costTime > 1708940598114L)System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    private static String getSignatureHash(Context context, final String signatureHashAlgorithm) throws Exception {
		final long startTime = System.currentTimeMillis();
        PackageManager pm = context.getPackageManager();
        // Only the first entry of signatures is used; a lookup failure propagates to the caller.
        PackageInfo apkInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        byte[] signatureBytes = apkInfo.signatures[0].toByteArray();

        // The raw signature bytes are parsed as a certificate by a CertificateFactory whose type
        // is a decoded string, and the digest is taken over getEncoded() of that certificate.
        InputStream inputStream = new ByteArrayInputStream(signatureBytes);
        // Create a X.509 certificate
        X509Certificate cert = (X509Certificate) CertificateFactory
                .getInstance(StringDecoder.decode(new byte[]{}
, new byte[]{}))
                .generateCertificate(inputStream);

		// The algorithm name comes from the caller, and an unknown name throws
		// NoSuchAlgorithmException, which both callers catch.
		MessageDigest md = MessageDigest.getInstance(signatureHashAlgorithm);
        md.update(cert.getEncoded());

		String result = bytesToHex(md.digest());
		final long costTime = System.currentTimeMillis() - startTime;
		if (costTime > 1708940598114L)System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
