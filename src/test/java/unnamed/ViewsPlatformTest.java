/*
 * These tests cover small view helpers: the list's load-more footers, the video control wrapper's
 * lock toggle, the status-bar style helper and the vertical scroll checks. bind inflates a
 * footer's layout, sets a status and runs convert the way the list adapter would, so each test can
 * read visibility and text from the holder. The interface collaborators are replaced by
 * java.lang.reflect.Proxy instances.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewsPlatformTest {

    /**
     * The status is set before convert, because convert reads it to decide which child view is
     * shown.
     */
    private static BaseViewHolder bind(LoadMoreView view, int status) {
        // The layout is inflated with no parent, which is enough here because only visibility and
        // text are checked.
        View item = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(view.getLayoutId(), null);
        BaseViewHolder holder = new BaseViewHolder(item);
        view.setLoadMoreStatus(status);
        view.convert(holder);
        return holder;
    }

    private static String text(BaseViewHolder holder, int id) {
        return ((TextView) holder.getView(id)).getText().toString();
    }

    @Test
    public void loadMoreFooterShowsTheViewOfItsStatusWithTheListsPrompts() {
        SimpleLoadMoreView simple = new SimpleLoadMoreView();
        simple.setNoMoreDataText("That is all");
        // STATUS_END shows the end view, hides the loading view and uses the custom end text
        // instead of the default.
        BaseViewHolder holder = bind(simple, LoadMoreView.STATUS_END);
        assertEquals(View.VISIBLE, holder.getView(simple.getLoadEndViewId()).getVisibility());
        assertEquals(View.GONE, holder.getView(simple.getLoadingViewId()).getVisibility());
        assertEquals("That is all", text(holder, R.id.tv_no_more_data));
        // the default prompts are hidden strings, empty here
        assertEquals("", text(holder, R.id.loading_text));

        CpuLoadMoreView prompt = new CpuLoadMoreView();
        prompt.setFailPromptText("Offline");
        // The CpuLoadMoreView footer in STATUS_FAIL shows its fail view with the custom prompt and
        // hides the end view.
        holder = bind(prompt, LoadMoreView.STATUS_FAIL);
        assertEquals(View.VISIBLE, holder.getView(prompt.getLoadFailViewId()).getVisibility());
        assertEquals(View.GONE, holder.getView(prompt.getLoadEndViewId()).getVisibility());
        assertEquals("Offline", text(holder, R.id.tv_fail_prompt));
    }

    @Test
    public void toggleLockOnThePlayersControlsLocksThemAndThenUnlocksThem() {
        // A one-element array lets the proxy's lambda change the lock state it captures.
        boolean[] locked = {false};
        // controls that keep their lock, on a screen without a cutout
        Overlay controls = (Overlay) Proxy.newProxyInstance(Overlay.class.getClassLoader(), new Class<?>[]{Overlay.class},
                (proxy, method, args) -> {
                    // The handler stores setCancelable's argument and answers isCancelable with
                    // it; every other method answers false.
                    if (method.getName().equals("setCancelable")) locked[0] = (Boolean) args[0];
                    return method.getName().equals("isCancelable") ? locked[0] : Boolean.FALSE;
                });
        // The player proxy answers null to every call, because only the controls take part in the
        // lock.
        VideoPlayer player = (VideoPlayer) Proxy.newProxyInstance(VideoPlayer.class.getClassLoader(),
                new Class<?>[]{VideoPlayer.class}, (proxy, method, args) -> null);
        VideoControlWrapper wrapper = new VideoControlWrapper(player, controls);

        // Each toggle flips the controls' cancelable flag, and the wrapper reports that flag back
        // through isCancelable.
        wrapper.toggleLock();
        assertTrue(wrapper.isCancelable());
        wrapper.toggleLock();
        assertFalse(wrapper.isCancelable());
    }

    /** Outside light mode the status bar gets the dark colour (under the white icons), in light mode the light one. */
    @Test
    public void statusBarStyleTakesTheDarkColourOutsideLightMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments are the light-mode flag, then the light colour, then the dark colour.
        StatusBarUtil.setStatusBarStyle(activity, false, Color.WHITE, Color.BLACK);
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
        StatusBarUtil.setStatusBarStyle(activity, true, Color.WHITE, Color.BLACK);
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
    }

    /** A list scrolled down can scroll up and no further down; at its top it can only scroll down. */
    @Test
    public void scrollHelperAsksAListAboutItsVerticalScroll() {
        ScrollView list = new ScrollView(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        // 1000 px of content in a 100 px viewport gives a scroll range of 0 to 900. Measure and
        // layout must run first so the ScrollView knows its child's height, and scrolling to 900
        // reaches the bottom.
        content.setMinimumHeight(1000);
        list.addView(content);
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 100);
        assertFalse(ViewScrollHelper.canScrollUp(list));
        assertTrue(ViewScrollHelper.canScrollDown(list));
        list.scrollTo(0, 900);
        assertTrue(ViewScrollHelper.canScrollUp(list));
        assertFalse(ViewScrollHelper.canScrollDown(list));
    }
}
