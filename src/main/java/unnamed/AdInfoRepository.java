package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Version facts about the ad network modules, by platform name. The local info is what the app
 * bundles: each module as it registers with {@code AdSourceManager.addConfig} (its {@link TypeBinding}
 * id is the module's version code, its key the version name). The remote info is what this SDK asks
 * of every module: its own version code.
 */
public final class AdInfoRepository {

    /**
     * Keyed by module label, so a later registration with the same label replaces the earlier one.
     * ConcurrentHashMap takes no null key, so a module with a null label throws on put.
     */
    private static final Map<String, AdInfo2> LOCAL = new ConcurrentHashMap<>();

    private AdInfoRepository() {
    }

    static void putLocalInfo(TypeBinding module) {
        LOCAL.put(module.label, new AdInfo2(module.id, module.key, module.label));
    }

    /** The module the app bundles for the platform, or null when none registered. */
    public static AdInfo2 getLocalInfo(String platformType) {
        // The null check is needed because ConcurrentHashMap.get throws on a null key.
        return platformType == null ? null : LOCAL.get(platformType);
    }

    /** The lowest module version this SDK works with. */
    public static AdInfo2 getRemoteInfo(String platformType) {
        ApplicationContextKey sdk = ModuleRegistry.getRegistered(ApplicationContextKey.class);
        // With no registered SDK the result has version 0 and an empty name. A new object is built
        // on every call.
        int version = sdk == null ? 0 : sdk.getSDKVersionCode();
        return new AdInfo2(version, sdk == null ? "" : sdk.getSdkVersionName(), platformType);
    }

    public static AdInfo2 findById(String platformType) {
        // Same lookup as getLocalInfo.
        return getLocalInfo(platformType);
    }

    public static class AdInfo2 {
        private final int version;
        private final String message;
        private final String status;

        AdInfo2(int version, String message, String status) {
            this.version = version;
            this.message = message;
            this.status = status;
        }

        public int getVersion() {
            return version;
        }

        public String getMessage() {
            return message;
        }

        /** The module's name and version, as the load log shows it. */
        public String getStatus() {
            // Status, a space, then message: status "x" with message "1.2" gives "x 1.2". A null
            // message shows as "null".
            return status + " " + message;
        }
    }
}
