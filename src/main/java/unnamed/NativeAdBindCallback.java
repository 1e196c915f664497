/*
 * Receives the price of a bound native ad as a float, and the loaded NativeAd renderer.
 */
package unnamed;

public interface NativeAdBindCallback {
    void onPriceReceived(float price);
    void onAdLoaded(NativeAd<?> renderer);
}
