package com.yao.guang.pack.bean;

/**
 * One remembered bid of an ad source at a waterfall place: who bid what in which session, and
 * whether the ad was shown. {@code BidRecordCache} keeps these in memory and in its store (as JSON).
 */
public class BidRecordBean {

    public String sessionId;
    public String sourceSessionId;
    public String adId;
    public String sourceType;
    public int originIndex;
    public double ecpm;
    public String adSourceName;
    public boolean isShowed;
    public long requestTime;

    /**
     * The no-argument constructor is for building a record from JSON; the fields are set
     * afterwards.
     */
    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String adId, String sourceType, int originIndex,
                         double ecpm, String adSourceName, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.adId = adId;
        this.sourceType = sourceType;
        this.originIndex = originIndex;
        this.ecpm = ecpm;
        this.adSourceName = adSourceName;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
