/*
 * Contract for a WebView caching helper: page start and finish hooks, request interception by URL
 * or by WebResourceRequest returning a WebResourceResponse, and storing responses with headers and
 * fallback content. It also covers opening resources as streams, an offline switch, the cache
 * directory, and reset and clear operations.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebCacheCallback {
    void setOfflineMode(boolean offline);

    void onPageFinished(final WebView view, String url, Map<String, String> headers);

    InputStream openResource(String resourceUrl);

    void storeResponse(String url, Map<String, String> headers, String fallbackContent);

    void onResourceSaved(final String url, final String savedPath);

    WebResourceResponse interceptResourceRequest(final WebResourceRequest request);

    void resetState();

    public File getCacheDirectory();

    public WebResourceResponse interceptRequest(String url);

    public void onPageStarted(WebView webView, final String loadingUrl);

    void clearCache();
}
