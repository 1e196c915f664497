package unnamed;

/**
 * One entry of the record list the server sends (RecordSyncHelper): for devices whose OAID ends
 * in {@code key}, the day the count starts and how many records a day are allowed.
 */
public class RecordItem {
    public String key;
    public int start;
    /**
     * Daily allowance that applies from day start on.
     */
    public int count;
}
