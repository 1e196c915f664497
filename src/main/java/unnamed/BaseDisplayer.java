package unnamed;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

/**
 * A displayer that shows the image at a set size.
 */
public abstract class BaseDisplayer implements BitmapDisplayer {
    /**
     * Fixed at construction so that subclasses can display at this size.
     */
    protected final int width;
    protected final int height;

    public BaseDisplayer(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
