/*
 * Robolectric tests for web view setup and page events. One checks that a helper-initialised view
 * has JavaScript on, picks up a later image-blocking switch and leaves its parent when destroyed.
 * Another checks that bridge view setup turns off file-URL access to other files. The last checks
 * that page events reach EventBus subscribers only when they carry a message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.syvetor.web.view.BaseWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wendu.dsbridge.DWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebServicesTest {

    /**
     * EventBus finds onPageEvent through its Subscribe annotation, so the method must stay public.
     */
    public static class PageEvents {
        final List<WebPageEvent> received = new ArrayList<>();

        @Subscribe
        public void onPageEvent(WebPageEvent event) {
            received.add(event);
        }
    }

    @Test
    public void setUpWebViewIsScriptedAndFollowsTheImageSwitchUntilDestroyed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        BaseWebView webView = new BaseWebView(activity);
        // Attaching to a parent lets the test show that destroying the view takes it out of the
        // hierarchy.
        parent.addView(webView);

        WebViewHelper.initWebView(activity, webView, false);
        // The switch comes after initWebView, so the assertion below shows it reaches an already
        // set-up view.
        WebViewHelper.setBlockNetworkImage(true);

        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getBlockNetworkImage());

        WebViewHelper.destroyWebView(webView);
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void bridgeWebViewSetUpKeepsLocalPagesFromReadingOtherFiles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DWebView webView = new DWebView(activity);

        WebViewUtils.setupWebView(activity, webView, false);

        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertFalse(webView.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(webView.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void pageEventsGoOutOnTheEventBusOnlyWithAMessage() {
        PageEvents events = new PageEvents();
        EventBus.getDefault().register(events);
        // Unregistering in finally keeps a failed post from leaving this subscriber on the shared
        // default bus for later tests.
        try {
            WebViewHelper.postEvent(3, "closed");
            WebViewHelper.postEvent(4, null);
        } finally {
            EventBus.getDefault().unregister(events);
        }

        // Default posting-thread delivery fills the list before the posts return; type 4 with a
        // null message delivers nothing.
        assertEquals(1, events.received.size());
        assertEquals(3, events.received.get(0).type);
        assertEquals("closed", events.received.get(0).message);
    }
}
