/*
 * Client for the ad position config service: each public request builds a JSON body, and post
 * signs the path with the base class's default key and sends it as a JSON request, handing the
 * response to the caller's Volley listeners.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The config API of {@link PositionConfigManager}: a position's config, the preload list, the
 * product-to-position mappings and the high-ECPM pools. JSON posts on Volley.
 */
public class ConfigApi extends VolleyBaseHelper {
    /**
     * Endpoint paths are decoded once, when the class loads.
     */
    private static final String PATH_POSITION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_PRELOAD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_MAPPINGS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PATH_HIGH_ECPM = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigApi(Context context) {
        super(context);
    }

    @Override
    public String getTag() {
        // The log tag is decoded anew on each call.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Asks for the config of a position (by the product's id when it has one). */
    public void requestPositionConfig(String positionId, String productId, Callbacks.SuccessListener<PositionConfigBean> successListener,
                                      Callbacks.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        // A JSONException here is only logged; the request still goes out with whatever was put.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productId);
        } catch (JSONException e) {
            LogUtil.logException(getTag(), e);
        }
        // The raw JSONObject is turned back to text and parsed by fastjson into a
        // PositionConfigBean before the caller sees it.
        post(PATH_POSITION, params,
                response -> successListener.onResponse(JSON.parseObject(response.toString(), PositionConfigBean.class)),
                errorListener);
    }

    public void requestPreLoadConfig(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        // These three requests carry an empty JSON object and pass the raw response on.
        post(PATH_PRELOAD, new JSONObject(), successListener, errorListener);
    }

    public void requestProdIdMappings(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        post(PATH_MAPPINGS, new JSONObject(), successListener, errorListener);
    }

    public void requestHighEcpmConfig(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        post(PATH_HIGH_ECPM, new JSONObject(), successListener, errorListener);
    }

    private void post(String path, JSONObject params, Callbacks.SuccessListener<JSONObject> successListener,
                      Callbacks.ErrorListener errorListener) {
        // A new request is built for each call and run at once with execute.
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(appContext).url(signWithDefaultKey(path)).json(params)
                .successListener(successListener).errorListener(errorListener).method(1).build();
        request.execute();
    }
}
