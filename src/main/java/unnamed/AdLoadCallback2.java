package unnamed;

public interface AdLoadCallback2 {
    void onPriceReceived(float price);
    void onAdLoaded(NativeAdRenderer<?> renderer);
}
