package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.util.Map;

/**
 * The Alipay side of the SDK's platform API: sign-in ({@link #loadSplash}) through {@link AlipayLogin}, and paying an
 * order ({@link #loadRewardVideo}) through the Alipay SDK's PayTask.
 */
public class AliPayAuthHandler extends AbstractWxHandler implements AdSdkApi {

    /** The status the Alipay SDK answers for a paid order. */
    private static final String PAID = "9000";

    private String secret;

    @Override
    public void init(Context context, String appId) {
        // Holds the Application rather than the passed context, so a passed Activity is not kept
        // past its life.
        setApplication((Application) context.getApplicationContext());
    }

    @Override
    public void loadSplash(Activity activity, boolean showCountdown, AlipayLoginCallback callback) {
        // Every outcome reaches the login callback: a success as a TextHolder, a cancel or an
        // error as a message.
        AlipayLogin.login(activity, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                TextHolder user = new TextHolder();
                user.setText(bean.aliUserId);
                // The signed-in user is passed on as a TextHolder whose text is the Alipay user
                // id.
                callback.onPageChanged(user);
            }

            @Override
            public void onCancel() {
                // A cancel is reported as an empty message on the same path as errors, so callers
                // can tell the two apart only by the empty text.
                callback.onMessage("");
            }

            @Override
            public void onError(String message) {
                callback.onMessage(message);
            }
        });
    }

    /** Pays the order ({@code orderInfo}) for the product and tells the listener whether it was paid. */
    @Override
    public void loadRewardVideo(Activity activity, String orderInfo, String productId, AdLoadListener listener) {
        HandlerUtils.execute(() -> {
            // payV2 blocks until the Alipay flow ends, so it runs off the main thread; true lets
            // the SDK show its loading UI.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            // The listener is always answered on the main thread, whichever way the payment ended.
            HandlerUtils.postToMain(() -> {
                if (PAID.equals(status)) {
                    listener.onSuccess();
                } else {
                    // A missing or empty status is reported as -1; any other status is parsed as
                    // the code, so "6001" gives 6001.
                    listener.onFailure(TextUtils.isEmpty(status) ? -1 : Integer.parseInt(status), result.get("memo"));
                }
            });
        });
    }

    @Override
    public void storeSecret(Context context, String secret) {
        this.secret = secret;
    }
}
