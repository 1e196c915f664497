package unnamed;

import com.android.volley.Response;

/**
 * The SDK's names for Volley's response listeners.
 */
public final class Callbacks {

    private Callbacks() {
    }

    /**
     * These are empty subtypes, so any lambda that fits Volley's listener fits these as well.
     */
    public interface SuccessListener<T> extends Response.Listener<T> {
    }

    public interface ErrorListener extends Response.ErrorListener {
    }
}
