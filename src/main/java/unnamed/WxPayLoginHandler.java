/*
 * Runs WeChat payment and WeChat login through the open SDK and routes their results back.
 * requestLogin starts a payment and keeps one PayResultCallback, which onWxResponse resolves and
 * clears when the pay response arrives; every other response goes to an AuthCallback chosen by
 * ResultDispatcher. sendShare registers a login listener, then either answers at once from the
 * logged-in user or sends an authorization request. Login outcomes reach listeners through
 * onPayResult as a WxLoginResult whose pages is 0 on success and -1 on failure. Every method
 * prints its elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.pack.activity.WXEntryActivity;
import com.yao.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付与登录功能
 */
public class WxPayLoginHandler extends AbstractWxHandler implements WeChatHandler {

    private WxResponseForwarder listenerRegistry = new WxResponseForwarder();
    private final List<AuthCallback> defaultListeners = new ArrayList<>();
    private final List<AuthCallback> tempListeners = new ArrayList<>();
    /**
     * Built from the list and forwarder instances declared above; field initializers run top to
     * bottom, so moving this line earlier would pass nulls.
     */
    private final ResultDispatcher responseDispatcher = new ResultDispatcher(defaultListeners, tempListeners, listenerRegistry);
    /**
     * The single pending payment callback: set by requestLogin, cleared after the pay response or
     * a failed send, so a second payment started before the first answers replaces it.
     */
    private PayResultCallback payCallback;

    /**
     * 1 映射为 1，其余映射为 2
     */
    public static int toTempFromCode(int tempFrom) {
        long startTime = System.currentTimeMillis();
        // Example: 1 gives 1, while 0, 2 or -1 all give 2.
        int code = tempFrom == 1 ? 1 : 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    @Override
    public void requestLogin(final Context context, String params, PayResultCallback payCallback) {
        long startTime = System.currentTimeMillis();
        // The params JSON supplies every PayReq field, and its appid also selects the IWXAPI
        // instance.
        final AppWXPayBean wxPayBean = JSON.parseObject(params, AppWXPayBean.class);
        if (!AppUtils4.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            payCallback.onError(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598294L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, wxPayBean.appid, false);
        // Below this minimum supported-API level the payment is refused with code 2, the same code
        // as a missing app; the callback is not kept on either path.
        if (wxapi.getWXAppSupportAPI() >= 570425345) {
            // Stored before sendReq so onWxResponse can find it when the pay response arrives.
            this.payCallback = payCallback;
            PayReq req = new PayReq();
            req.appId = wxPayBean.appid;
            req.partnerId = wxPayBean.partnerId;
            req.prepayId = wxPayBean.prepayId;
            req.packageValue = wxPayBean.replacePackage;
            req.nonceStr = wxPayBean.nonceStr;
            req.timeStamp = wxPayBean.timestamp;
            req.sign = wxPayBean.sign;
            // When sendReq returns false no response is awaited: code 3 is reported at once and
            // the callback cleared.
            if (!wxapi.sendReq(req)) {
                this.payCallback.onError(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.payCallback = null;
            }
        } else {
            payCallback.onError(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onWxResponse(int from, BaseResp resp) {
        long startTime = System.currentTimeMillis();
        // A pay response arriving after the callback was cleared falls to the dispatcher branch
        // like any other response.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && payCallback != null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            int from1;
            // SDK codes map to callback codes: ERR_OK 0, user cancel 1, communication error 2;
            // anything else, e.g. ERR_AUTH_DENIED, gives 3 with resp.errStr when it is non-empty.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //支付成功
                    from1 = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    from1 = 1;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    from1 = 2;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    from1 = 3;
                    String errStr = resp.errStr;
                    msg = errStr != null && !"".equals(errStr) ? resp.errStr : StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
            }
            if (from1 == 0) {
                payCallback.onSuccess();
            } else {
                payCallback.onError(from1, msg);
            }
            payCallback = null;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598294L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // The callback is used without a null check, so getCallback must return one for every
            // from reaching here.
            AuthCallback callback = responseDispatcher.getCallback(from);
            callback.onResp(resp);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598294L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setListener(AuthCallback listener) {
        long startTime = System.currentTimeMillis();
        listenerRegistry.setListener(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void sendShare(Context context, int from, AuthCallback listener) {
        long startTime = System.currentTimeMillis();
        // Registered before any outcome is known, so the listener is in place even for the
        // immediate cached-user answer.
        if (from == 1) {
            tempListeners.add(listener);
        } else {
            defaultListeners.add(listener);
        }
        UserDataApi userData = ModuleRegistry.getRegistered(UserDataApi.class);
        // A logged-in user with stored info is answered synchronously without contacting WeChat;
        // null info falls through to a fresh login.
        if (userData.isLoggedIn()) {
            UserInfo userInfo = userData.getUserInfo();
            if (userInfo != null) {
                sendUserInfoResult(from, userInfo);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598294L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (!AppUtils4.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // A missing WeChat app ends the login with a -1 failure result, delivered like a real
            // one.
            WxLoginResult book = new WxLoginResult();
            book.setPages(-1);
            book.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.warn(null, book.toString());
            onPayResult(from, book);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598294L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Login uses the app id from AppBootstrap's config, whereas payment uses the one in its
        // params.
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppBootstrap.getConfig().getWxAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        api.sendReq(req);
        // Static field, so a later login overwrites the from of any login still in progress.
        WXEntryActivity.tempFrom = from;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPayResult(int tempFrom, WxLoginResult book) {
        long startTime = System.currentTimeMillis();
        // A null result becomes the same -1 failure, so onTokenReceived always gets a non-null
        // result.
        if (book == null) {
            book = new WxLoginResult();
            book.setPages(-1);
            book.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AuthCallback callback = responseDispatcher.getCallback(tempFrom);
        callback.onTokenReceived(book);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 已经登陆的用户，直接返回
     */
    private void sendUserInfoResult(int tempFrom, UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        // Maps cached UserInfo: sex, head image and WeChat name into options; access token, union
        // id and open id into author, series and isbn.
        WxLoginResult book = new WxLoginResult();
        //0 表示返回成功
        book.setPages(0);
        WxLoginResult.BookOptions options = new WxLoginResult.BookOptions();
        options.setCopies(userInfo.getSex());
        options.setNotes(userInfo.getHeadImgUrl());
        options.setFormat(userInfo.getWeixinName());
        book.setOptions(options);
        book.setAuthor(userInfo.getAccessToken());
        book.setSeries(userInfo.getWeixinUnionId());
        book.setIsbn(userInfo.getWeixinOpenId());
        book.setAvailable(true);
        LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Routed through onPayResult so cached answers reach listeners exactly like fresh ones.
        onPayResult(tempFrom, book);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
