package unnamed;

/**
 * Holds what the start hands the SDK: the Application (through its holder).
 */
public final class AppContextProvider {

    private static final AppContextProvider INSTANCE = new AppContextProvider();

    private ApplicationHolder contextInfo;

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
}
