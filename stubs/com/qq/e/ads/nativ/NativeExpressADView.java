/*
 * Stand-in for the GDT (Tencent) ad SDK, com.qq.e, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

/** A template ad view of the size asked for; render() reports success to its loader's listener. */
public class NativeExpressADView extends FrameLayout implements IBidding {
    private final NativeExpressAD owner;
    private final AdData boundData;

    NativeExpressADView(Context context, NativeExpressAD owner) {
        super(context);
        this.owner = owner;
        this.boundData = owner;
        setOnClickListener(v -> owner.listener.onADClicked(this));
    }

    public void render() {
        owner.listener.onRenderSuccess(this);
    }

    public AdData getBoundData() {
        return boundData;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void sendWinNotification(int price) {
        owner.sendWinNotification(price);
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        owner.sendLossNotification(price, reason, adnId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        owner.listener.onADExposure(this);
    }

    public void destroy() {
        removeAllViews();
    }
}
