/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk), which no public registry serves.
 * The Alipay app and its payment service are not rebuilt: every payment answers "4000"
 * (failed, unpaid) with a memo saying so.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * This stub returns at once, unlike Alipay's real payV2, which blocks until the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "no Alipay payment service here");
        result.put("result", "");
        return result;
    }
}
