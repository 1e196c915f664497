/*
 * Stand-in for a vendor's device-identifier service (ids, tokens, region, account of the device),
 * which no registry serves. There is no such service on this machine: no instance is ever given,
 * and the service says that it is not supported.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public abstract class IdentifierService {

    /** The service of this device; none here. */
    public static IdentifierService getInstance(Context context) {
        return null;
    }

    /** The service of the device's primary account; none here. */
    public static IdentifierService getPrimaryInstance(Context context) {
        return null;
    }

    public static boolean isSupported() {
        return false;
    }

    public abstract String getPrimaryId();

    public abstract String getSecondaryId();

    public abstract String getPrimaryName();

    public abstract boolean hasAnyOf(List<String> ids);

    public abstract String getSessionToken();

    public abstract String getDeviceToken();

    public abstract String getRegionCode();

    public abstract String getAccountName();

    public abstract String getInstallId();

    public abstract List filterIds(List<String> ids);

    public abstract String getVendorId();

    public abstract String getUserId();
}
