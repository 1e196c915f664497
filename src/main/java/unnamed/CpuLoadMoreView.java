/*
 * Load-more footer for a list adapter that adds optional custom "no more data" and failure texts
 * on top of PromptLoadMoreView, with its own layout and view ids. The setters only store text;
 * convert writes it into the holder and then hands over to the parent.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class CpuLoadMoreView extends PromptLoadMoreView {
    private String noMoreDataText2;
    private String failPromptText2;

    @Override
    public void setNoMoreDataText(String text) {
        // Does not call super, so the text is kept only in this class and appears at the next
        // convert.
        noMoreDataText2 = text;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // A null or empty text skips the write, leaving whatever text the view already shows.
        if (!TextUtils.isEmpty(noMoreDataText2)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText2);
        }
        if (!TextUtils.isEmpty(failPromptText2)) {
            holder.setText(R.id.tv_fail_prompt, failPromptText2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs after the custom texts are written, so the parent's own binding still happens on
        // every convert.
        super.convert(holder);
    }

    @Override
    public void setFailPromptText(String failPromptText) {
        failPromptText2 = failPromptText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
