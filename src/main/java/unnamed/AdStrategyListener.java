package unnamed;

public interface AdStrategyListener extends AdCallback {

    void setPosition(Placeholder position);

    void setProbability(AdError3 acquisitionBean);

    void setPayload(AdError3 resistanceBean);
}
