package unnamed;

import android.content.Context;

/**
 * Base of the SDK's signed JSON API clients (account, device and ad requests): holds the app
 * context and names the service whose key goes into each signed request URL.
 */
public abstract class BaseApiRequest {

    protected final Context context;

    public BaseApiRequest(Context context) {
        this.context = context;
    }

    /** The service this client talks to. */
    public abstract String getBaseUrl();

    /** The service's name as signed into the request URLs. */
    public String getServiceName() {
        // Defaults to the base URL; subclasses override this when the signed name differs from it.
        return getBaseUrl();
    }
}
