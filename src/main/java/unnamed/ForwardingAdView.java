/*
 * Forwards getTextView and setCount to a wrapped AdViewApi. It times each delegated call with the
 * wall clock and prints the elapsed milliseconds plus a decoded suffix only when a fixed threshold
 * is exceeded.
 */
package unnamed;

import android.widget.TextView;

public class ForwardingAdView extends NativeAdViewWrapper implements AdViewApi {

    /**
     * Same instance passed to the superclass constructor; every overridden method here calls it.
     */
    public final AdViewApi delegate;

    public ForwardingAdView(AdViewApi adViewApi) {
        super(adViewApi);
        this.delegate = adViewApi;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // The delegate's result is returned unchanged.
        TextView result = delegate.getTextView();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708940597705L) {
            System.out.println(elapsedTime
                + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return result;
    }

    @Override
    public void setCount(int n) {
        long startTime = System.currentTimeMillis();
        delegate.setCount(n);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708940597707L) {
            System.out.println(elapsedTime
                + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }
}
