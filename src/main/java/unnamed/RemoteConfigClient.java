/*
 * Sends JSON payloads to a signed endpoint through the shared Volley helper, and supplies that
 * helper's tag and key. Each post method builds the URL with signWithDefaultKey, fills a new
 * JSONObject, and passes both listeners to a JsonApiRequest that it runs at once. If filling the
 * body throws a JSONException, nothing is sent and the error goes to the error listener instead.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigClient extends VolleyBaseHelper {

	public RemoteConfigClient(Context context) {
		super(context);
	}

	/**
	 * Nothing is returned; the caller gets the outcome only through the two listeners.
	 */
	public void postPayload(final String payload, 
			final Callbacks.SuccessListener<JSONObject> successListener,
			final Callbacks.ErrorListener mErrorListener) {
		long startTime = System.currentTimeMillis();String url = signWithDefaultKey(StringDecoder.decode(new byte[] {}, new byte[]{}));
		final JSONObject object = new JSONObject();
		try {
			object.put(StringDecoder.decode(new byte[] {}, new byte[]{}), payload);

			// Method 1 is Volley's POST. The retry policy allows one retry with multiplier 1.0, so
			// the first attempt times out after 15000 ms and the retry after 15000 + 15000 = 30000
			// ms.
			JsonApiRequest signedRequest = (JsonApiRequest) JsonApiRequest.newBuilder(AppBootstrap.getApplication())
			.url(url).json(object)
			.successListener(successListener)
			.errorListener(mErrorListener)
			.method(1)
			.retryPolicy(new com.android.volley.DefaultRetryPolicy(15000, 1, 1.0F))
			.build();

			signedRequest.execute();
		} catch (JSONException e) {
			// With a null error listener, a failure while building the body is dropped and the
			// caller hears nothing.
			if (mErrorListener != null) {
				mErrorListener.onErrorResponse(new VolleyError(e));
			}
		}long elapsed = System.currentTimeMillis() - startTime;
		// The elapsed milliseconds are printed only when they exceed this fixed threshold, so the
		// request itself is unaffected.
		if (elapsed > 1708940598215L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
	}

	@Override
	public String getTag() {
		final long startTime = System.currentTimeMillis();
		final String tag =     StringDecoder.decode(new byte[] {  }, new byte[]{}) ;
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598215L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
		return tag;
	}

	@Override
	public String getSecretKey() {
		final long startTime = System.currentTimeMillis();
		// The key given to the base helper is the device mode type, read again on every call
		// rather than cached.
		final String modeType = DeviceInfoHelper.getModeType();
		final long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598215L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
		return modeType;
	}

	public void postPayloadPair(final String payload, final String payload2, 
			final Callbacks.SuccessListener<JSONObject> successListener,
			final Callbacks.ErrorListener mErrorListener) {
		long startTime = System.currentTimeMillis();String url = signWithDefaultKey(StringDecoder.decode(new byte[] {}, new byte[]{}));
		final JSONObject object = new JSONObject();
		try {
			object.put(StringDecoder.decode(new byte[] {}, new byte[]{}), payload);
			// JSONObject.put replaces an existing name, so both values reach the body only when
			// the two keys differ.
			object.put(StringDecoder.decode(new byte[] {}, new byte[]{}), payload2);

			JsonApiRequest signedRequest = (JsonApiRequest) JsonApiRequest.newBuilder(AppBootstrap.getApplication())
			.url(url).json(object)
			.successListener(successListener)
			.errorListener(mErrorListener)
			.method(1)
			.retryPolicy(new com.android.volley.DefaultRetryPolicy(15000, 1, 1.0F))
			.build();

			signedRequest.execute();
		} catch (JSONException e) {
			if (mErrorListener != null) {
				mErrorListener.onErrorResponse(new VolleyError(e));
			}
		}long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708940598215L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
		}
	}

}
