/*
 * Forwards web-cache callbacks from one process-wide instance to whichever WebCacheCallback a
 * ResourceConfig.ProxyConfigBuilder supplied through setDelegate. Until a delegate is set, every
 * forwarding method does nothing or returns null, so callers must accept null streams, responses
 * and directories. resetState is the exception: it ignores the delegate and always calls
 * AssetListCache's preload.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebViewClientProxy implements WebCacheCallback {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile WebViewClientProxy sInstance;
    private WebCacheCallback delegate;

    public static WebViewClientProxy getInstance() {
        if (sInstance == null) {
            synchronized (WebViewClientProxy.class) {
                // Checked again under the lock so that two threads racing past the first check
                // create only one instance.
                if (sInstance == null) {
                    sInstance = new WebViewClientProxy();
                }
            }
        }
        return sInstance;
    }

    public void setDelegate(ResourceConfig.ProxyConfigBuilder builder) {
        if (builder != null) {
            // A null builder keeps the current delegate. A builder whose callback is null clears
            // it, which turns the proxy back into a no-op.
            this.delegate = builder.getWebCacheCallback();
        }
    }

    @Override
    public void onResourceSaved(String str, String str2) {
        // Reading the field once into a local means a concurrent setDelegate cannot change it
        // between the null check and the call. The same pattern repeats in each forwarding method.
        WebCacheCallback webCacheCallback = this.delegate;
        if (webCacheCallback == null) {
            return;
        }
        webCacheCallback.onResourceSaved(str, str2);
    }

    @Override
    public void onPageStarted(WebView webView, String str) {
        WebCacheCallback webCacheCallback = this.delegate;
        if (webCacheCallback == null) {
            return;
        }
        webCacheCallback.onPageStarted(webView, str);
    }

    @Override
    public void onPageFinished(WebView webView, String str, Map<String, String> map) {
        WebCacheCallback webCacheCallback = this.delegate;
        if (webCacheCallback == null) {
            return;
        }
        webCacheCallback.onPageFinished(webView, str, map);
    }

    @Override
    public void clearCache() {
        WebCacheCallback webCacheCallback = this.delegate;
        if (webCacheCallback == null) {
            return;
        }
        webCacheCallback.clearCache();
    }

    @Override
    public InputStream openResource(String str) {
        WebCacheCallback webCacheCallback = this.delegate;
        if (webCacheCallback == null) {
            return null;
        }
        return webCacheCallback.openResource(str);
    }

    @Override
    public void setOfflineMode(boolean z) {
        WebCacheCallback webCacheCallback = this.delegate;
        if (webCacheCallback == null) {
            return;
        }
        webCacheCallback.setOfflineMode(z);
    }

    @Override
    public void resetState() {
        AssetListCache.getInstance().preload();
    }

    @Override
    public WebResourceResponse interceptRequest(String str) {
        WebCacheCallback webCacheCallback = this.delegate;
        if (webCacheCallback == null) {
            return null;
        }
        return webCacheCallback.interceptRequest(str);
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse interceptResourceRequest(WebResourceRequest webResourceRequest) {
        WebCacheCallback webCacheCallback = this.delegate;
        if (webCacheCallback == null) {
            return null;
        }
        return webCacheCallback.interceptResourceRequest(webResourceRequest);
    }

    @Override
    public void storeResponse(String str, Map<String, String> map, String str2) {
        WebCacheCallback webCacheCallback = this.delegate;
        if (webCacheCallback == null) {
            return;
        }
        webCacheCallback.storeResponse(str, map, str2);
    }

    @Override
    public File getCacheDirectory() {
        WebCacheCallback webCacheCallback = this.delegate;
        if (webCacheCallback == null) {
            return null;
        }
        return webCacheCallback.getCacheDirectory();
    }
}
