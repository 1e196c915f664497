/*
 * Sends one status number to the stats endpoint through a single instance of the Volley-based
 * helper, created on first use with the application context. report builds a one-field JSON body
 * and signs the path with the default key. It then sends the request and hands the response or
 * error to the caller's listeners.
 */
package com.syvetor.basis.statistics;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils3;
import unnamed.Callbacks;
import unnamed.JsonApiRequest;
import unnamed.StringDecoder;
import unnamed.VolleyBaseHelper;

/**
 * Sends a statistics status (how far the user got) to the stats API, for {@code StatisticReporter}.
 */
public class StatisticNetModel extends VolleyBaseHelper {

    /**
     * Decoded once, when the class loads, and reused for every report.
     */
    private static final String PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    private static volatile StatisticNetModel instance;

    private StatisticNetModel(Context context) {
        super(context);
    }

    public static StatisticNetModel getInstance() {
        if (instance == null) {
            synchronized (StatisticNetModel.class) {
                if (instance == null) {
                    // The application context keeps this long-lived instance from holding on to
                    // any activity.
                    instance = new StatisticNetModel(AppUtils3.getApplication());
                }
            }
        }
        return instance;
    }

    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void report(int status, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            // A failed put is only logged, and the request below still goes out without the status
            // field.
            e.printStackTrace();
        }
        JsonApiRequest.newBuilder(appContext).url(signWithDefaultKey(PATH)).json(params)
                .successListener(successListener).errorListener(errorListener).method(1).build().execute();
    }
}
