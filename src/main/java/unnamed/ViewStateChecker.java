/*
 * Contract for checking whether a View is shown and whether it is clickable.
 */
package unnamed;

import android.view.View;

public interface ViewStateChecker {
    boolean isViewShown(View view);

    boolean isViewClickable(View view);
}
