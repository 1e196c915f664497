/*
 * Robolectric tests for the web answer page and its JavaScript bridge. Several tests inflate the
 * page layout, set the page up, and fetch the bridge object registered under _dsbridge. They then
 * invoke its call method reflectively with a method name and a JSON argument, which are the two
 * inputs that method takes. Other tests read a route path from a class file with ASM, bind an ad
 * card and advance the main looper, or pass null to the reset entry point through a proxy
 * listener. The last test checks its failure with AnswerVideoTest's stack-walking helper.
 */
package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.a.style.CPOnSPage;
import com.syvetor.answer.bean.ShowSplashInnerABean;
import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.answer.web.VideoWebInterface;
import com.syvetor.main.MainActivity;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.AnswerVideoController;
import unnamed.AnswerWebListener;
import unnamed.WebLoadParams;

@RunWith(RobolectricTestRunner.class)
public class AnswerWebTest {

    /** The main page: ARouter's generated table gives the fragment for its @Route path, and in the main screen it hosts the answer page. */
    @Test
    public void mainPageRouteGivesTheFragmentThatHostsTheAnswerPage() throws Exception {
        // The route path comes from the annotation in the bytecode rather than a literal, so the
        // test follows whatever path the annotation holds.
        Object fragment = ARouter.getInstance().build(routePath(VideoWebViewFragment.class)).navigation();
        assertTrue(fragment instanceof VideoWebViewFragment);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so the page view can be looked up on the
        // next line.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, (Fragment) fragment).commitNow();
        VideoQuanWebView page = activity.findViewById(com.syvetor.basis.R.id.web_quan_web_view);
        assertTrue(page.getWebView().isShown());
        // hostFragment is private, so reflection is used to check that the page is tied to this
        // very fragment instance.
        Field host = VideoQuanWebView.class.getDeclaredField("hostFragment");
        host.setAccessible(true);
        assertSame(fragment, host.get(page));
    }

    /** The path of a class's @Route, which is kept in the class file only. */
    private static String routePath(Class<?> type) throws Exception {
        // A one-element array lets the anonymous visitor store its result.
        String[] path = new String[1];
        // The class file is loaded as a resource next to the class, using its simple name, so this
        // lookup suits a top-level class.
        try (InputStream in = type.getResourceAsStream(type.getSimpleName() + ".class")) {
            // ClassReader.SKIP_CODE skips method bodies, because only class-level annotations are
            // visited.
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            // Only the path element of the Route annotation is kept. With no
                            // match, the method returns null.
                            if (descriptor.equals("Lcom/alibaba/android/arouter/facade/annotation/Route;") && name.equals("path")) {
                                path[0] = (String) value;
                            }
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        }
        return path[0];
    }

    /** The page's ad overlay: shown over the answer view with the page's text, taken down on the page's word. */
    @Test
    public void pageShowsAndHidesItsAdOverlay() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout is inflated without a parent and then set as content, so its views are
        // attached to the activity.
        View root = LayoutInflater.from(activity).inflate(R.layout.web_video_fragment_webview, null);
        activity.setContentView(root);
        VideoQuanWebView page = root.findViewById(com.syvetor.basis.R.id.web_quan_web_view);
        // Setup comes before the lookup below, which reads the interface registered under
        // _dsbridge.
        page.setup(new WebLoadParams(null), null);
        Object bridge = shadowOf(page.getWebView()).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // The method is made accessible before it is invoked reflectively.
        call.setAccessible(true);
        ViewGroup answerView = root.findViewById(R.id.answer_a_view);

        // The data field holds the bean's fields, and _dscbstub is passed alongside as the
        // callback stub.
        call.invoke(bridge, "showSplashInnerA",
                "{\"data\":{\"title\":\"t\",\"progressTimeMillis\":1000},\"_dscbstub\":\"cb\"}");
        assertEquals(View.VISIBLE, answerView.getVisibility());
        // The overlay is expected to be the last child, added on top of the answer view's existing
        // children.
        View overlay = answerView.getChildAt(answerView.getChildCount() - 1);
        assertTrue(overlay instanceof CPOnSPage);
        assertTrue(((ViewGroup) overlay.findViewById(R.id.custom_view)).getChildAt(0) instanceof AnswerAView);
        // no ad service is registered while the ad core is out: the overlay has no ad to show

        call.invoke(bridge, "hideSplashInnerA", "{\"data\":{}}");
        // A null parent shows that the hide call removed the overlay from the view tree.
        assertNull(overlay.getParent());
    }

    /** The ad card's progress runs to its end when the page's text comes while the card is on the screen. */
    @Test
    public void adCardBoundOnTheScreenRunsItsProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnswerAView card = new AnswerAView(activity);
        // The card is put on the screen before it is bound, as this test requires.
        activity.setContentView(card);
        ShowSplashInnerABean bean = new ShowSplashInnerABean();
        bean.progressTimeMillis = 1000;
        card.bindBean(bean);
        // Idling the looper for 1100 ms covers the 1000 ms progress time, so the bar should reach
        // its maximum.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ProgressBar bar = card.findViewById(R.id.progress_bar);
        assertEquals(bar.getMax(), bar.getProgress());
    }

    /** The page's answer reset called without an argument (the bridge then passes null) still resets the answer. */
    @Test
    public void pageResetsTheAnswerWithoutAnArgument() {
        boolean[] reset = {false};
        VideoWebInterface web = new VideoWebInterface();
        // A dynamic proxy stands in for the listener. It records whether resetAnswer was invoked
        // and returns null for every method.
        web.setContainer((AnswerWebListener) Proxy.newProxyInstance(AnswerWebListener.class.getClassLoader(),
                new Class<?>[]{AnswerWebListener.class}, (proxy, method, args) -> {
                    reset[0] |= method.getName().equals("resetAnswer");
                    return null;
                }));
        web.resetVideoAnswer(null);
        assertTrue(reset[0]);
    }

    /** The answer page's JS bridge: the web business service's object, called as the page calls it. */
    @Test
    public void pageCallsReachTheAnswerViewThroughTheWebService() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.web_video_fragment_webview, null);
        activity.setContentView(root);
        VideoQuanWebView page = root.findViewById(com.syvetor.basis.R.id.web_quan_web_view);
        page.setup(new WebLoadParams(null), null);
        Object bridge = shadowOf(page.getWebView()).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);

        // getSelectionBoxArea returns its reply from call as a JSON string. Code 0 and an empty
        // list are expected, since no exam has been bound.
        JSONObject boxes = new JSONObject((String) call.invoke(bridge, "getSelectionBoxArea", "{\"data\":{}}"));
        assertEquals(0, boxes.getInt("code"));
        assertEquals("[]", boxes.getString("data"));

        String exam = "{\"examId\":1,\"question\":\"q\",\"playUrl\":\"https://cdn.example/e1.mp4\","
                + "\"answerVos\":[{\"answerName\":\"a\",\"correct\":true},{\"answerName\":\"b\"}]}";
        // The init carries one exam, game type 3 and a ten-second timeout, and the controller
        // singleton should then report game type 3.
        call.invoke(bridge, "videoInit", "{\"data\":{\"gameType\":3,\"answerTimeoutSec\":10,"
                + "\"examGroupInfo\":{\"exams\":[" + exam + "]}}}");
        assertEquals(Integer.valueOf(3), AnswerVideoController.getInstance().getGameType());
        // the challenge view is made, and stops on its buttons' hidden colours
        Throwable failure = ShadowLog.getLogsForTag("dsBridge").get(0).throwable;
        // The bridge logs the failure under the dsBridge tag, and the cause of the first entry is
        // the inflation error.
        assertTrue(failure.getCause() instanceof InflateException);
        assertTrue(AnswerVideoTest.failsInParseColor(failure));
    }
}
