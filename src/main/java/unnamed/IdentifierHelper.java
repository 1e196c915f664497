package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Static wrappers over IdentifierService. Each one gets a service instance for the Context and
 * returns null, or false for the boolean calls, when no instance is available; otherwise it
 * forwards the call. getPrimaryId and getPrimaryName use getPrimaryInstance. Every other method
 * uses getInstance, so the two groups may read from different service instances.
 */
public class IdentifierHelper {

    public static String getPrimaryId(Context context) {
        IdentifierService service = IdentifierService.getPrimaryInstance(context);
        if (service == null)
            return null;
        return service.getPrimaryId();
    }

    public static String getSecondaryId(Context context) {
        IdentifierService service = IdentifierService.getInstance(context);
        if (service == null)
            return null;
        return service.getSecondaryId();
    }

    public static String getPrimaryName(Context context) {
        IdentifierService service = IdentifierService.getPrimaryInstance(context);
        if (service == null)
            return null;
        return service.getPrimaryName();
    }

    public static boolean hasAnyOf(Context context, List<String> list) {
        IdentifierService service = IdentifierService.getInstance(context);
        if (service == null)
            return false;
        return service.hasAnyOf(list);
    }

    public static String getSessionToken(Context context) {
        IdentifierService service = IdentifierService.getInstance(context);
        if (service == null)
            return null;
        return service.getSessionToken();
    }

    public static String getDeviceToken(Context context) {
        IdentifierService service = IdentifierService.getInstance(context);
        if (service == null)
            return null;
        return service.getDeviceToken();
    }

    /**
     * Checks for an instance first, but the final answer comes from the static
     * IdentifierService.isSupported, not from the instance that was fetched.
     */
    public static boolean isSupported(Context context) {
        IdentifierService service = IdentifierService.getInstance(context);
        if (service == null)
            return false;
        return IdentifierService.isSupported();
    }

    public static String getRegionCode(Context context) {
        IdentifierService service = IdentifierService.getInstance(context);
        if (service == null)
            return null;
        return service.getRegionCode();
    }

    public static String getAccountName(Context context) {
        IdentifierService service = IdentifierService.getInstance(context);
        if (service == null)
            return null;
        return service.getAccountName();
    }

    public static String getInstallId(Context context) {
        IdentifierService service = IdentifierService.getInstance(context);
        if (service == null)
            return null;
        return service.getInstallId();
    }

    /**
     * Returns a raw List. Callers get null rather than an empty list when no service exists, so
     * they must check for null.
     */
    public static List filterIds(Context context, List<String> list) {
        IdentifierService service = IdentifierService.getInstance(context);
        if (service == null)
            return null;
        return service.filterIds(list);
    }

    public static String getVendorId(Context context) {
        IdentifierService service = IdentifierService.getInstance(context);
        if (service == null)
            return null;
        return service.getVendorId();
    }

    public static String getUserId(Context context) {
        IdentifierService service = IdentifierService.getInstance(context);
        if (service == null)
            return null;
        return service.getUserId();
    }
}
