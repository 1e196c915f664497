/*
 * Sends JSON payloads through the app's request builder and hands event logging and flushing to a
 * BatchEventReporter built around this object. logEvent and flush go straight to that reporter.
 * send builds a request with buildRequest, tags it with the subclass's getEndpoint() value,
 * attaches the payload and both listeners, and fires it with sendPlain. The cache listener that
 * buildRequest installs feeds any cached JSON reply back into the same reporter's send, so the
 * request path and the delegating methods share one BatchEventReporter. Subclasses only have to
 * supply getEndpoint.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class AbstractReporter extends VolleyBaseHelper implements JsonSink,
        EventLogger {

    /**
     * Created once per instance during field initialization, before the constructor body runs, and
     * given this object; every delegating method and the cache listener use this same reporter.
     */
    private final BatchEventReporter reporter = new BatchEventReporter(this);

    public AbstractReporter(Context context) {
        super(context);
    }

    /**
     * Static accessor that the anonymous cache listener in buildRequest uses to reach the
     * enclosing instance's private reporter; a null instance throws NullPointerException on the
     * field read.
     */
    public static BatchEventReporter getReporter(AbstractReporter instance) {
        long currentTimeMillis = System.currentTimeMillis();
        BatchEventReporter reporter = instance.reporter;
        // elapsed-time check with a threshold that is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940597802L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        // Hands the flush to the shared reporter; this class keeps no events of its own.
        reporter.flush();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940597802L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final, so subclasses cannot route events around the shared reporter; the event name and data
     * are passed on unchanged.
     */
    @Override
    public final void logEvent(String event, JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        reporter.logEvent(event, data);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940597802L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void send(JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        // The cache listener comes from buildRequest, and the tag, body, a timeout of 1 and both
        // listeners are all set before build(); the request is dispatched only by the final
        // sendPlain call.
        buildRequest().setTag(getEndpoint()).setRequestBody(data).setTimeout(1).setResponseListener(new Callbacks.SuccessListener() {
            @Override
            public void onResponse(Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                // The cast assumes the success payload is a JSONObject; any other type throws
                // ClassCastException inside the listener.
                handleResponse((JSONObject) o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708940597802L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                // A successful reply is only logged; its contents are not read or stored.
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708940597802L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }).setErrorListener(new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long currentTimeMillis = System.currentTimeMillis();
                // Failures are logged with the error message appended and are not retried here; a
                // null message is concatenated as the text null.
                LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + error.getMessage());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708940597802L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }).build().sendPlain();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940597802L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each subclass supplies this value, and send uses it as the request tag.
     */
    public abstract String getEndpoint();

    @Override
    public final String getTag() {
        long currentTimeMillis = System.currentTimeMillis();
        // Decoded afresh on every call; the method is final, so every subclass reports this same
        // tag.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940597802L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public final CachedJsonRequest.RequestBuilder2 buildRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds on appContext from the base class; the cache listener routes any cached reply for
        // the request to the reporter's send.
        CachedJsonRequest.RequestBuilder2 builder = new CachedJsonRequest.RequestBuilder2(appContext).setCacheListener(new Callbacks.SuccessListener() {
            @Override
            public void onResponse(Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708940597802L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            public void handleResponse(JSONObject data) {
                long currentTimeMillis = System.currentTimeMillis();
                // Goes through the static getReporter because this code runs in an anonymous
                // class; the cached data is handed on unchanged.
                getReporter(AbstractReporter.this).send(data);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708940597802L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708940597802L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }
}
