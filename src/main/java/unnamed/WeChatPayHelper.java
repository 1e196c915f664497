/*
 * Starts a WeChat payment from an already prepared order and turns the client's reply into a code
 * and a message. startWxPay stores the caller's callback in the PayStateManager singleton before
 * it sends the request, so a later reply can reach it. Each failure path in startWxPay reports
 * code 3 and then clears that slot. buildPayResult maps a response to 0 for success, 1 for cancel,
 * 2 for a general error and 3 for everything else. postPayEvent broadcasts a result on the default
 * EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WeChatPayHelper {

    /**
     * 发送支付结果
     * @param code 原支付结果
     * @param msg 提示消息
     */
    public static void postPayEvent(int code, String msg) {
        PayEvent event = new PayEvent();
        event.code = code;
        event.message = msg;
        // Posted to the default bus; if nothing is subscribed to PayEvent, no handler receives it.
        EventBus.getDefault().post(event);
    }

    /**
     * 构造支付结果
     * @param resp 支付返回值
     * @return 包含错误码和错误信息的Pair
     */
    public static Pair<Integer, String> buildPayResult(BaseResp resp) {
        // Starts at 3, so a response whose type is not a payment keeps code 3 and the default
        // message.
        int errCode = 0x3;
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    errCode = 0x0;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    errCode = 0x1;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    errCode = 0x2;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                default:
                    // For auth denied, unsupported, send failure or unknown codes, the SDK's own
                    // error text is used when it is non-empty, and the code stays 3.
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        msg = resp.errStr;
                    } else {
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
        }
        return Pair.create(errCode, msg);
    }


    /**
     * 启动微信支付
     *
     * @param activity 使用微信支付功能的Activity实例，用于启动微信
     * @param order    支付订单
     * @param callback 支付结果回调
     */
    public static void startWxPay(Activity activity, PayOrder order, final PayCallback callback) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(activity, order.appId, false);
        // The support level reported by the installed client decides which branch runs.
        int paySupport = api.getWXAppSupportAPI();
        Integer failCode = 0x3;
        // A client reporting a support level below this threshold is treated as unable to pay.
        if (paySupport >= 0x22000001) {
            // Stored before sendReq so the callback is in place when the result arrives; on this
            // path it is cleared only if sending fails.
            PayStateManager.getInstance().setCallback(callback);
            PayReq payRequest = new PayReq();
            payRequest.appId = order.appId;
            payRequest.partnerId = order.partnerId;
            payRequest.prepayId = order.prepayId;
            payRequest.packageValue = order.packageValue;
            payRequest.nonceStr = order.nonceStr;
            payRequest.timeStamp = order.timeStamp;
            payRequest.sign = order.sign;

            // A true result only means the request was handed to the client; the payment outcome
            // arrives later through the stored callback.
            boolean sendOk = api.sendReq(payRequest);
            if (!sendOk) {
                //调起微信失败
                PayStateManager.getInstance().getCallback().onResult(Pair.create(failCode, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Cleared after the failure is reported, so the next payment does not reuse this
                // callback.
                PayStateManager.getInstance().setCallback(null);
            }
        } else {
            // 微信客户端不支持微信支付
            callback.onResult(Pair.create(failCode, StringDecoder.decode(new byte[]{}, new byte[]{})));
            // 释放回调
            PayStateManager.getInstance().setCallback(null);
            // On the unsupported path, the toast is shown after the callback has already received
            // code 3.
            String warnMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppToastUtils.showToast(activity, warnMsg);
        }
    }
}
