/*
 * Stores mutable state for one ad position request: a status code with its derived category,
 * timestamps, retry counters, text fields and flags. Every accessor from getToken onward wraps its
 * single field read or write in a millisecond timer that prints when the elapsed time passes a
 * fixed threshold; the vAdPosId and host accessors have no timer. Beyond storage, applyStatusCode
 * sets statusCode and category together, formatCode renders a code as text, and getDuration and
 * getElapsedTime derive spans from the stored start, finish and end times.
 */
package unnamed;

public class AdPositionState {
    /**
     * Written by setStatusCode, or by applyStatusCode, which also rewrites category. Setting it
     * directly leaves category unchanged.
     */
    private int statusCode;
    private int subCode;
    private String codeText;
    private String token;
    private String path;
    private String title;
    private String summary;
    private String detail;
    private double weight;
    private String source;
    /**
     * Boxed so that null can mean no end recorded; getElapsedTime returns -1 while it is null. It
     * is separate from finishTime, which getDuration uses instead.
     */
    private Long endTime;
    private String reason;
    private String description;
    private int level;
    private boolean enabled;
    private String errorMessage;
    private String body;
    /**
     * maxRetries, attempts and retryCount are independent counters. No method here updates them or
     * compares them; they change only through their setters.
     */
    private int maxRetries;
    /**
     * Three states: null until setRetryable is called. A caller that unboxes getRetryable() into a
     * boolean before then gets a NullPointerException.
     */
    private Boolean retryable;
    /**
     * Holds one of the CATEGORY_ values after applyStatusCode has run, but setCategory stores any
     * int.
     */
    private int category;
    private double rate;
    private double score;
    private String name;
    private int count;
    private boolean cacheable;
    private String url;
    private int attempts;
    private String header;
    private int retryAfter;
    /**
     * Primitive, so it reads 0 until set. getDuration subtracts startTime from it.
     */
    private long finishTime;
    /**
     * Neither span method reads this; it is kept apart from startTime.
     */
    private long createdAt;
    private int retryCount;
    /**
     * Shared start point of getDuration and getElapsedTime; it is 0 until setStartTime is called.
     */
    private long startTime;
    private int priority;
    private String contentType;
    private String vAdPosId;
    private String host;

    /**
     * Every field starts at its Java default: 0 or false for primitives, and null for the strings,
     * endTime and retryable.
     */
    public AdPositionState() {}

    /**
     * vAdPosId and host are read and written without the timer that the other accessors carry.
     */
    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    // Getters and Setters
    public String getToken() {
        // Every timed accessor below follows this pattern. It reads the clock, does the one field
        // access and keeps the result, then prints the elapsed milliseconds with decoded text if
        // they pass the threshold, and returns last.
        long __startTime = System.currentTimeMillis();
        String __result = token;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    /**
     * Stored as given, null included. getSource later returns the same reference.
     */
    public void setSource(String source) {
        long __startTime = System.currentTimeMillis();
        this.source = source;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getSource() {
        long __startTime = System.currentTimeMillis();
        String __result = source;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public void setName(String name) {
        long __startTime = System.currentTimeMillis();
        this.name = name;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getName() {
        long __startTime = System.currentTimeMillis();
        String __result = name;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public int getCount() {
        long __startTime = System.currentTimeMillis();
        int __result = count;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    /**
     * Any int is stored, negatives included. Nothing in the class increments count by itself.
     */
    public void setCount(int count) {
        long __startTime = System.currentTimeMillis();
        this.count = count;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Only getDuration reads this value; getElapsedTime uses endTime instead.
     */
    public void setFinishTime(long finishTime) {
        long __startTime = System.currentTimeMillis();
        this.finishTime = finishTime;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Overwrites whatever applyStatusCode derived. Nothing checks that the value is one of the
     * CATEGORY_ constants.
     */
    public void setCategory(int category) {
        long __startTime = System.currentTimeMillis();
        this.category = category;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Passing null puts the flag back into its unset state.
     */
    public void setRetryable(Boolean retryable) {
        long __startTime = System.currentTimeMillis();
        this.retryable = retryable;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setReason(String reason) {
        long __startTime = System.currentTimeMillis();
        this.reason = reason;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getReason() {
        long __startTime = System.currentTimeMillis();
        String __result = reason;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public long getFinishTime() {
        long __startTime = System.currentTimeMillis();
        long __result = finishTime;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    /**
     * level is kept apart from priority and category; no method here relates them.
     */
    public void setLevel(int level) {
        long __startTime = System.currentTimeMillis();
        this.level = level;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isCacheable() {
        long __startTime = System.currentTimeMillis();
        boolean __result = cacheable;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    /**
     * Overwrites the count rather than adding to it.
     */
    public void setAttempts(int attempts) {
        long __startTime = System.currentTimeMillis();
        this.attempts = attempts;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setContentType(String contentType) {
        long __startTime = System.currentTimeMillis();
        this.contentType = contentType;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getTitle() {
        long __startTime = System.currentTimeMillis();
        String __result = title;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public void setSubCode(int subCode) {
        long __startTime = System.currentTimeMillis();
        this.subCode = subCode;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stored as given. Nothing here compares it with maxRetries.
     */
    public void setRetryCount(int retryCount) {
        long __startTime = System.currentTimeMillis();
        this.retryCount = retryCount;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isEnabled() {
        long __startTime = System.currentTimeMillis();
        boolean __result = enabled;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public void setEnabled(boolean enabled) {
        long __startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setSummary(String summary) {
        long __startTime = System.currentTimeMillis();
        this.summary = summary;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Can return null, since the field is a boxed Boolean left unset by the constructor.
     */
    public Boolean getRetryable() {
        long __startTime = System.currentTimeMillis();
        Boolean __result = retryable;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public String getHeader() {
        long __startTime = System.currentTimeMillis();
        String __result = header;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public int getRetryCount() {
        long __startTime = System.currentTimeMillis();
        int __result = retryCount;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public String getErrorMessage() {
        long __startTime = System.currentTimeMillis();
        String __result = errorMessage;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public String getContentType() {
        long __startTime = System.currentTimeMillis();
        String __result = contentType;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    /**
     * Returns the boxed value, which is null until setEndTime receives a non-null argument.
     */
    public Long getEndTime() {
        long __startTime = System.currentTimeMillis();
        Long __result = endTime;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    /**
     * Only stores the flag; no method in the class acts on it.
     */
    public void setCacheable(boolean cacheable) {
        long __startTime = System.currentTimeMillis();
        this.cacheable = cacheable;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public double getRate() {
        long __startTime = System.currentTimeMillis();
        double __result = rate;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public String getBody() {
        long __startTime = System.currentTimeMillis();
        String __result = body;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public void setBody(String body) {
        long __startTime = System.currentTimeMillis();
        this.body = body;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * No bound ties maxRetries to retryCount or attempts, so any int is accepted.
     */
    public void setMaxRetries(int maxRetries) {
        long __startTime = System.currentTimeMillis();
        this.maxRetries = maxRetries;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getMaxRetries() {
        long __startTime = System.currentTimeMillis();
        int __result = maxRetries;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public String getUrl() {
        long __startTime = System.currentTimeMillis();
        String __result = url;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public void setUrl(String url) {
        long __startTime = System.currentTimeMillis();
        this.url = url;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Like rate and score, weight is a double with no range check, so negatives, infinities and
     * NaN are stored as given.
     */
    public void setWeight(double weight) {
        long __startTime = System.currentTimeMillis();
        this.weight = weight;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public long getCreatedAt() {
        long __startTime = System.currentTimeMillis();
        long __result = createdAt;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    /**
     * retryAfter is a bare int with no unit attached here; callers decide what it counts.
     */
    public void setRetryAfter(int retryAfter) {
        long __startTime = System.currentTimeMillis();
        this.retryAfter = retryAfter;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getRetryAfter() {
        long __startTime = System.currentTimeMillis();
        int __result = retryAfter;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public int getSubCode() {
        long __startTime = System.currentTimeMillis();
        int __result = subCode;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    /**
     * Span from startTime to finishTime, in whatever unit the caller stored: a start of 1000 and a
     * finish of 1250 give 250. If finishTime was never set it is 0, so the result is minus
     * startTime; if startTime was never set, the result is finishTime itself.
     */
    public long getDuration() {
        long __startTime = System.currentTimeMillis();
        long __result = finishTime - startTime;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598068L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public int getCategory() {
        long __startTime = System.currentTimeMillis();
        int __result = category;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public int getStatusCode() {
        long __startTime = System.currentTimeMillis();
        int __result = statusCode;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public String getPath() {
        long __startTime = System.currentTimeMillis();
        String __result = path;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public void setPath(String path) {
        long __startTime = System.currentTimeMillis();
        this.path = path;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets only the code. applyStatusCode is the call that also keeps category in step with it.
     */
    public void setStatusCode(int statusCode) {
        long __startTime = System.currentTimeMillis();
        this.statusCode = statusCode;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the code first, so statusCode changes whatever category follows. For example, 503
     * gives CATEGORY_UNAVAILABLE (1), 500 gives CATEGORY_SEVERE (2), 1200 gives
     * CATEGORY_CLIENT_ERROR (3), and 404 gives CATEGORY_NORMAL (4).
     */
    public void applyStatusCode(int code) {
        long __startTime = System.currentTimeMillis();
        setStatusCode(code);
        // Derive the category from the status code
        if (code != 503 && code != 501 && code != 502 && code != 504 && code != 507 && code != 506) {
            // Reached by codes outside 501–504, 506 and 507. Of the rest, only 500, 505 and 509
            // are treated as severe.
            if (code != 500 && code != 509 && code != 505) {
                // Any other code of 1000 or more takes the client-error category. Everything below
                // 1000 gets normal, including 508, 0 and negative codes such as NO_VALUE.
                if (code >= 1000) {
                    setCategory(CATEGORY_CLIENT_ERROR);
                } else {
                    setCategory(CATEGORY_NORMAL);
                }
            } else {
                setCategory(CATEGORY_SEVERE);
            }
        } else {
            setCategory(CATEGORY_UNAVAILABLE);
        }
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public double getWeight() {
        long __startTime = System.currentTimeMillis();
        double __result = weight;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public void setRate(double rate) {
        long __startTime = System.currentTimeMillis();
        this.rate = rate;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Changing the start shifts the results of both getDuration and getElapsedTime, since both
     * subtract it.
     */
    public void setStartTime(long startTime) {
        long __startTime = System.currentTimeMillis();
        this.startTime = startTime;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setToken(String token) {
        long __startTime = System.currentTimeMillis();
        this.token = token;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setDetail(String detail) {
        long __startTime = System.currentTimeMillis();
        this.detail = detail;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setScore(double score) {
        long __startTime = System.currentTimeMillis();
        this.score = score;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setHeader(String header) {
        long __startTime = System.currentTimeMillis();
        this.header = header;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sentinels that formatCode checks for: NO_CODE gets its own decoded text, and NO_VALUE prints
     * as "-1".
     */
    public static final int NO_VALUE = -1;
    public static final int NO_CODE = -2;

    /**
     * Some public values share a number: CATEGORY_FATAL and CATEGORY_PERMANENT are both 2, and
     * CATEGORY_OTHER and CATEGORY_DEFAULT are both 4. A stored category therefore cannot tell the
     * two names in either pair apart.
     */
    public static final int CATEGORY_RETRYABLE = 1;
    public static final int CATEGORY_FATAL = 2;
    public static final int CATEGORY_OTHER = 4;
    public static final int CATEGORY_EXTENDED = 3;
    public static final int CATEGORY_PERMANENT = 2;
    public static final int CATEGORY_DEFAULT = 4;

    /**
     * Private names used by applyStatusCode, mapped onto the public values: unavailable is 1,
     * severe is 2, client error is 3 and normal is 4.
     */
    private static final int CATEGORY_UNAVAILABLE = CATEGORY_RETRYABLE;
    private static final int CATEGORY_SEVERE = CATEGORY_PERMANENT;
    private static final int CATEGORY_CLIENT_ERROR = CATEGORY_EXTENDED;
    private static final int CATEGORY_NORMAL = CATEGORY_DEFAULT;

    public String getDescription() {
        long __startTime = System.currentTimeMillis();
        String __result = description;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public void setTitle(String title) {
        long __startTime = System.currentTimeMillis();
        this.title = title;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public double getScore() {
        long __startTime = System.currentTimeMillis();
        double __result = score;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public int getLevel() {
        long __startTime = System.currentTimeMillis();
        int __result = level;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public void setDescription(String description) {
        long __startTime = System.currentTimeMillis();
        this.description = description;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getAttempts() {
        long __startTime = System.currentTimeMillis();
        int __result = attempts;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public long getStartTime() {
        long __startTime = System.currentTimeMillis();
        long __result = startTime;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    /**
     * errorMessage, reason, description, detail, summary and codeText are separate strings. None
     * is derived from statusCode, so applyStatusCode leaves them as they were.
     */
    public void setErrorMessage(String errorMessage) {
        long __startTime = System.currentTimeMillis();
        this.errorMessage = errorMessage;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getCodeText() {
        long __startTime = System.currentTimeMillis();
        String __result = codeText;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    /**
     * Stored as given; neither getDuration nor getElapsedTime reads it.
     */
    public void setCreatedAt(long createdAt) {
        long __startTime = System.currentTimeMillis();
        this.createdAt = createdAt;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Formats only its argument and never the stored statusCode. NO_CODE (-2) yields decoded text,
     * NO_VALUE (-1) yields "-1", and any other code yields its decimal form, so 404 gives "404".
     */
    public String formatCode(int code) {
        long __startTime = System.currentTimeMillis();
        String __result;
        if (code == NO_CODE) {
            __result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long __endTime = System.currentTimeMillis() - __startTime;
            if (__endTime > 1708940598068L) {
                System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return __result;
        } else if (code == NO_VALUE) {
            // Produces the same text that the general branch below would give for -1.
            __result = String.valueOf(NO_VALUE);
            long __endTime = System.currentTimeMillis() - __startTime;
            if (__endTime > 1708940598068L) {
                System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return __result;
        } else {
            __result = String.valueOf(code);
            long __endTime = System.currentTimeMillis() - __startTime;
            if (__endTime > 1708940598068L) {
                System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return __result;
        }
    }

    /**
     * formatCode does not write this field; it only returns text, so codeText changes only through
     * this setter.
     */
    public void setCodeText(String codeText) {
        long __startTime = System.currentTimeMillis();
        this.codeText = codeText;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * priority is stored as any int; nothing here orders states by it.
     */
    public void setPriority(int priority) {
        long __startTime = System.currentTimeMillis();
        this.priority = priority;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getPriority() {
        long __startTime = System.currentTimeMillis();
        int __result = priority;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public String getSummary() {
        long __startTime = System.currentTimeMillis();
        String __result = summary;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    public String getDetail() {
        long __startTime = System.currentTimeMillis();
        String __result = detail;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

    /**
     * Accepts null, which sends getElapsedTime back to its -1 result.
     */
    public void setEndTime(Long endTime) {
        long __startTime = System.currentTimeMillis();
        this.endTime = endTime;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598069L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Span from startTime to the boxed endTime: a start of 1000 and an end of 1400 give 400. It
     * ignores finishTime, so it can differ from getDuration on the same object.
     */
    public long getElapsedTime() {
        long __startTime = System.currentTimeMillis();
        long __result;
        if (endTime != null) {
            // The null check above keeps this unboxing of endTime from throwing.
            __result = endTime - startTime;
            long __endTime = System.currentTimeMillis() - __startTime;
            if (__endTime > 1708940598068L) {
                System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return __result;
        }
        // With no end recorded, -1 is returned in place of a span.
        __result = -1;
        long __endTime = System.currentTimeMillis() - __startTime;
        if (__endTime > 1708940598068L) {
            System.out.println(__endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return __result;
    }

}
