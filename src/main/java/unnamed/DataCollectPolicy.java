package unnamed;

/**
 * Whether analytics may collect data: only once the user agreed to the privacy terms
 * ({@link AppPrefs#isFlagSet()}).
 */
public class DataCollectPolicy {

    private static final DataCollectPolicy INSTANCE = new DataCollectPolicy();

    public static DataCollectPolicy getInstance() {
        return INSTANCE;
    }

    /**
     * The flag is read on every call, so a change of consent applies at once.
     */
    public boolean isDataCollectAllowed() {
        return AppPrefs.getInstance().isFlagSet();
    }
}
