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
    /** The show came from an activity the tracker was waiting for; the click or close came on the same position. */
    private boolean premiumFlag;
    private boolean flagged;
    /** The tracker saw the ad's activity for the first time. */
    private boolean enabled;
    private String note;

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

    public void setPremiumFlag(boolean premiumFlag) {
        this.premiumFlag = premiumFlag;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
