/*
 * Sends signed requests for ad strategy data through Volley-based request builders. Each public
 * fetch resolves an endpoint string and passes it through signWithKeyTwo, which combines it with
 * getSecretKey() and getTag() via DeviceInfoHelper.makeToken. It then builds and executes a
 * request with method code 1, and the outcome reaches the caller only through the given success
 * and error listeners. fetchAdStrategy and fetchFileStrategy send empty protobuf request messages,
 * while postJsonRequest sends an empty JSON object with its own retry policy. The secret key
 * depends on the mode of the registered ApplicationContextKey module, which is looked up again on
 * every signing.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * Overrides the three signing hooks of VolleyBaseHelper (getTag, getSecretKey, signWithKeyTwo), so
 * every request built here is signed by this class's rules.
 */
public class AdStrategyFetcher extends VolleyBaseHelper {

    public AdStrategyFetcher(Context context) {
        super(context);
    }

    /**
     * Picks one of two endpoint strings by the flag; fetchFileStrategy passes true and
     * postJsonRequest passes false, so those two calls take opposite branches.
     */
    private String resolveFileEndpoint(boolean debug) {
        long startTime = System.currentTimeMillis();
        String endpoint;
        if (debug) {
            endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return endpoint;
    }

    /**
     * Only fetchAdStrategy calls this, and it passes true, so the else branch is not reached from
     * this class.
     */
    private String resolveStrategyEndpoint(boolean testConfig) {
        long startTime = System.currentTimeMillis();
        String endpoint;
        if (testConfig) {
            endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return endpoint;
    }

    /**
     * The response's default instance is handed to the builder alongside the listener, so the
     * message type the request expects matches the listener's type parameter.
     */
    public void fetchAdStrategy(
            Callbacks.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> SuccessListener,
            Callbacks.ErrorListener ErrorListener
    ) {
        long startTime = System.currentTimeMillis();
        String endpoint = resolveStrategyEndpoint(true);
        // The request is given signedEndpoint and never the raw endpoint, so signing has to happen
        // before the builder is configured.
        String signedEndpoint = signWithKeyTwo(endpoint);
        // No fields are set on this builder, so the request body is the message with every field
        // at its default; method code 1 is POST in Volley's Request.Method numbering.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder requestBuilder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();

        ((ProtoRequest) ProtoRequest.newBuilder(AppBootstrap.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setRequestMessage(requestBuilder.build())
                .url(signedEndpoint)
                .method(1)
                .successListener(SuccessListener)
                .errorListener(ErrorListener)
                .build())
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the tag that signWithKeyTwo mixes into the token; it is rebuilt on each call rather
     * than cached.
     */
    @Override
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Mode 0 of the registered ApplicationContextKey selects the first key and any other mode
     * selects the second; because the lookup runs on each signing, a mode change applies to the
     * next request.
     */
    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String secretKey;
        if (ModuleRegistry.getRegistered(ApplicationContextKey.class).getMode() == 0) {
            secretKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            secretKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }

    /**
     * All three public fetches route their endpoint through here, so changing the token scheme
     * changes every request at once; makeToken receives key, tag and endpoint in that order.
     */
    @Override
    public String signWithKeyTwo(String endpoint) {
        long startTime = System.currentTimeMillis();
        String signedEndpoint = DeviceInfoHelper.makeToken(getSecretKey(), getTag(), endpoint);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signedEndpoint;
    }

    /**
     * Follows the same steps as fetchAdStrategy, but resolves the file endpoint with flag true and
     * expects the file response type.
     */
    public void fetchFileStrategy(
            Callbacks.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> SuccessListener,
            Callbacks.ErrorListener ErrorListener
    ) {
        long startTime = System.currentTimeMillis();
        String endpoint = resolveFileEndpoint(true);
        String signedEndpoint = signWithKeyTwo(endpoint);
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder requestBuilder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();

        ((ProtoRequest) ProtoRequest.newBuilder(AppBootstrap.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setRequestMessage(requestBuilder.build())
                .url(signedEndpoint)
                .method(1)
                .successListener(SuccessListener)
                .errorListener(ErrorListener)
                .build())
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley's DefaultRetryPolicy(30000, 3, 1.0f) starts with a 30000 ms timeout and adds timeout
     * × 1.0 before each retry, so up to four attempts wait 30 s, 60 s, 120 s and 240 s.
     */
    public void postJsonRequest(
            Callbacks.SuccessListener<JSONObject> SuccessListener,
            Callbacks.ErrorListener ErrorListener
    ) {
        long startTime = System.currentTimeMillis();
        String endpoint = resolveFileEndpoint(false);
        String signedEndpoint = signWithKeyTwo(endpoint);
        // Nothing is put into this object, so the posted JSON body is empty.
        JSONObject requestJson = new JSONObject();

        ((JsonApiRequest) JsonApiRequest.newBuilder(AppBootstrap.getApplication())
                .url(signedEndpoint)
                .json(requestJson)
                .successListener(SuccessListener)
                .errorListener(ErrorListener)
                .method(1)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                .build())
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
