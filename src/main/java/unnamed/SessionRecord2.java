package unnamed;

/**
 * The record of one ad session that the ad caches keep with their entries (its fields come with
 * the ad code that fills them).
 */
public class SessionRecord2 {
    /** What a network's loader read from its SDK's loaded ad, for the reports. */
    private String firstReportExtra;
    private String secondReportExtra;
    private String thirdReportExtra;
    private String fourthReportExtra;
    private String fifthReportExtra;
    /** The bid records sent with the request, and the referrer the SDK gave with the ad. */
    private String bidInfo;
    private String referrer;

    public void setFirstReportExtra(String value) {
        this.firstReportExtra = value;
    }

    public void setSecondReportExtra(String value) {
        this.secondReportExtra = value;
    }

    public void setThirdReportExtra(String value) {
        this.thirdReportExtra = value;
    }

    public void setFourthReportExtra(String value) {
        this.fourthReportExtra = value;
    }

    public void setFifthReportExtra(String value) {
        this.fifthReportExtra = value;
    }

    public void setBidInfo(String bidInfo) {
        this.bidInfo = bidInfo;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }
}
