package unnamed;

import android.widget.TextView;

public interface AdViewApi extends NativeAdLayout {
    /**
     * Get the text view.
     *
     * @return TextView
     */
    TextView getTextView();

    /**
     * Set count number.
     *
     * @param count count.
     */
    void setCount(int count);
}
