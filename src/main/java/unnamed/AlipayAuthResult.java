package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * Reads the result map of an Alipay authorization: its status, and from its "result" text
 * ("key=value&key=value...") the result code, the auth code and the user id.
 */
public class AlipayAuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String userId;

    /**
     * A null map leaves every field null. removeBrackets strips one pair of surrounding double
     * quotes from each value.
     */
    public AlipayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Pairs without '=' are skipped, and a later duplicate key overwrites an earlier one. With
        // removeBrackets, result_code="200"&user_id="42" gives code 200 and user id 42.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // The length check keeps a lone quote from passing both tests, where substring(1, 0)
            // would throw.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            } else if (key.equals("user_id") || key.equals("alipay_open_id")) {
                userId = value;
            }
        }
    }

    /** The status of the whole call. */
    public String getSessionId() {
        return resultStatus;
    }

    /** The result code of the authorization. */
    public String getImpAdValue() {
        return resultCode;
    }

    /** The auth code. */
    public String getCookieValue() {
        return authCode;
    }

    /** The user id. */
    public String getExtraValue() {
        return userId;
    }
}
