package unnamed;

/**
 * The base of what fills a style's image area once the ad is loaded ({@link #onAdLoaded}); a price
 * report needs nothing from it.
 */
public abstract class NativeAdBindAdapter implements NativeAdBindCallback {

    /**
     * Price reports are ignored, so subclasses only implement onAdLoaded.
     */
    @Override
    public void onPriceReceived(float price) {
    }
}
