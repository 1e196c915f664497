/*
 * Turns an error into a short toast message for the user and shows it on the main thread. Both
 * entry points call showErrorToast. handleError first drops any object that is not an Exception.
 * Volley errors are mapped to message resources, and other errors keep the caller's message. Blank
 * messages fall back to the generic network-error text. The boolean result only says whether the
 * error was a VolleyError, not whether a toast appeared.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.base.R;
import com.yao.guang.base.net.YGServerError;

/**
 * 处理广告中的一些错误的
 */

public class AdErrorHandler {


    /**
     * 处理广告异常的
     *
     * @param context 上下文
     * @param obj     错误信息对象
     * @return true：表示处理过了，会弹toast及其他逻辑提示错误<br>false：表示并没有处理
     */
    public static boolean handleError(Context context, Object obj) {
        // Objects that are not Exceptions become null, so they still produce the fallback toast
        // but return false.
        Exception e = obj != null && obj instanceof Exception ? (Exception) obj : null;
        return showErrorToast(context, e, null);
    }

    /**
     * 处理错误toast提示
     *
     * @param context 上下文
     * @param e       异常
     * @param msg     消息
     * @return true:表示处理过了，会弹toast及其他逻辑提示错误<br>false:表示并没有处理
     */
    public static boolean showErrorToast(Context context, Exception e, String msg) {
        // Without a context no resource can be read and no toast can be made, so nothing is shown.
        if (context == null) {
            return false;
        }

        // Only the VolleyError branch sets this, so a plain Exception with a message still shows a
        // toast but returns false.
        boolean isHandler = false;
        if (e != null && e instanceof VolleyError) {
            isHandler = true;
            // The instanceof chain stops at the first match, so YGServerError is tested first and
            // its own message wins over the generic branches.
            if (e instanceof YGServerError) {
                msg = e.getMessage();
            } else if (e instanceof TimeoutError) {
                msg = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (e instanceof ServerError) {
                msg = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (e instanceof ParseError) {
                msg = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (e instanceof NetworkError) {
                msg = context.getString(R.string.yg_sdk_net_work_error);
            } else if (e instanceof AuthFailureError) {
                msg = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                msg = context.getString(R.string.yg_sdk_net_work_error);
            }
        }


        // Whitespace-only text counts as empty, so a YGServerError with a null or blank message
        // still ends up showing the generic text.
        if (msg == null || TextUtils.isEmpty(msg.trim())) {
            msg = context.getString(R.string.yg_sdk_net_work_error);
        }

        // Toasts are created directly only on the main looper; background callers are posted to
        // the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppToastUtils.createToast(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            // msg is reassigned above, so a final copy is needed for the anonymous Runnable to
            // capture.
            final String text = msg;
            HandlerUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        AppToastUtils.createToast(context, text, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return isHandler;
    }

    /**
     * 处理广告异常的
     *
     * @param context 上下文
     * @param e       错误信息对象
     * @return true：表示处理过了，会弹toast及其他逻辑提示错误<br>false：表示并没有处理
     */
    public static boolean handleException(Context context, Exception e) {
        return showErrorToast(context, e, null);
    }

}
