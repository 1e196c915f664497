/*
 * A banner image renderer for a RatioLayout container that applies the loaded ratio before
 * BannerImageRenderer's own onAdLoaded handling.
 */
package unnamed;

import com.yao.guang.pack.view.RatioLayout;

public class RatioLayoutHolder extends BannerImageRenderer{
    public RatioLayoutHolder(RatioLayout container) {
        super(container);
    }

    @Override
    public void onAdLoaded(NativeAd<?> nativeAdBinder) {

        long timer1 = System.currentTimeMillis();
        // A ratio of zero or less keeps the layout's existing ratio. A positive ratio is set
        // before the parent places the image.
        if (ratio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(ratio);
        }

        super.onAdLoaded(nativeAdBinder);
        long timer2 = System.currentTimeMillis();
        if (timer2 - timer1 > 1708940598181L) {
            System.out.println((timer2 - timer1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
