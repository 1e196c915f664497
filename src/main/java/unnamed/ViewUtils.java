/*
 * Null-safe view helpers: show and hide change visibility only when it differs, and remove
 * detaches a view from its parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static void show(View view) {
        long start = System.currentTimeMillis();

        // Skips setVisibility when already VISIBLE, so repeated calls do nothing.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598117L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void remove(View view) {
        long start = System.currentTimeMillis();

        // A null view or one without a parent is left alone; otherwise the parent is cast to
        // ViewGroup and the view removed from it.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            long elapsed = System.currentTimeMillis()-start;
            if (elapsed > 1708940598117L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598117L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void hide(View view) {
        long start = System.currentTimeMillis();

        // Uses GONE, so the view also stops taking layout space; a view already GONE is not
        // touched.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed > 1708940598117L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
