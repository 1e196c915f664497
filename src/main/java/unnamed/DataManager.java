package unnamed;

/**
 * State the SDK shares with the host ({@code AppBootstrap.getSharedState()}): the user agent its
 * requests send.
 */
public final class DataManager {

    private static final DataManager INSTANCE = new DataManager();

    private DataManager() {
    }

    public static DataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Not cached: each call asks DeviceInfoUtils again and returns its current value.
     */
    public String getUserAgent() {
        return DeviceInfoUtils.getUserAgent();
    }
}
