/*
 * Handles an incoming push message in a fixed order. First it applies settings from an optional
 * nested JSON object: a base URL, a pending tag and an optional activity launch. Then it offers
 * the raw message to two handler methods found by reflection, and finally to DefaultPushHandler if
 * neither claims it. Parsing failures in the first stage are swallowed, so the handler stages
 * still run for messages that are not JSON. The remaining helpers copy values into Intent extras
 * or build a JSON string from a status and a body.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageHandler {
    private static Method receiverMethod;
    private static Method fallbackMethod;

    static {
        // Each lookup is optional: if the class or a static method taking (Context, String) is
        // absent, the field stays null and that stage is skipped.
        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            receiverMethod = c.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Context.class, String.class);
        } catch (Exception ignore) {}

        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fallbackMethod = c.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Context.class, String.class);
        } catch (Exception ignore) {}
    }

    public static void handleMessage(Context context, String msg) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(msg);
            JSONObject data = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When the nested object is missing, no settings are applied, but the message still
            // reaches the handler chain below.
            if (data != null) {
                String baseUrl = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(baseUrl)) {
                    AppBootstrap.setBaseUrl(baseUrl);
                }

                // optString returns an empty string when the key is absent, so the pending tag is
                // also set (to empty) for messages without an id.
                String pushId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                StatEventReporter.setPendingTag(pushId);

                boolean launchView = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                // The launch needs the flag set, a registered config and a non-null activity
                // class.
                if (launchView && AppBootstrap.getConfig() != null && AppBootstrap.getConfig().getActivityClass() != null) {
                    Intent i = new Intent(context, AppBootstrap.getConfig().getActivityClass());
                    // NEW_TASK is required when the Context is not an Activity, such as a service
                    // or application context receiving the push.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            }
        } catch (Exception ignore) {}

        boolean handledByCustom = false;
        try {
            if (receiverMethod != null) {
                Object result = receiverMethod.invoke(null, context, msg);
                // A handler claims the message only by returning Boolean true. Any other return
                // value, null, or a thrown exception leaves it unclaimed.
                handledByCustom = result instanceof Boolean && (Boolean) result;
            }
        } catch (Exception ignore) {}

        if (!handledByCustom) {
            try {
                if (fallbackMethod != null) {
                    Object result = fallbackMethod.invoke(null, context, msg);
                    handledByCustom = result instanceof Boolean && (Boolean) result;
                }
            } catch (Exception ignore) {}
        }

        // DefaultPushHandler runs only when neither reflective handler is present or claimed the
        // message.
        if (!handledByCustom) {
            DefaultPushHandler.runHandlerChain(context, msg);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598103L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * key1 is required, and without it nothing is written; key2 is added only when it is
     * non-empty.
     */
    public static void putStringExtras(Intent intent, String key1, String key2) {
        long startTime = System.currentTimeMillis();
        if (intent == null || TextUtils.isEmpty(key1)) {
            {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598103L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
            return;
        }

        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), key1);
        if (!TextUtils.isEmpty(key2)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), key2);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598103L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * The copied field becomes an empty string when the payload lacks it, because optString is
     * used.
     */
    public static void putPayloadExtra(Intent intent, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        if (intent == null || payload == null) {
            {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598103L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
            return;
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598103L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Builds an object holding the status and the body parsed as a nested JSON object.
     */
    public static String buildPayload(String status, String body) {
        long startTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            // If body is not valid JSON, the exception is caught and the result holds only the
            // status, since that was put first.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(body));
        } catch (JSONException e) { e.printStackTrace(); }
String result = obj.toString();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1708940598103L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
return result;
    }
}
