package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Holds a TextView weakly so that countdown callbacks do not keep the view alive after it is
 * discarded.
 */
public abstract class WeakTextViewHolder implements CountdownListener {
    private WeakReference<TextView> viewRef;

    public WeakTextViewHolder(TextView view) {
        if (view != null) {
            this.viewRef = new WeakReference<>(view);
        }
    }

    public TextView getView() {
        final long start = System.currentTimeMillis();
        try {
            // Returns null when the holder was built with a null view or when the view has already
            // been garbage-collected, so callers must check for null.
            return this.viewRef == null ? null : this.viewRef.get();
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708940598182L)
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
