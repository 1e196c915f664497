package com.syvetor.web.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;

import unnamed.WebCallbackClient;
import unnamed.WebInterface;
import unnamed.WebLoadParams;

/**
 * A page holder: a {@link BaseWebView} under the child views the layout gives it. Its JS-bridge
 * object comes from the business module's {@link IWebBusinessService}; the host passes on its
 * resume, pause and destroy.
 */
public class QuanWebView extends FrameLayout {
    protected BaseWebView webView;
    protected WebInterface webInterface;
    /** The area the page is shown in. */
    protected View contentContainer;

    public QuanWebView(Context context) {
        super(context);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /** Puts the web view under the layout's own children. */
    protected void initView() {
        // Called from both onFinishInflate and setup; this check keeps it to a single web view.
        if (webView != null) {
            return;
        }
        webView = new BaseWebView(getContext());
        // Index 0 puts the page under the layout's own children, so they draw over it.
        addView(webView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setup(WebLoadParams params, WebCallbackClient client) {
        initView();
        // Null when no module provides the service; the page then loads without a bridge object.
        IWebBusinessService service = ARouter.getInstance().navigation(IWebBusinessService.class);
        if (service != null) {
            webInterface = service.createWebInterface();
        }
        if (webInterface != null) {
            webInterface.onCreate(webView, client);
            // Registered before loadUrl, so the page's first scripts can already reach the object.
            webView.addJavascriptObject(webInterface, null);
        }
        if (params != null && !TextUtils.isEmpty(params.url)) {
            webView.loadUrl(params.url);
        }
    }

    public void onHostResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void onHostPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void onHostDestroy() {
        if (webView == null) {
            return;
        }
        // The bridge object is told first, while the web view still works.
        if (webInterface != null) {
            webInterface.onDestroy(webView);
        }
        // Taken out of the view tree before destroy, since a destroyed WebView must no longer be
        // attached.
        removeView(webView);
        webView.destroy();
        // Cleared so that later host calls do nothing, and a new setup builds a fresh view through
        // initView.
        webView = null;
    }
}
