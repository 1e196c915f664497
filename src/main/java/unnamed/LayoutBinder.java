/*
 * Extends NativeAd with a constructor that forwards the view binder and optional callback, and an
 * onViewPrepared that only times its own empty body and prints when that exceeds a fixed constant.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutBinder<T> extends NativeAd<T> {
    public LayoutBinder(T viewBinder, @Nullable AdCallback nativeEventListener) {
        super(viewBinder, nativeEventListener);
    }

    @Override
    public void onViewPrepared(@NonNull ViewGroup container, @NonNull View adView) {
        long startTime = System.currentTimeMillis();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708940597987L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
