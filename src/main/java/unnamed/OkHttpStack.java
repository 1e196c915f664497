/*
 * Lets Volley send its requests over OkHttp. performRequest copies a Volley Request's timeout,
 * headers, method and body into an okhttp3.Request, runs it synchronously, and rebuilds the answer
 * as the Apache HttpResponse that Volley's HttpStack contract expects. The static helpers handle
 * the mapping from method to body, the streamed response entity and the protocol version.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/**
 * The {@link HttpStack} implementation which uses OkHttp as its transport.
 */
public class OkHttpStack implements HttpStack {
    /**
     * Base client that is never modified; each request derives its own copy, so per-request
     * timeouts do not affect other calls.
     */
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse performRequest(
            Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder shares the base client's connection pool and dispatcher, so a copy per
        // request is cheap; the one Volley timeout, for example 2500 ms, applies separately to
        // connecting, reading and writing.
        OkHttpClient client = this.client.newBuilder()
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();


        okhttp3.Request.Builder okHttpRequestBuilder =
                new okhttp3.Request.Builder();
        Map<String, String> headers = request.getHeaders();
        // Volley's own headers go in first, then additionalHeaders; addHeader appends rather than
        // replaces, so a name present in both maps is sent twice, once with each value.
        for (final String name : headers.keySet()) {
            okHttpRequestBuilder.addHeader(name, headers.get(name));
        }
        for (final String name : additionalHeaders.keySet()) {
            okHttpRequestBuilder.addHeader(name, additionalHeaders.get(name));
        }

        setConnectionParametersForRequest(okHttpRequestBuilder, request);

        okhttp3.Request okHttpRequest =
                okHttpRequestBuilder.url(request.getUrl()).build();
        Call okHttpCall = client.newCall(okHttpRequest);
        // execute blocks the calling thread until the response headers arrive and throws
        // IOException on a connection failure or timeout; nothing here retries.
        Response okHttpResponse = okHttpCall.execute();

        StatusLine responseStatus = new BasicStatusLine(
                toProtocolVersion(okHttpResponse.protocol()),
                okHttpResponse.code(),
                okHttpResponse.message());
        BasicHttpResponse response = new BasicHttpResponse(responseStatus);
        // The entity wraps the live body stream, so the caller reads the body lazily and must
        // consume or close it to free the connection.
        response.setEntity(toEntity(okHttpResponse));

        Headers responseHeaders = okHttpResponse.headers();
        // Headers are copied one by one in order, so repeated names such as several Set-Cookie
        // lines stay separate entries.
        for (int i = 0, len = responseHeaders.size(); i < len; i++) {
            final String name = responseHeaders.name(i),
                    value = responseHeaders.value(i);
            if (name != null) {
                response.addHeader(new BasicHeader(name, value));
            }
        }

        return response;
    }

    private static HttpEntity toEntity(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();

        entity.setContent(body.byteStream());
        // OkHttp reports -1 when the length is unknown, and that -1 is passed through unchanged.
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // Only the top-level type is kept: for "text/html; charset=utf-8", type() yields "text",
        // dropping the subtype and charset.
        if (body.contentType() != null) {
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    @SuppressWarnings("deprecation")
    private static void setConnectionParametersForRequest(
            okhttp3.Request.Builder builder, Request<?> request)
            throws IOException, AuthFailureError {
        switch (request.getMethod()) {
            // Legacy method: a non-null post body makes this a POST with the post content type;
            // without a body nothing is set, and the OkHttp builder keeps its default GET.
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(
                            MediaType.parse(request.getPostBodyContentType()),
                            postBody));
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete();
                break;
            case Request.Method.POST:
                // POST, PUT and PATCH share buildRequestBody, which passes null through when
                // Volley supplies no body.
                builder.post(buildRequestBody(request));
                break;
            case Request.Method.PUT:
                builder.put(buildRequestBody(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                // OPTIONS and TRACE go through the generic method call with no body.
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case Request.Method.TRACE:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case Request.Method.PATCH:
                builder.patch(buildRequestBody(request));
                break;
            // Any method code without a case throws, so a new Volley method needs its own branch
            // here.
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static RequestBody buildRequestBody(Request<?> parseResponse)
            throws AuthFailureError {
        byte[] body = parseResponse.getBody();
        if (body == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse(parseResponse.getBodyContentType()), body);
    }

    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        // Maps OkHttp's protocol to the major and minor numbers Volley sees: HTTP_1_0 to 1.0,
        // HTTP_1_1 to 1.1, SPDY_3 to 3.1 and HTTP_2 to 2.0; any other protocol throws
        // IllegalAccessError, which ends the request.
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            default:
                throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
