package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/**
 * Tells whether a view scrolls its own content, so a touch on it is left to it.
 */
public class NestedScrollHelper {

    /**
     * True for list, scroll, web and nested-scrolling views. A plain container, or a null view,
     * gives false.
     */
    public static boolean isNestedScrollable(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof NestedScrollingChild;
    }
}
