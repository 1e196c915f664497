/*
 * Static helpers that set up Android WebViews, run scripts in them, send navigation to other apps
 * and build URLs. configureWebView and setupWebView apply two different settings profiles.
 * setupWebView also adds the view to a shared list of weak references, and setBlockNetworkImages
 * later walks that list to switch image loading on each live view. The list and its pruning are
 * only touched under a lock on the class. The script runners all go through executeScript, which
 * picks how to run the script by API level.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {
    /**
     * Weak references so that registering a view does not keep it alive. The list stays null until
     * the first registration.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs;
    /**
     * Returned by encodeUrl when the charset name is not supported.
     */
    public static final String fallbackString = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface NavigationListener {
        boolean shouldOverrideUrl(WebView view, String url);

        void onPageFinished2(WebView view, String url);
    }

    /**
     * The pattern is decoded and compiled on every call. Both it and the input are trimmed, and
     * matches() needs the whole input to match, not just a part of it. A null input throws.
     */
    public static boolean matchesPattern(String input) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{}).trim();
        return Pattern.compile(pattern).matcher(input.trim()).matches();
    }

    /**
     * Wraps data in a new JSON envelope with two numeric fields set to 0 and posts it as a UTF-8
     * body. A failed put is only logged, so the envelope may be posted partly filled. The same
     * bytes are then passed to the analytics helper.
     */
    public static void postJsonToUrl(WebView wv, String url, JSONObject data) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] post = body.toString().getBytes(StandardCharsets.UTF_8);
        wv.postUrl(url, post);
        SensorsDataAutoTrackHelper.postUrl2(wv, url, post);
    }

    /**
     * A null view is ignored. Otherwise the view is detached from its parent, its children are
     * removed, and it is destroyed.
     */
    public static void destroyWebView(WebView wv) {
        if (wv == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            ViewGroup parent = (ViewGroup) wv.getParent();
            if (parent != null) parent.removeView(wv);
        }
        wv.removeAllViews();
        wv.destroy();
    }

    /**
     * True when the URL contains either of two decoded markers. A null URL gives false instead of
     * throwing.
     */
    public static boolean containsMarker(String url) {
        if (url == null) return false;
        return url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns whether a back step was taken, so a caller can fall back to its own handling when
     * the history is empty.
     */
    public static boolean goBackIfPossible(WebView wv) {
        if (wv.canGoBack()) {
            wv.goBack();
            return true;
        }
        return false;
    }

    /**
     * Runs a fixed decoded script through executeScript, so the same API-level switch applies.
     */
    public static void invokeDefaultScript(DWebView dWebView) {
        executeScript(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Acts only on a non-null view below API 17. On 17 and later it returns at once and removes
     * nothing.
     */
    public static void removeJsInterfaces(WebView wv) {
        if (wv == null || Build.VERSION.SDK_INT >= 17) return;
        wv.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wv.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wv.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds a decoded prefix when the target starts with a decoded marker, and only then runs the
     * pattern check. A target that matches is returned as is; any other is passed through
     * encodeUrl.
     */
    public static String normalizeUrl(@NonNull String target) {
        if (target.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            target = StringDecoder.decode(new byte[]{}, new byte[]{}) + target;
        }
        if (matchesPattern(target)) return target;
        return encodeUrl(target);
    }

    /**
     * Returns true when the caller should stop the load. A URL starting with neither decoded
     * prefix is always reported as handled: a skippable one is dropped, and any other is sent to
     * an activity, with a failed launch ignored. A URL that does start with a prefix is launched
     * only if it ends with a decoded suffix, and true comes back only if that launch did not
     * throw.
     */
    public static boolean openExternalUrl(Context context, String url) {
        boolean consumed = false;
        if (!url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (isSkippableUrl(url)) return true;
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception ignored) {
            }
            return true;
        }

        if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                consumed = true;
            } catch (Exception ignored) {
            }
        }
        return consumed;
    }

    /**
     * Adds the view at most once. While scanning, it collects cleared or null references, but it
     * returns early if the view is already present, and then nothing is pruned.
     */
    public static void registerWebView(DWebView dWebView) {
        if (dWebView == null) return;
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) webViewRefs = new ArrayList<>();
            ArrayList<WeakReference<DWebView>> stale = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    stale.add(ref);
                    continue;
                }
                DWebView maybe = ref.get();
                if (maybe == null) {
                    stale.add(ref);
                    continue;
                }
                if (maybe == dWebView) return;
            }
            webViewRefs.removeAll(stale);
            webViewRefs.add(new WeakReference<>(dWebView));
        }
    }

    /**
     * Skips a null view and any script that is null, empty or only whitespace. An exception from
     * the call is logged and swallowed.
     */
    public static void evaluateScript(BaseWebView webView, String script) {
        try {
            if (webView == null || script == null || TextUtils.isEmpty(script.trim())) return;
            webView.evaluateJavascript(script);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches put a decoded prefix before the script. On API 19 and later it is evaluated
     * with no result callback. Earlier releases load it as a URL and also report that load to the
     * analytics helper.
     */
    private static void executeScript(DWebView dWebView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dWebView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
        } else {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
            dWebView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(dWebView, url);
        }
    }

    /**
     * Same path as invokeDefaultScript, with another decoded script.
     */
    public static void runInitScript(DWebView dWebView) {
        executeScript(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This profile turns off general file access but lets file URLs read other file URLs, with
     * database and geolocation off. The view is not registered here, so setBlockNetworkImages does
     * not reach it. The listener is asked on each page finish and each URL load.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebView(DWebView wv, boolean debuggable, NavigationListener callback) {
        if (wv == null) return;
        wv.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debuggable);
        }

        wv.setWebChromeClient(new WebChromeClient());
        WebSettings ws = wv.getSettings();
        // If the settings are null, setup stops here: the chrome client has been set, but no view
        // client is installed.
        if (ws == null) return;

        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAllowFileAccessFromFileURLs(true);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setAllowContentAccess(true);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setAllowFileAccess(false);
        ws.setLoadsImagesAutomatically(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setSupportMultipleWindows(false);
        ws.setDatabaseEnabled(false);
        ws.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(wv);
        DeviceInfo.setCachedId(ws.getUserAgentString());
        ws.setMediaPlaybackRequiresUserGesture(false);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView wv, String url) {
                // The listener is called before the default handler.
                if (callback != null) callback.onPageFinished2(wv, url);
                super.onPageFinished(wv, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // If the listener returns true, the navigation is consumed. Otherwise the default
                // handling decides.
                if (callback != null && callback.shouldOverrideUrl(view, url)) return true;
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Same path as invokeDefaultScript, with another decoded script.
     */
    public static void runStartupScript(DWebView dWebView) {
        executeScript(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a decoded prefix followed by the raw string, URL-encoded with a decoded charset
     * name. If that charset is not supported, the error is logged and fallbackString is returned.
     */
    public static String encodeUrl(@NonNull String raw) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(raw, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return fallbackString;
    }

    /**
     * Applies the flag to each live registered view and prunes cleared references in the same
     * pass. Before the first registration it does nothing.
     */
    public static void setBlockNetworkImages(boolean block) {
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) return;
            ArrayList<WeakReference<DWebView>> toRemove = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    toRemove.add(ref);
                    continue;
                }
                DWebView live = ref.get();
                if (live == null) {
                    toRemove.add(ref);
                    continue;
                }
                WebSettings ws = live.getSettings();
                if (ws != null) ws.setBlockNetworkImage(block);
            }
            webViewRefs.removeAll(toRemove);
        }
    }

    /**
     * This profile turns on file access but not file-URL cross access, keeps databases in an
     * app-private directory and turns geolocation on. It registers the view so
     * setBlockNetworkImages can reach it, and it passes the view to the tracker. Unlike
     * configureWebView, it sets no view client and no over-scroll mode.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, DWebView wv, boolean debuggable) {
        if (wv == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debuggable);
        }
        wv.setWebChromeClient(new WebChromeClient());
        WebSettings ws = wv.getSettings();
        if (ws == null) return;

        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setAllowFileAccess(true);
        ws.setAllowContentAccess(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setLoadsImagesAutomatically(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setSupportMultipleWindows(false);
        ws.setDatabaseEnabled(true);
        // Context.getDir creates the directory if it does not exist, so the path handed to the
        // settings exists.
        ws.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        ws.setGeolocationEnabled(true);

        registerWebView(wv);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(wv);
        SensorsTracker.showWebView(wv);
        DeviceInfo.setCachedId(ws.getUserAgentString());
        ws.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * A null URL counts as skippable. Otherwise the result is true when the URL starts with any of
     * four decoded prefixes.
     */
    private static boolean isSkippableUrl(String url) {
        if (url == null) return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) return true;
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Chooses one of two decoded scripts by the flag and runs it through executeScript.
     */
    public static void runScriptForMode(DWebView dWebView, boolean enabled) {
        String script = enabled
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        executeScript(dWebView, script);
    }
}
