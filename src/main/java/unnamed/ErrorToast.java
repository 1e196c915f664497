/*
 * Shows a toast that describes a failure and reports whether the failure was a Volley error.
 * Volley errors map by type to a fixed message. Any other input uses the caller's text, and blank
 * text falls back to a default message. The toast is shown directly when already on the main
 * thread and posted to the main thread otherwise.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

public class ErrorToast {
    public static boolean showErrorForObject(Context context, Object obj) {
        // Anything that is not an Exception, null included, counts as no exception, so the default
        // message is shown and false is returned.
        return showErrorToast(context, obj != null && (obj instanceof Exception) ? (Exception) obj : null, null);
    }

    /**
     * Returns false without showing anything when context is null. Returns true only when exc is a
     * VolleyError; otherwise it returns false even though a toast is still shown.
     */
    public static boolean showErrorToast(final Context context, Exception exc, String str) {
        if (context == null) {
            return false;
        }
        boolean z = false;
        if (exc != null && (exc instanceof VolleyError)) {
            // For Volley errors the passed-in text is replaced. CommonServerError supplies its own
            // message, and if that message is null or blank the default below applies.
            if (exc instanceof CommonServerError) {
                str = ((CommonServerError) exc).getMessage();
            } else if (exc instanceof TimeoutError) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exc instanceof ServerError) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exc instanceof ParseError) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exc instanceof NetworkError) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (exc instanceof AuthFailureError) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            z = true;
        }
        if (str == null || TextUtils.isEmpty(str.trim())) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Off the main thread, the chosen text is copied into a final local so the posted Runnable
        // can show it on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppToastUtils.createToast(context, str, 0).show();
        } else {
            final String str2 = str;
            HandlerUtils.postToMain(new Runnable() { 
                @Override
                public void run() {
                    if (context != null) {
                        AppToastUtils.createToast(context, str2, 0).show();
                    }
                }
            });
        }
        return z;
    }

    public static boolean showErrorToastForException(Context context, Exception exc) {
        return showErrorToast(context, exc, null);
    }
}
