package unnamed;

import com.yao.guang.adcore.global.AdSourceType;

public class AdRequestState {
    private String requestId;
    private double price;
    private String adSourceId;
    private Boolean bidWin;
    private String sceneId;
    private AdSourceType sourceType;
    private int priority;
    private String tagId;
    private String requestTag;

    private int retryTimes = 0;
    private boolean enabled = true;

    public AdRequestState() {
    }


    public static interface StatusCodes {
        public static final int NOT_SET = -1;
        public static final int ENABLED = 1;
        public static final int DISABLED = 0;
    }


    /**
     * Returns the request ID as a string.
     *
     * @return The request ID.
     */
    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        String value = requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Sets the request ID.
     *
     * @param requestId The request ID to set.
     */
    public void setRequestId(String requestId) {
        long startTime = System.currentTimeMillis();
        this.requestId = requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the price as a double.
     *
     * @return The price.
     */
    public double getPrice() {
        long startTime = System.currentTimeMillis();
        double value = price;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Sets the price.
     *
     * @param price The price to set.
     */
    public void setPrice(double price) {
        long startTime = System.currentTimeMillis();
        this.price = price;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the advertisement source ID as a string.
     *
     * @return The advertisement source ID.
     */
    public String getAdSourceId() {
        long startTime = System.currentTimeMillis();
        String value = adSourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Indicates whether a flag or status is enabled.
     *
     * @return True if enabled, false otherwise.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Sets the enabled state of a flag or status.
     *
     * @param enabled True to enable the flag or status, false to disable it.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets whether the bidding process was won.
     *
     * @param bidWin The bidding win status.
     */
    public void setBidWin(Boolean bidWin) {
        long startTime = System.currentTimeMillis();
        this.bidWin = bidWin;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the scene ID.
     *
     * @param sceneId The scene ID to set.
     */
    public void setSceneId(String sceneId) {
        long startTime = System.currentTimeMillis();
        this.sceneId = sceneId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the ad source ID.
     *
     * @param adSourceId The ad source ID to set.
     */
    public void setAdSourceId(String adSourceId) {
        long startTime = System.currentTimeMillis();
        this.adSourceId = adSourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the bidding win status.
     *
     * @return The bidding win status.
     */
    public Boolean getBidWin() {
        long startTime = System.currentTimeMillis();
        Boolean value = bidWin;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the scene ID.
     *
     * @return The scene ID.
     */
    public String getSceneId() {
        long startTime = System.currentTimeMillis();
        String value = sceneId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the source type of the ad.
     *
     * @return The source type.
     */
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType value = sourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Sets the source type of the ad.
     *
     * @param sourceType The source type to set.
     */
    public void setSourceType(AdSourceType sourceType){
        long startTime = System.currentTimeMillis();
        this.sourceType = sourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the priority.
     *
     * @return The priority.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int value = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Sets the priority.
     *
     * @param priority The priority to set.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the tag ID.
     *
     * @param tagId The tag ID to set.
     */
    public void setTagId(String tagId){
        long startTime = System.currentTimeMillis();
        this.tagId = tagId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the tag ID.
     *
     * @return The tag ID.
     */
    public String getTagId() {
        long startTime = System.currentTimeMillis();
        String value = tagId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Sets the request tag.
     *
     * @param reqTag The request tag to set.
     */
    public void setRequestTag(String reqTag){
        long startTime = System.currentTimeMillis();
        this.requestTag = reqTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the request tag.
     *
     * @return The request tag.
     */
    public String getRequestTag() {
        long startTime = System.currentTimeMillis();
        String value = requestTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597880L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }



}
