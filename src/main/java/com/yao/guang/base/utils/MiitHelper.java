/*
 * Turns the MSA SDK's answer into onId with the OAID or onStatus with a code.
 */
package com.yao.guang.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Asks the MSA identifier SDK for the device's OAID: the id when the device supports it, else the
 * SDK's status code.
 */
public class MiitHelper {

    private final OaidCallback callback;

    public MiitHelper(OaidCallback callback) {
        this.callback = callback;
    }

    public void requestOaid(Context context) {
        // Mutable flags the lambda can write: [0] is set once an id was delivered, [1] once
        // InitSdk returned the result-delay code.
        int[] answered = new int[2];
        int code = MdidSdkHelper.InitSdk(context, true, (supported, supplier) -> {
            if (supported && supplier != null) {
                answered[0] = 1;
                callback.onId(supplier.getOAID());
            } else if (answered[1] == 1) {
                // Example: InitSdk returns the delay code, then the SDK later reports no support;
                // this branch sends onStatus with the delay code.
                callback.onStatus(ErrorCode.INIT_ERROR_RESULT_DELAY);
            }
        });
        if (code == ErrorCode.INIT_ERROR_RESULT_DELAY) {
            answered[1] = 1;
        } else if (answered[0] == 0) {
            callback.onStatus(code);
        }
    }

    public interface OaidCallback {
        void onStatus(int code);

        void onId(@NonNull String id);
    }
}
