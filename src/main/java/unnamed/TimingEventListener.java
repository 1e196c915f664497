/*
 * Reports each stage of an OkHttp call to EntryTimer, keyed by the call's URL. get() returns a
 * factory that creates a new listener for every Call, so the url field belongs to one call.
 * callStart stores the URL and most later hooks pass it to the EntryTimer method paired with that
 * event. OkHttp invokes these hooks in call order, through the DNS, connect, TLS, request and
 * response stages to callEnd or callFailed. Stages a call skips, such as DNS on a reused
 * connection, never reach their EntryTimer method.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {
    /**
     * Null until callStart runs. OkHttp calls callStart first for every call, so the other hooks
     * read the URL stored there.
     */
    private String url;


    /**
     * Each create call builds a fresh instance rather than sharing one listener, which keeps
     * concurrent calls from overwriting each other's url field.
     */
    public static Factory get() {
        long currentTimeMillis = System.currentTimeMillis();
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long currentTimeMillis2 = System.currentTimeMillis();
                TimingEventListener timingEventListener = new TimingEventListener();
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1708940598330L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return timingEventListener;
            }
        };
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Fires once the call finishes successfully, after the response body is closed. OkHttp ends a
     * call with either this or callFailed, so resumeEntry and recycleEntry are alternative endings
     * for the same url.
     */
    @Override
    public void callEnd(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callEnd(call);
        EntryTimer.resumeEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached when the call fails, for example on a network error or cancellation. The exception
     * is not passed on; only the url reaches recycleEntry.
     */
    @Override
    public void callFailed(Call call, IOException iOException) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callFailed(call, iOException);
        EntryTimer.recycleEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callStart(call);
        // The key is the full URL string with the query included, so calls to one path with
        // different query parameters get different keys. Concurrent calls to the same URL share a
        // key.
        this.url = call.request().url().toString();
        EntryTimer.showEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires after a new connection is set up, TLS included. For https, the secureConnect hooks
     * therefore run between connectStart and this one.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        EntryTimer.hideEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only forwards to the base class, so a failed route attempt leaves no EntryTimer step. OkHttp
     * may follow it with another connectStart for the next route.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException iOException) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, iOException);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires only when a new connection is opened. Calls served from the connection pool skip
     * connectStart, connectEnd and the secureConnect hooks.
     */
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        EntryTimer.stopEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * connectionAcquired and connectionReleased make no EntryTimer call. Unlike the connect hooks,
     * these fire for pooled connections too.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires when the call gives up its connection, which may happen before callEnd.
     */
    @Override
    public void connectionReleased(Call call, Connection connection) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The resolved addresses in list are not recorded; only the url goes to flushEntry.
     */
    @Override
    public void dnsEnd(Call call, String str, List<InetAddress> list) {
        long currentTimeMillis = System.currentTimeMillis();
        super.dnsEnd(call, str, list);
        EntryTimer.flushEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * DNS hooks fire only when a new connection needs name resolution, so reused connections never
     * reach attachEntry or flushEntry.
     */
    @Override
    public void dnsStart(Call call, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        super.dnsStart(call, str);
        EntryTimer.attachEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * j is the number of request body bytes sent, and it is dropped here.
     */
    @Override
    public void requestBodyEnd(Call call, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestBodyEnd(call, j);
        EntryTimer.wakeEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Request body hooks fire only when the request has a body, so a plain GET never reaches
     * refreshEntry or wakeEntry.
     */
    @Override
    public void requestBodyStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestBodyStart(call);
        EntryTimer.refreshEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Interceptors can rewrite the request, so the one passed in may differ from the original. The
     * key stays the url stored at callStart.
     */
    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        EntryTimer.releaseEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The header hooks bracket the writing of the request headers, which comes before any request
     * body.
     */
    @Override
    public void requestHeadersStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestHeadersStart(call);
        EntryTimer.destroyEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires only once the body is fully consumed or closed, so an unread body delays or prevents
     * pauseEntry. j is the byte count and is not passed on.
     */
    @Override
    public void responseBodyEnd(Call call, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseBodyEnd(call, j);
        EntryTimer.pauseEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Together the response hooks reach detachEntry, clearEntry, startEntry and pauseEntry in that
     * order for a normal call.
     */
    @Override
    public void responseBodyStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseBodyStart(call);
        EntryTimer.startEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The status code is not inspected, so error responses still go through clearEntry.
     */
    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        EntryTimer.clearEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseHeadersStart(call);
        EntryTimer.detachEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The handshake details are not used; only the url reaches suspendEntry.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long currentTimeMillis = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        EntryTimer.suspendEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * TLS hooks fire only for newly opened https connections.
     */
    @Override
    public void secureConnectStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.secureConnectStart(call);
        EntryTimer.reloadEntry(this.url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598330L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
