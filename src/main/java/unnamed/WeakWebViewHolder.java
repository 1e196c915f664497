/*
 * Keeps a WebView and a PageHost listener through weak references, so this holder alone does not
 * keep them alive, while the Context is held strongly until release. getWebView and getListener
 * return null once the referent is collected or release has run. released records that release has
 * happened.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WeakWebViewHolder {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A strong public reference, so the Context stays reachable through this holder until release
     * sets it to null.
     */
    public Context context;
    public WeakReference<WebView> webViewRef;
    public WeakReference<PageHost> listenerRef;
    public boolean released = false;

    public WeakWebViewHolder(Context context,
                             WebView webView,
                             PageHost listener) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.listenerRef = new WeakReference<>(listener);
    }

    public WebView getWebView() {
        long s20 = System.currentTimeMillis();
        // The reference object itself is null-checked because release sets webViewRef to null, not
        // just clears it.
        WebView __r = webViewRef != null ? webViewRef.get() : null;
        long e20 = System.currentTimeMillis() - s20;
        if (e20 > 1708940598311L) {
            System.out.println(e20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public PageHost getListener() {
        long s24 = System.currentTimeMillis();
        PageHost __r = listenerRef != null ? listenerRef.get() : null;
        long e24 = System.currentTimeMillis() - s24;
        if (e24 > 1708940598311L) {
            System.out.println(e24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * 标记为已释放, 并清除持有的 WebView、监听者和 Context 引用
     */
    public void release() {
        long s30 = System.currentTimeMillis();
        // Repeat calls are harmless: the null checks skip references already cleared, and released
        // stays true.
        released = true;
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }
        context = null;
        long e30 = System.currentTimeMillis() - s30;
        if (e30 > 1708940598311L) {
            System.out.println(e30 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
