/*
 * Sends JSON POST requests to signed URLs through the request builder inherited from
 * VolleyBaseHelper. Each method signs an endpoint with signWithKeyOne, wraps the caller's
 * JSONObject in a new request object, applies a 15-second retry policy and hands results to the
 * given listeners. The methods differ only in the envelope: postJson nests the payload under one
 * key, postFlagged adds a boolean true beside it, and postWithExtras adds a method name and an
 * encrypted copy of the payload, falling back to the plain payload if encryption throws.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteApiClient extends VolleyBaseHelper {

    /**
     * Tag passed to LogUtil.debugLong by all three request methods.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[] {  }, new byte[] {  });

    public RemoteApiClient(final Context context) {
        super(context);
    }

    public void postJson(final JSONObject categories, final Callbacks.SuccessListener<JSONObject> successListener, final Callbacks.ErrorListener errListener) {
        long startTime = System.currentTimeMillis();
        final String signedUrl = signWithKeyOne(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        final JSONObject req = new JSONObject();
        try {
            // A JSONException is only printed; the request is still sent, possibly without the
            // payload.
            req.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), categories);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        // Logged on every call, whereas postWithExtras logs only in debug builds.
        LogUtil.debugLong(cacheKey, JsonFormatUtils.formatJson(req.toString()));
        // Volley's DefaultRetryPolicy takes timeout, retries and backoff: 15000 ms, one retry, and
        // a multiplier of 1.0 that grows the timeout to 15000 + 15000 = 30000 ms for the retry.
        final DefaultRetryPolicy mRetryPolicy = new DefaultRetryPolicy(15 * 1000, 1, 1.0f);
        // In Volley, method 1 is POST.
        createClient().setUrl(signedUrl).setParams(req).setRetryPolicy(mRetryPolicy).setSuccessListener(successListener).setErrorListener(errListener).setMethod(1).build().sendPlain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public String getTag() {
        long startTime = System.currentTimeMillis();
        final String RESULT = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return RESULT;
    }

    public void postWithExtras(final String method, final JSONObject categories, final Callbacks.SuccessListener<JSONObject> successListener, final Callbacks.ErrorListener errListener) {
        long startTime = System.currentTimeMillis();
        final String signedUrl = signWithKeyOne(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        final JSONObject req = new JSONObject();
        try {
            req.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), method);
            // With null categories the request carries only the method name.
            if (categories != null) {
                // The payload's JSON text is encrypted and sent as a string, together with a
                // boolean true under another key.
                final String encryptedKey = StringCipher.encrypt(categories.toString());
                req.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), encryptedKey);
                req.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), true);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            try {
                req.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), categories);
            } catch (final JSONException e1) {
                e1.printStackTrace();
            }
        }

        // Logs the unencrypted payload, only in debug builds, and ignores any failure while doing
        // so.
        if (AppBootstrap.isDebug() && categories != null) {
            try {
                final JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), method);
                data.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), categories);
                LogUtil.debugLong(cacheKey, JsonFormatUtils.formatJson(data.toString()));
            } catch (final Exception ignored) {
            }
        }

        final DefaultRetryPolicy mRetryPolicy = new DefaultRetryPolicy(15 * 1000, 1, 1.0f);
        createClient().setUrl(signedUrl).setParams(req).setRetryPolicy(mRetryPolicy).setSuccessListener(successListener).setErrorListener(errListener).setMethod(1).build().sendPlain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void postFlagged(final JSONObject categories, final Callbacks.SuccessListener<JSONObject> successListener, final Callbacks.ErrorListener errListener) {
        long startTime = System.currentTimeMillis();
        final String signedUrl = signWithKeyOne(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        final JSONObject req = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so null categories leaves only
            // the flag.
            req.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), true);
            req.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), categories);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debugLong(cacheKey, JsonFormatUtils.formatJson(req.toString()));
        final DefaultRetryPolicy mRetryPolicy = new DefaultRetryPolicy(15 * 1000, 1, 1.0f);
        createClient().setUrl(signedUrl).setParams(req).setRetryPolicy(mRetryPolicy).setSuccessListener(successListener).setErrorListener(errListener).setMethod(1).build().sendPlain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
