package unnamed;

import wendu.dsbridge.DWebView;

/**
 * The Java object a page's JS bridge calls: its @JavascriptInterface methods are registered on the
 * page's {@link DWebView}; it is told when the view is set up and when it goes.
 */
public interface WebInterface {

    /**
     * Register the bridge methods on webView here; jsClient is the host of the page.
     */
    void onCreate(DWebView webView, WebCallbackClient jsClient);

    /**
     * This is the last call for this view; release anything tied to it here.
     */
    void onDestroy(DWebView webView);
}
