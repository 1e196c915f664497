/*
 * Sends JSON POST requests to a remote API through a Volley-based helper, with the request URL
 * signed by a token. sendEvent and sendPing each build a JSONObject and get their URL by passing a
 * decoded string through signWithDefaultKey. signWithDefaultKey combines getKey, getTag and that
 * string in DeviceInfoHelper.makeToken. The finished request goes to a JsonApiRequest builder and
 * is executed. Every method and callback notes its start time and prints its elapsed milliseconds
 * only when they exceed a fixed threshold constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides signWithDefaultKey and getTag from VolleyBaseHelper, and uses the inherited appContext
 * field when building requests.
 */
public class ApiRequester extends VolleyBaseHelper {

    /**
     * The context goes to VolleyBaseHelper; appContext is not declared in this class, so the value
     * the request builders read comes from the parent.
     */
    public ApiRequester(Context context) {
        super(context);
    }

    /**
     * Picks one of two decode branches by the mode of the registered ApplicationContextKey module:
     * mode 0 takes the first branch and any other value takes the second. Each branch returns at
     * once after its timing check.
     */
    private String getKey() {
        long mthStartTime = System.currentTimeMillis();
        // The registry is queried on every call, so the key follows the current mode instead of a
        // cached one.
        if (ModuleRegistry.getRegistered(ApplicationContextKey.class).getMode() == 0) {
            {
                String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                long mthCostTime = System.currentTimeMillis() - mthStartTime;
                // The elapsed time is printed only when it is above this fixed threshold, so
                // normal calls produce no output.
                if (mthCostTime > 1708940598208L) {
                    System.out.println(mthCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return key;
            }
        } else {
            {
                String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                long mthCostTime = System.currentTimeMillis() - mthStartTime;
                if (mthCostTime > 1708940598208L) {
                    System.out.println(mthCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return key;
            }
        }
    }

    @Override
    public String signWithDefaultKey(String text) {
        long mtdStartTime = System.currentTimeMillis();
        String token;
        // A new key and tag are computed on every call and passed in the order key, tag, text, so
        // any change in mode shows up in the next token.
        token = DeviceInfoHelper.makeToken(getKey(), getTag(), text);
        {
            long mtdCostTime= System.currentTimeMillis() - mtdStartTime;
            if (mtdCostTime > 1708940598208L) {
                System.out.println((mtdCostTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
        return token;
    }

    @Override
    public String getTag() {
        long mtdStartTime = System.currentTimeMillis();
        String tag;
        // Decoded again on every call; nothing is cached between calls.
        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        {
            long mtdCostTime= System.currentTimeMillis() - mtdStartTime;
            if (mtdCostTime > 1708940598208L) {
                System.out.println((mtdCostTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
        return tag;
    }

    /**
     * The flag is turned into text by BlackBoxEventReporter.getStatusText, and jsonP is stored as
     * a plain string value, not parsed as nested JSON. The method returns nothing, so callers get
     * no result from the request.
     */
    public void sendEvent(String jsonP, final int flag) {
        long mtdStartTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), BlackBoxEventReporter.getStatusText(flag));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonP);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The URL is the output of signWithDefaultKey, so each request URL carries the token
        // derived from the current key and tag.
        String url2 = signWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(appContext)
                .url(url2)
                .json(jsonObject)
                .method(Request.Method.POST)
                .successListener(new Callbacks.SuccessListener() {
                    @Override
                    public void onResponse(Object response) {
                        long mthStartTime = System.currentTimeMillis();
                        // The response is cast to JSONObject; any other response type throws
                        // ClassCastException here.
                        handleResponse((JSONObject) response);
                        {
                            long mthCostTime = System.currentTimeMillis() - mthStartTime;
                            if (mthCostTime > 1708940598208L) {
                                System.out.println(mthCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long mthStartTime = System.currentTimeMillis();
                        {
                            long mthCostTime = System.currentTimeMillis() - mthStartTime;
                            if (mthCostTime > 1708940598208L) {
                                System.out.println(mthCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                })
                .errorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long mthStartTime = System.currentTimeMillis();
                        {
                            long mthCostTime = System.currentTimeMillis() - mthStartTime;
                            if (mthCostTime > 1708940598208L) {
                                System.out.println(mthCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                })
                .build();
        // Runs only after the body, method and both listeners have been set on the builder.
        request.execute();
        {
            long mtdCostTime= System.currentTimeMillis() - mtdStartTime;
            if (mtdCostTime > 1708940598208L) {
                System.out.println((mtdCostTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    /**
     * Follows the same flow as sendEvent. The body holds the fixed integer 2 under its first key
     * and data1 as a string under its second.
     */
    public void sendPing(String data1) {
        long mtdStartTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url2 = signWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(appContext)
                .url(url2)
                .json(jsonObject)
                .method(Request.Method.POST)
                .successListener(new Callbacks.SuccessListener() {
                    @Override
                    public void onResponse(Object response) {
                        long mthStartTime = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        {
                            long mthCostTime = System.currentTimeMillis() - mthStartTime;
                            if (mthCostTime > 1708940598207L) {
                                System.out.println(mthCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long mthStartTime = System.currentTimeMillis();
                        {
                            long mthCostTime = System.currentTimeMillis() - mthStartTime;
                            if (mthCostTime > 1708940598207L) {
                                System.out.println(mthCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                })
                .errorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long mthStartTime = System.currentTimeMillis();
                        {
                            long mthCostTime = System.currentTimeMillis() - mthStartTime;
                            if (mthCostTime > 1708940598207L) {
                                System.out.println(mthCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                })
                .build();
        request.execute();
        {
            long mtdCostTime= System.currentTimeMillis() - mtdStartTime;
            if (mtdCostTime > 1708940598208L) {
                System.out.println((mtdCostTime + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }



}
