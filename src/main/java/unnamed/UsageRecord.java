package unnamed;

/**
 * The usage counts that {@link UsageStats} keeps.
 */
public class UsageRecord {
    /**
     * Plain holder; every field is zero until UsageStats sets it.
     */
    public int dailyCount;
    public int totalCount;
    public long lastTime;
}
