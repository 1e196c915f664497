/*
 * Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk), which no public registry serves.
 * The Alipay app and its sign-in service are not rebuilt: every authorization answers
 * "4000" (failed) with a memo saying so.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * This stub returns at once, unlike Alipay's real authV2, which blocks until the sign-in ends.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "no Alipay sign-in service here");
        result.put("result", "");
        return result;
    }
}
