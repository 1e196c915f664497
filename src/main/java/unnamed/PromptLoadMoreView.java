package unnamed;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * A load-more footer whose end and failure prompts the list can change (CpuLoadMoreView).
 */
public abstract class PromptLoadMoreView extends LoadMoreView {

    /**
     * Text shown once the list has nothing more to load.
     */
    public abstract void setNoMoreDataText(String text);

    public abstract void setFailPromptText(String failPromptText);
}
