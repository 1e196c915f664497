package unnamed;

/**
 * A WeChat Pay order as the server signs it: what a WeChat pay request carries.
 */
public class PayOrder {
    /**
     * Plain fields filled from the server's order. Nothing here checks or computes sign.
     */
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
