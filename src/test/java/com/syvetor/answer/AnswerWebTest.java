package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.answer.a.style.CPOnSPage2;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.answer.web.VideoQuanWebView;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.AnswerVideoController;
import unnamed.WebLoadParams;

@RunWith(RobolectricTestRunner.class)
public class AnswerWebTest {

    /** The page's ad overlay: shown over the answer view with the page's text, taken down on the page's word. */
    @Test
    public void pageShowsAndHidesItsAdOverlay() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.web_video_fragment_webview, null);
        activity.setContentView(root);
        VideoQuanWebView page = root.findViewById(com.syvetor.basis.R.id.web_quan_web_view);
        page.setup(new WebLoadParams(null), null);
        Object bridge = shadowOf(page.getWebView()).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        ViewGroup answerView = root.findViewById(R.id.answer_a_view);

        call.invoke(bridge, "showSplashInnerA",
                "{\"data\":{\"title\":\"t\",\"progressTimeMillis\":1000},\"_dscbstub\":\"cb\"}");
        assertEquals(View.VISIBLE, answerView.getVisibility());
        View overlay = answerView.getChildAt(answerView.getChildCount() - 1);
        assertTrue(overlay instanceof CPOnSPage2);
        assertTrue(((ViewGroup) overlay.findViewById(R.id.custom_view)).getChildAt(0) instanceof AnswerAView);
        // no ad service is registered while the ad core is out: the overlay has no ad to show

        call.invoke(bridge, "hideSplashInnerA", "{\"data\":{}}");
        assertNull(overlay.getParent());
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

        JSONObject boxes = new JSONObject((String) call.invoke(bridge, "getSelectionBoxArea", "{\"data\":{}}"));
        assertEquals(0, boxes.getInt("code"));
        assertEquals("[]", boxes.getString("data"));

        String exam = "{\"examId\":1,\"question\":\"q\",\"playUrl\":\"https://cdn.example/e1.mp4\","
                + "\"answerVos\":[{\"answerName\":\"a\",\"correct\":true},{\"answerName\":\"b\"}]}";
        call.invoke(bridge, "videoInit", "{\"data\":{\"gameType\":3,\"answerTimeoutSec\":10,"
                + "\"examGroupInfo\":{\"exams\":[" + exam + "]}}}");
        assertEquals(Integer.valueOf(3), AnswerVideoController.getInstance().getGameType());
        // the challenge view is made, and stops on its buttons' hidden colours
        Throwable failure = ShadowLog.getLogsForTag("dsBridge").get(0).throwable;
        assertTrue(failure.getCause() instanceof InflateException);
        assertTrue(AnswerVideoTest.failsInParseColor(failure));
    }
}
