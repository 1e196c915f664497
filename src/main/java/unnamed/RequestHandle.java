package unnamed;

import com.android.volley.Request;

/**
 * A request a {@link BaseApiRequest} client has sent.
 */
public final class RequestHandle {

    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        // The request is kept as given, with no copy or check.
        this.request = request;
    }

    public static RequestHandle create(Request<?> request) {
        return new RequestHandle(request);
    }
}
