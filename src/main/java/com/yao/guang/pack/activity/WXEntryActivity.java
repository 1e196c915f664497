package com.yao.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ModuleRegistry;
import unnamed.WeChatHandler;

/**
 * Where WeChat answers a sign-in or a payment: hands the answer to the registered
 * {@link WeChatHandler}, for the caller that asked ({@link #tempFrom}), and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Who asked for the pending sign-in: 1 a one-off caller, else the default listeners. */
    public static int tempFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        // Closes at once; the activity has no screen of its own.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // tempFrom is static and read when the answer arrives, so it holds whatever the last
        // caller set.
        ModuleRegistry.getRegistered(WeChatHandler.class).onWxResponse(tempFrom, resp);
    }
}
