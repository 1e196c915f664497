/*
 * Links the app bars inside a CoordinatorLayout to a two-flag callback. configureCoordinator turns
 * off nested scrolling on the kernel's view, then attachOffsetListeners adds an offset listener to
 * each direct AppBarLayout child. Wrappers of any other type are left alone, and any Throwable
 * during setup is swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorHelper {

    private static void attachOffsetListeners(ViewGroup viewGroup, DualFlagListener dualFlagListener) {
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // The first flag is an offset at or above zero, the fully expanded state;
                        // the second is offset plus scroll range at or below zero, the fully
                        // collapsed state. With range 200, offset -200 reports (false, true) and
                        // offset 0 reports (true, false).
                        dualFlagListener.onFlagsChanged(verticalOffset >= 0, verticalOffset + appBarLayout.getTotalScrollRange() <= 0);
                    }
                });
            }
        }
    }


    public static void configureCoordinator(View wrapperView, RefreshKernel layoutInfo, DualFlagListener dualFlagListener) {
        try {
            if (wrapperView instanceof CoordinatorLayout) {
                layoutInfo.getView().setEnableNestedScroll(false);
                attachOffsetListeners((CoordinatorLayout) wrapperView, dualFlagListener);
            }
        } catch (Throwable ignored) {
        }
    }
}
