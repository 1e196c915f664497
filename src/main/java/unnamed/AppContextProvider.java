package unnamed;

/**
 * Holds what the start hands the SDK: the Application (through its holder) and the host app's
 * settings.
 */
public final class AppContextProvider {

    /**
     * Both fields stay null until the start sets them; the setters replace them without any check.
     */
    private static final AppContextProvider INSTANCE = new AppContextProvider();

    private ApplicationHolder contextInfo;
    private HostAppConfig config;

    private AppContextProvider() {
    }

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    public void setContextInfo(ApplicationHolder contextInfo) {
        this.contextInfo = contextInfo;
    }

    public ApplicationHolder getContextInfo() {
        return contextInfo;
    }

    public void setConfig(HostAppConfig config) {
        this.config = config;
    }

    public HostAppConfig getConfig() {
        return config;
    }
}
