/*
 * Adds one accessor to AdStrategyListener that returns the ad's AdCallback data.
 */
package unnamed;

public interface NativeAdProvider extends AdStrategyListener {
    AdCallback getAdData();
}
