package unnamed;

/**
 * A notification channel: its id and the name the user sees (NotificationHelper).
 */
public class ChannelInfo {
    public final String channelId;
    public final String channelName;

    /**
     * Both values are stored as given, with no null or empty check.
     */
    public ChannelInfo(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
