/*
 * Static helpers for Android WebViews: configuring a view's settings, tracking live views, running
 * JavaScript, posting data and routing URLs to other apps. initWebView applies the settings and
 * then adds the view to a shared list of weak references. setBlockNetworkImage later walks that
 * list to change image loading on every view still alive. registerWebView and setBlockNetworkImage
 * both lock on the class object while using the list. The remaining methods keep no state: they
 * splice arguments into call strings, evaluate scripts, post JSON bodies or EventBus events, and
 * tear views down.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Created on the first registerWebView call and null until then. Weak references let
     * registered views be garbage collected; entries whose view is gone are pruned by
     * registerWebView and setBlockNetworkImage, which both hold the WebViewHelper.class monitor
     * while using this list.
     */
    private static ArrayList<WeakReference<WebView>> webViewRefs;

    /**
     * Treats a null url as a match, and otherwise matches when the url starts with any of five
     * decoded prefixes, checked in order; the first four return true directly and the last decides
     * the result.
     */
    private static boolean isAppScheme(String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            boolean startsWith = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return startsWith;
        }
    }

    /**
     * Returns false only when the url starts with one of two decoded prefixes, leaving that url
     * for the caller to load in the WebView. Any other url is reported as handled (true): if
     * isAppScheme matches it, nothing is launched; otherwise an activity is started for it. The
     * url must be non-null, since startsWith is called on it before isAppScheme's null check is
     * reached.
     */
    public static boolean openExternalUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        if (!url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (isAppScheme(url)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708940598122L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            try {
                // The intent carries a decoded action and the parsed Uri. Any failure here, such
                // as ActivityNotFoundException when no app can handle the Uri, is swallowed, and
                // the url is still reported as handled.
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception e) {
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Splices params into the template at the first occurrence of a decoded marker. The template
     * is copied up to and including the marker's first character, then the arguments, then the
     * rest. For a 10-character template with the marker at index 5, characters 0 to 5 come first,
     * then the arguments, then characters 6 to 9.
     */
    public static String formatTemplate(String template, Object... params) {
        long startTime = System.currentTimeMillis();
        String result = template;
        // A null or blank template, null params, or a template without the marker is returned
        // unchanged.
        if (template != null && !TextUtils.isEmpty(template.trim()) && params != null) {
            int paramIndex = template.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (paramIndex != -1) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(template.substring(0, paramIndex + 1));
                int count = 0;
                // Null params are skipped and use no separator. count tracks how many items were
                // appended, so the separator goes before every item except the first. For params
                // ("a", null, 3) the output is the wrapped a, the separator, then 3. String params
                // are wrapped in decoded text before and after, and other objects go in through
                // their toString.
                for (Object obj : params) {
                    if (obj != null) {
                        if (obj instanceof String) {
                            obj = StringDecoder.decode(new byte[]{}, new byte[]{}) + obj + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        if (count == 0) {
                            buffer.append(obj);
                        } else {
                            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            buffer.append(obj);
                        }
                        count++;
                    }
                }
                buffer.append(template.substring(paramIndex + 1, template.length()));
                result = buffer.toString();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds a weak reference to webView unless the same instance is already in the list; a null
     * view is ignored. Cleared entries are pruned only when the loop reaches the end of the list,
     * so a call that finds the view already present leaves dead entries for a later pass.
     */
    public static void registerWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            // Dead entries are collected here and removed after iteration, because removing from
            // the list while its iterator is in use would throw ConcurrentModificationException.
            ArrayList<WeakReference<WebView>> needClear = new ArrayList<>();
            Iterator<WeakReference<WebView>> iterator = webViewRefs.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    webViewRefs.removeAll(needClear);
                    webViewRefs.add(new WeakReference<>(webView));
                    break;
                }
                WeakReference<WebView> ref = iterator.next();
                if (ref == null) {
                    needClear.add(ref);
                } else {
                    WebView r = ref.get();
                    if (r == null) {
                        needClear.add(ref);
                    } else if (ref.get() == webView) {
                        // already registered
                        break;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports through callback whether the wrapped script's JavaScript result matches a decoded
     * value. With a callback, an empty or null script yields false at once. Where the script
     * cannot be evaluated, the callback receives true instead.
     */
    public static void evaluateBooleanScript(WebView webView, String script, final ValueCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(script) && callback != null) {
            callback.onReceiveValue(false);
            return;
        }
        // WebView.evaluateJavascript exists only from API 19; below that nothing runs and the
        // callback just gets true.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // Both decoded patterns are regular expressions stripped by replaceAll; the
                // cleaned script is then passed twice as arguments to a decoded format string.
                String script2 = script.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                webView.evaluateJavascript(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), script2, script2), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String receiveValue) {
                        long startTime2 = System.currentTimeMillis();
                        ValueCallback valueCallback = callback;
                        if (valueCallback != null) {
                            // The result arrives asynchronously as the JSON text of the script's
                            // value, and true is reported only when that text equals the decoded
                            // constant exactly.
                            valueCallback.onReceiveValue(Boolean.valueOf(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), receiveValue)));
                        }
                        long elapsed2 = System.currentTimeMillis() - startTime2;
                        if (elapsed2 > 1708940598123L) {
                            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } catch (Exception e) {
                // An exception while preparing or submitting the script reports true, the same as
                // the pre-19 branch.
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else if (callback != null) {
            callback.onReceiveValue(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs script through DWebView's own evaluateJavascript. A null view, a null script or a blank
     * script does nothing; exceptions are printed and swallowed.
     */
    public static void evaluateScript(DWebView webView, String script) {
        long startTime = System.currentTimeMillis();
        if (webView != null && script != null) {
            try {
                if (!TextUtils.isEmpty(script.trim())) {
                    webView.evaluateJavascript(script);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the type and message in a WebPageEvent and posts it on the default EventBus, which
     * delivers it to subscribers of that event class. A null message is dropped without posting.
     */
    public static void postEvent(int eventType, String message) {
        long startTime = System.currentTimeMillis();
        if (message == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598123L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WebPageEvent event = new WebPageEvent(eventType, message);
        EventBus.getDefault().post(event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * POSTs url in webView with a JSON body: two decoded keys set to 0 and a third holding data. A
     * failed put is only printed, so the body may be partial. getBytes uses the platform default
     * charset, which is UTF-8 on Android. webView must be non-null.
     */
    public static void postJsonUrl(WebView webView, String url, JSONObject data) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] params = json.toString().getBytes();
        webView.postUrl(url, params);
        // The same view, url and body are also handed to the analytics helper.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing if either argument is null. setWebContentsDebuggingEnabled is static, so
     * openDebug affects every WebView in the process, not just this one. If getSettings returns
     * null the method stops before registration, so that view is not reached by
     * setBlockNetworkImage.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(19)
    public static void initWebView(Context context, WebView webView, boolean openDebug) {
        long startTime = System.currentTimeMillis();
        if (webView == null || context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The database directory is resolved from the application context; getDir creates it if
        // missing, and mode 0 is private to the app.
        Context applicationContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(openDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598122L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        // Mode -1 is LOAD_DEFAULT: use cached resources by their normal HTTP cache rules.
        settings.setCacheMode(-1);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(applicationContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        settings.setGeolocationEnabled(true);
        // 100 percent keeps the page text size independent of the system font scale.
        settings.setTextZoom(100);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // Registration comes after the settings are applied, so later setBlockNetworkImage calls
        // reach this view.
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content modes exist only from API 21; compatibility mode allows some insecure
            // subresources on secure pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(webView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes three named JavaScript interfaces, and only below API 17; on newer versions, or with
     * a null view, it does nothing.
     */
    public static void removeJsInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies isBlock to every registered view still alive and prunes cleared references in the
     * same pass. For a list holding live view A and cleared view B, A gets the setting and B's
     * entry is removed. Before any registration the list is null and nothing happens.
     */
    public static void setBlockNetworkImage(boolean isBlock) {
        long startTime = System.currentTimeMillis();
        synchronized (WebViewHelper.class) {
            if (webViewRefs != null) {
                ArrayList<WeakReference<WebView>> needRemove = new ArrayList<>();
                Iterator<WeakReference<WebView>> it = webViewRefs.iterator();
                while (it.hasNext()) {
                    WeakReference<WebView> ref = it.next();
                    if (ref == null) {
                        needRemove.add(ref);
                    } else {
                        WebView view = ref.get();
                        if (view == null) {
                            needRemove.add(ref);
                        } else {
                            WebSettings settings = view.getSettings();
                            if (settings != null) {
                                settings.setBlockNetworkImage(isBlock);
                            }
                        }
                    }
                }
                webViewRefs.removeAll(needRemove);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Detaches the view from its parent before destroying it; the cast means a non-null parent
     * must be a ViewGroup or a ClassCastException is thrown. After destroy the view must not be
     * used again. A null view is ignored.
     */
    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single-argument form of formatTemplate: the first decoded marker is located and param is
     * inserted just after its first character, wrapped in decoded text when it is a String. A null
     * or blank template, a null param or an absent marker returns the template unchanged.
     */
    public static String fillFirstPlaceholder(String template, Object param) {
        long startTime = System.currentTimeMillis();
        String result = template;
        if (template != null && !TextUtils.isEmpty(template.trim()) && param != null) {
            int paramIndex = template.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (paramIndex != -1) {
                Object targetStr = param;
                if (param instanceof String) {
                    targetStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + param + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                result = template.substring(0, paramIndex + 1) + targetStr + template.substring(paramIndex + 1, template.length());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
