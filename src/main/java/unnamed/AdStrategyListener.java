/*
 * Ad callback that also receives a placeholder position and two error-info objects.
 */
package unnamed;

public interface AdStrategyListener extends AdCallback {

    void setPosition(Placeholder position);

    void setProbability(AdErrorInfo acquisitionBean);

    void setPayload(AdErrorInfo resistanceBean);
}
