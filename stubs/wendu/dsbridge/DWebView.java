/*
 * Stand-in for DSBridge's DWebView (wendu.dsbridge, JitPack only, not on a public Maven registry):
 * a WebView whose page calls Java objects registered under a namespace. The page calls
 * window._dsbridge.call("namespace.method", '{"data": arg, "_dscbstub": "callbackName"}');
 * a method taking (JSONObject) answers at once, one taking (JSONObject, CompletionHandler)
 * answers later through window[callbackName](value, done).
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private static final String TAG = "dsBridge";
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return callJava(methodName, argStr);
            }
        }, "_dsbridge");
    }

    /** Registers an object whose @JavascriptInterface methods the page may call as "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
        }
    }

    /** Runs a script on the main thread. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> super.evaluateJavascript(script, null));
        }
    }

    String callJava(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = methodName.substring(dot + 1);
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                Log.w(TAG, "no Java object for namespace " + namespace);
                return ret.toString();
            }
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            Object data = args.opt("data");
            JSONObject arg = data instanceof JSONObject ? (JSONObject) data : null;
            final String callback = args.optString("_dscbstub", null);
            Method async = findMethod(target, name, JSONObject.class, CompletionHandler.class);
            if (async != null && callback != null) {
                async.invoke(target, arg, new CompletionHandler<Object>() {
                    @Override
                    public void complete(Object retValue) {
                        answer(callback, retValue, true);
                    }

                    @Override
                    public void setProgressData(Object value) {
                        answer(callback, value, false);
                    }
                });
                ret.put("code", 0);
                return ret.toString();
            }
            Method sync = findMethod(target, name, JSONObject.class);
            if (sync == null) {
                Log.w(TAG, "no Java method " + methodName);
                return ret.toString();
            }
            ret.put("code", 0);
            ret.put("data", sync.invoke(target, arg));
        } catch (Exception e) {
            Log.w(TAG, "call " + methodName + " failed", e);
        }
        return ret.toString();
    }

    private void answer(String callback, Object value, boolean done) {
        String script = "try{" + callback + "(" + JSONObject.quote(String.valueOf(value)) + "," + done + ");"
                + (done ? "delete window." + callback + ";" : "") + "}catch(e){}";
        evaluateJavascript(script);
    }

    private static Method findMethod(Object target, String name, Class<?>... types) {
        try {
            Method method = target.getClass().getMethod(name, types);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
