package unnamed;

/**
 * The app config the account API gives for a device (JSON, kept per user in MMKV): its channel.
 */
public class ChannelConfig {
    /**
     * May be null. Nothing here gives it a default.
     */
    public String channel;
}
