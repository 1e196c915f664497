/*
 * Sends HTTP requests through Volley whose body is a serialized protobuf message and whose reply
 * is decoded into a caller-chosen protobuf type. A caller starts with newBuilder, sets the request
 * message and optionally raw mode on the ProtoRequestBuilder, then calls buildRequest, which
 * checks the URL and copies the builder's fields into a ProtoRequest.
 * ProtoRequest.buildRequest(token, json) wraps those fields in a ProtobufRequest whose listeners
 * route back to notifySuccess and notifyError, and those two log the exchange before calling the
 * caller's listeners. ProtobufRequest returns the network body untouched and decodes it only at
 * delivery. The decoding unwraps a NetProtobuf.Response envelope unless raw mode is set.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each instance holds the fields copied from one builder, and every buildRequest call produces a
 * fresh Volley request from them, so the same ProtoRequest can be turned into several network
 * requests.
 */
public class ProtoRequest<T extends Message> extends AbstractApiRequest<ProtoRequest<T>, T> {
    /**
     * Message serialized as the HTTP body; may be null, in which case no body bytes are produced
     * and the logs print an empty string for it.
     */
    private final Message requestMessage;
    /**
     * Prototype instance whose newBuilderForType creates the message that each successful reply is
     * decoded into; the prototype itself is never mutated.
     */
    private final T responseType;
    /**
     * When true, the whole response body is decoded directly as responseType; when false, it is
     * first parsed as a NetProtobuf.Response envelope and only its data field is decoded.
     */
    private boolean rawResponse;

    /**
     * setResponseType is private, so the static withResponseType is the route that records the
     * prototype; the builder is bound to the queue returned by RequestQueues.obtainPrimaryQueue
     * for this context.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T responseType) {
        long startTimeNanos = System.currentTimeMillis();
        ProtoRequestBuilder retval = ProtoRequestBuilder.withResponseType(new ProtoRequestBuilder(context, RequestQueues.obtainPrimaryQueue(context)), responseType);
        long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
        if (durationTimeNanos > 1708940598332L) {
            System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    /**
     * Reads the builder through its static accessors because the builder's fields are private to
     * the nested class; responseCode is reset to 0 for the new request.
     */
    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        this.requestMessage = ProtoRequestBuilder.getRequestMessage(builder);
        this.responseType = (T) ProtoRequestBuilder.getResponseType(builder);
        this.rawResponse = ProtoRequestBuilder.isRawBytes(builder);
        this.responseCode = 0;
    }

    /**
     * Called through the error listener created in buildRequest, with the token that request used.
     * Logging runs only when LogUtil is enabled and tolerates a null request message or null error
     * by printing empty strings. The caller's error listener is invoked afterwards whether or not
     * logging ran, and nothing is delivered when that listener is null.
     */
    private void notifyError(String token, VolleyError error) {
        long startTimeNanos = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Message message = this.requestMessage;
            sb.append(message != null ? JsonFormat.printToString(message) : "");
            LogUtil.verbose(tag, sb.toString());
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error != null ? error.getMessage() : "").toString());
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Read into a local once so the null check and the call see the same listener.
        Callbacks.ErrorListener listener = this.errorListener;
        if (listener != null) {
            listener.onErrorResponse(error);
        }
        long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
        if (durationTimeNanos > 1708940598332L) {
            System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counterpart of notifyError for successful replies: logs method, URL, request JSON and token,
     * then the decoded response, and finally hands the response to the caller's success listener
     * if one is set.
     */
    private void notifySuccess(String token, Message response) {
        long startTimeNanos = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Message message = this.requestMessage;
            sb.append(message != null ? JsonFormat.printToString(message) : "");
            LogUtil.verbose(tag, sb.toString());
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            // The response is printed as JSON only when it is non-null and its class simple name
            // matches neither of the two decoded names; otherwise a fixed line is logged in place
            // of the body.
            if (response != null && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
            } else {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The listener is typed for T while the response arrives as Message, so the call below
        // goes through a raw cast; the object really is of the responseType's type because
        // deliverParsed built it from that prototype.
        Callbacks.SuccessListener<T> listener = this.successListener;
        if (listener != null) {
            ((Callbacks.SuccessListener) listener).onResponse(response);
        }
        long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
        if (durationTimeNanos > 1708940598332L) {
            System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Request<?> buildRequest(String token, JSONObject jsonBody) {
        long startTimeNanos = System.currentTimeMillis();
        Callbacks.SuccessListener<Message> successListener = new Callbacks.SuccessListener<Message>() {
            @Override
            public void onResponse(Message response) {
                ProtoRequest.this.notifySuccess(token, response);
            }
        };
        Callbacks.ErrorListener errorListener = new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ProtoRequest.this.notifyError(token, volleyError);
            }
        };
        Request<?> retval = new ProtobufRequest<>(this.method, this.url, token, this.requestMessage, this.responseType, this.rawResponse, successListener, errorListener);
        if (this.retryPolicy != null) {
            retval.setRetryPolicy(this.retryPolicy);
        } else {
            retval.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // When a JSON body is present it is logged instead of the protobuf request message;
            // only one of the two appears in the log.
            if (this.json != null) {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.json.toString());
            } else {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Message message = this.requestMessage;
                sb.append(message != null ? JsonFormat.printToString(message) : "");
                LogUtil.verbose(tag, sb.toString());
            }
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
        if (durationTimeNanos > 1708940598332L) {
            System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    /**
     * Volley request typed on raw bytes: parseNetworkResponse on the network thread only hands the
     * body through, and the protobuf decoding happens in deliverResponse on Volley's delivery
     * thread, so decode failures surface there rather than in Volley's parse step.
     */
    public static class ProtobufRequest<T extends Message> extends Request<byte[]> {
        public static final int DEFAULT_MODE = 0;
        private final String authToken;
        private final MessageLite requestMessage;
        /**
         * Receives the decoded message from deliverParsed; errors go to the listener given to the
         * Request superclass instead.
         */
        private final Callbacks.SuccessListener<T> listener;
        private final T responsePrototype;
        private final boolean rawBytes;
        /**
         * Monitor taken in deliverParsed while reading the listener; the callback itself is
         * invoked after the monitor is released.
         */
        private final Object lock;

        /**
         * The error listener is passed to the Volley superclass, so both Volley's own failures and
         * the errors raised by parseResponse through deliverError reach it.
         */
        public ProtobufRequest(int method, String url, String authToken, MessageLite requestMessage, T responsePrototype, boolean returnRawBytes, Callbacks.SuccessListener<T> successListener, @Nullable Callbacks.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.lock = new Object();
            this.authToken = authToken;
            this.requestMessage = requestMessage;
            this.listener = successListener;
            this.responsePrototype = responsePrototype;
            this.rawBytes = returnRawBytes;
        }

        @Override // com.android.volley.Request
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTimeNanos = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.authToken);
                long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
                if (durationTimeNanos > 1708940598332L) {
                    System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> headerList = super.getHeaders();
            long durationTimeNanos2 = System.currentTimeMillis() - startTimeNanos;
            if (durationTimeNanos2 > 1708940598332L) {
                System.out.println(durationTimeNanos2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headerList;
        }

        @Override // com.android.volley.Request
        public String getBodyContentType() {
            long startTimeNanos = System.currentTimeMillis();
            String retval = StringDecoder.decode(new byte[]{}, new byte[]{});
            long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
            if (durationTimeNanos > 1708940598332L) {
                System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        }

        @Override // com.android.volley.Request
        public void deliverResponse(byte[] obj) {
            long startTimeNanos = System.currentTimeMillis();
            parseResponse(obj);
            long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
            if (durationTimeNanos > 1708940598332L) {
                System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Raw mode copies the whole body into a ByteString and decodes it as the response type.
         * Otherwise the envelope is parsed, and code 0 delivers its data field while any other
         * code, for example 1001, becomes a YGServerError carrying that code and the envelope's
         * msg, sent through deliverError. An InvalidProtocolBufferException from either the
         * envelope parse or the merge in deliverParsed is turned into a ParseError instead of
         * propagating.
         */
        public void parseResponse(byte[] responseBody) {
            long startTimeNanos = System.currentTimeMillis();
            try {
                if (this.rawBytes) {
                    deliverParsed(ByteString.copyFrom(responseBody));
                } else {
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(responseBody);
                    if (LogUtil.isEnabled()) {
                        // Integer division sets the logging cut-off. A 7999-byte data field gives
                        // 7 and the whole envelope is printed as JSON, while 8000 bytes gives 8
                        // and only the size figure is logged, which keeps large payloads out of
                        // the log.
                        int size = response.getData().size() / 1000;
                        if (size <= 7) {
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        } else {
                            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    int code = response.getCode();
                    if (code == 0) {
                        deliverParsed(response.getData());
                    } else {
                        YGServerError error = new YGServerError();
                        error.setErrorCode(code);
                        error.setMessage(response.getMsg());
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (LogUtil.isEnabled()) {
                    e.printStackTrace();
                }
                // The stack trace is copied from the protobuf exception so the logged ParseError
                // points at the parse site rather than at this line.
                ParseError error2 = new ParseError(e);
                error2.setStackTrace(e.getStackTrace());
                deliverError(error2);
            }
            long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
            if (durationTimeNanos > 1708940598332L) {
                System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A new builder from the prototype merges the bytes and builds a fresh message, leaving
         * responsePrototype untouched. With a null listener nothing is decoded and nothing is
         * reported. A malformed payload throws out of mergeFrom into parseResponse's catch, which
         * reports it as a ParseError.
         */
        private void deliverParsed(ByteString byteString) throws InvalidProtocolBufferException {
            long startTimeNanos = System.currentTimeMillis();
            if (this.listener != null) {
                Callbacks.SuccessListener<T> successListener;
                synchronized (this.lock) {
                    successListener = this.listener;
                }
                // the callback runs outside the lock
                successListener.onResponse((T) this.responsePrototype.newBuilderForType().mergeFrom(byteString).build());
            }
            long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
            if (durationTimeNanos > 1708940598332L) {
                System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // com.android.volley.Request
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long startTimeNanos = System.currentTimeMillis();
            try {
                byte[] body = response.data;
                Response<byte[]> i = Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
                long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
                if (durationTimeNanos > 1708940598332L) {
                    System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            } catch (Exception e) {
                Response<byte[]> i2 = Response.error(new ParseError(e));
                long durationTimeNanos2 = System.currentTimeMillis() - startTimeNanos;
                if (durationTimeNanos2 > 1708940598332L) {
                    System.out.println(durationTimeNanos2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i2;
            }
        }

        @Override // com.android.volley.Request
        public byte[] getBody() {
            long startTimeNanos = System.currentTimeMillis();
            MessageLite messageLite = this.requestMessage;
            if (messageLite != null) {
                byte[] byteArray = messageLite.toByteArray();
                long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
                if (durationTimeNanos > 1708940598332L) {
                    System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return byteArray;
            }
            long durationTimeNanos2 = System.currentTimeMillis() - startTimeNanos;
            if (durationTimeNanos2 > 1708940598332L) {
                System.out.println(durationTimeNanos2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Collects the protobuf-specific settings on top of the base builder's URL, JSON and retry
     * fields; instances come only from newBuilder because the constructor is private.
     */
    public static class ProtoRequestBuilder<T extends Message> extends AbstractApiRequest.BaseBuilder {
        private T responseType;
        private Message requestMessage;
        /**
         * Defaults to envelope decoding; setRawBytes is the only writer and there is no way to
         * turn it back off.
         */
        private boolean rawBytes = false;

        /**
         * Static accessors like this one let ProtoRequest's constructor read the builder's private
         * fields when copying them.
         */
        public static Message getRequestMessage(ProtoRequestBuilder builder) {
            long startTimeNanos = System.currentTimeMillis();
            Message message = builder.requestMessage;
            long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
            if (durationTimeNanos > 1708940598331L) {
                System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        /**
         * Public entry to the private setResponseType, taking an untyped Message; newBuilder uses
         * it to fix the prototype before the builder is returned to the caller.
         */
        public static ProtoRequestBuilder withResponseType(ProtoRequestBuilder builder, Message message) {
            long startTimeNanos = System.currentTimeMillis();
            ProtoRequestBuilder result = builder.setResponseType(message);
            long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
            if (durationTimeNanos > 1708940598331L) {
                System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static Message getResponseType(ProtoRequestBuilder builder) {
            long startTimeNanos = System.currentTimeMillis();
            Message responseType = builder.responseType;
            long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
            if (durationTimeNanos > 1708940598331L) {
                System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return responseType;
        }

        public static boolean isRawBytes(ProtoRequestBuilder builder) {
            long startTimeNanos = System.currentTimeMillis();
            boolean z = builder.rawBytes;
            long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
            if (durationTimeNanos > 1708940598331L) {
                System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }

        /**
         * Stores the reference to the message, replacing any earlier one; a null message is
         * accepted and leads to a request with no body.
         */
        public <M extends Message> ProtoRequestBuilder<T> setRequestMessage(M requestMessage) {
            long startTimeNanos = System.currentTimeMillis();
            this.requestMessage = requestMessage;
            long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
            if (durationTimeNanos > 1708940598331L) {
                System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        private ProtoRequestBuilder<T> setResponseType(T responseType) {
            long startTimeNanos = System.currentTimeMillis();
            this.responseType = responseType;
            long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
            if (durationTimeNanos > 1708940598331L) {
                System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * One-way switch to raw mode, after which the reply body is decoded directly as the
         * response type without the envelope and its code check.
         */
        public ProtoRequestBuilder<T> setRawBytes() {
            long startTimeNanos = System.currentTimeMillis();
            this.rawBytes = true;
            long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
            if (durationTimeNanos > 1708940598331L) {
                System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @Override
        public AbstractApiRequest build() {
            long startTimeNanos = System.currentTimeMillis();
            ProtoRequest<T> buildRequest = buildRequest();
            long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
            if (durationTimeNanos > 1708940598331L) {
                System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return buildRequest;
        }

        /**
         * A missing JSON object is replaced by an empty JSONObject before the request is built.
         * Only a null URL is rejected with IllegalArgumentException; an empty URL string passes
         * this check.
         */
        public ProtoRequest<T> buildRequest() {
            long startTimeNanos = System.currentTimeMillis();
            if (this.json == null) {
                this.json = new JSONObject();
            }
            if (this.url == null) {
                IllegalArgumentException iae = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long durationTimeNanos = System.currentTimeMillis() - startTimeNanos;
                if (durationTimeNanos > 1708940598331L) {
                    System.out.println(durationTimeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw iae;
            }
            ProtoRequest<T> retval = new ProtoRequest<>(this);
            long durationTimeNanos2 = System.currentTimeMillis() - startTimeNanos;
            if (durationTimeNanos2 > 1708940598331L) {
                System.out.println(durationTimeNanos2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retval;
        }

        /**
         * Private so that every builder goes through newBuilder, which supplies the queue and the
         * response prototype.
         */
        private ProtoRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }
    }
}
