/*
 * Builds and posts device-check requests: collectDeviceInfo gathers install time, user agent,
 * OAID, optional location, several device flags and the current page into one JSON object. It then
 * starts a page load that fills a shared tag set, and waits for BlackBoxManager before sendEvent
 * attaches the black box and the tags and executes the request. Each request's URL is the string
 * from signWithDefaultKey. After sending, syncTimestamp stores the install time and tracks an
 * event only when the time differs from the stored one. reportEvent posts a separate flag-and-name
 * payload and tracks it too.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceLoginClient extends VolleyBaseHelper {

    // last reported timestamp, persisted so it is only tracked when it changes
    private long lastSyncTime;
    /**
     * Preferences store opened in the constructor; it holds the persisted copy of lastSyncTime
     * under one fixed key.
     */
    private SharedPrefsStore cipher;

    public DeviceLoginClient(Context appContext) {
        super(appContext);
        // Opened with the application object from AppBootstrap rather than appContext, so the
        // store is tied to the application.
        cipher = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Seeds the in-memory value from storage, so after a restart an unchanged install time is
        // not tracked again.
        lastSyncTime = cipher.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void syncTimestamp(long timestamp) {
        // Start of a wall-clock measurement; the elapsed time is printed only when it exceeds the
        // fixed threshold below.
        long __opt_start = System.currentTimeMillis();
        // Equal values return without writing or tracking: with 1000 stored, an incoming 1000 does
        // nothing, while 2000 updates the field and storage and tracks one event.
        if (timestamp != lastSyncTime) {
            lastSyncTime = timestamp;
            cipher.setLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            JSONObject eventJson = new JSONObject();
            try {
                eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AppBootstrap.getAppVersion());
                // lastSyncTime now equals timestamp, so the new value is what gets formatted, with
                // null as the second argument.
                eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DateFormatUtils.formatMillis(lastSyncTime, null));
                AppEventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long __opt_end = System.currentTimeMillis();
        if (__opt_end - __opt_start > 1708940598138L) {
            System.out.println((__opt_end - __opt_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completes the payload built by collectDeviceInfo and sends it; extraInfo and tags are the
     * objects captured there, read in whatever state they hold when the black box arrives.
     */
    private void sendEvent(JSONObject extraInfo, Set<String> tags, String authKey, Callbacks.SuccessListener<JSONObject> successCallback, Callbacks.ErrorListener errorCallback, long installTime, String blackBox) {
        long __opt_start = System.currentTimeMillis();
        try {
            // A null or empty black box is left out of the payload instead of being sent as an
            // empty value.
            if (!TextUtils.isEmpty(blackBox)) {
                extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), blackBox);
            }
            JSONArray tagArray = new JSONArray();
            // Indices 0, 1, 2 and so on follow the HashSet's unspecified iteration order; an empty
            // set yields an empty array.
            int i=0;
            for(String tag : tags){
                tagArray.put(i++, tag);
            }
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tagArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The full payload is logged only in debug builds.
        if (AppBootstrap.isDebug()) {
            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                    + extraInfo.toString());
        }
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(appContext)
                .url(authKey)
                .json(extraInfo)
                .successListener(successCallback)
                .errorListener(errorCallback)
                .method(1)
                .build();
        request.execute();
        // Called right after execute(), without depending on the success or error listener.
        syncTimestamp(installTime);
        long __opt_end = System.currentTimeMillis();
        if (__opt_end - __opt_start > 1708940598138L) {
            System.out.println((__opt_end - __opt_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Produces the string used as the request URL from the mode code, this class's tag and the
     * given key; reportEvent and collectDeviceInfo each pass their own fixed key.
     */
    @Override
    public String signWithDefaultKey(String key) {
        long __opt_start = System.currentTimeMillis();
        String __opt_result = DeviceInfoHelper.makeToken(DeviceInfoHelper.getModeCode(), getTag(), key);
        long __opt_end = System.currentTimeMillis();
        if (__opt_end - __opt_start > 1708940598138L) {
            System.out.println((__opt_end - __opt_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __opt_result;
    }

    /**
     * Returns the same fixed string on every call; signWithDefaultKey feeds it into the token.
     */
    @Override
    public String getTag() {
        long __opt_start = System.currentTimeMillis();
        String __opt_result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long __opt_end = System.currentTimeMillis();
        if (__opt_end - __opt_start > 1708940598138L) {
            System.out.println((__opt_end - __opt_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __opt_result;
    }

    /**
     * Posts a payload of a true flag and eventName with no listeners attached, then tracks the
     * same name with the app version through AppEventTracker.
     */
    public void reportEvent(String eventName) {
        long __opt_start = System.currentTimeMillis();
        String authKey = signWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject eventJson = new JSONObject();
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // Logged unconditionally, unlike the debug-only log in sendEvent.
            LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName);
            JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(appContext)
                    .url(authKey)
                    .json(eventJson)
                    .method(1)
                    .build();
            request.execute();
            JSONObject eventJson2 = new JSONObject();
            // The inner catch keeps a tracking failure from reaching the outer handler; the
            // request has already been executed by this point.
            try {
                eventJson2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppVersion());
                eventJson2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                AppEventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventJson2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __opt_end = System.currentTimeMillis();
        if (__opt_end - __opt_start > 1708940598138L) {
            System.out.println((__opt_end - __opt_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for the device check; listener and errorListener are only handed on to
     * sendEvent, so if any step here throws, the trace is printed and neither is ever called.
     */
    public void collectDeviceInfo(final Callbacks.SuccessListener<JSONObject> listener, final Callbacks.ErrorListener errorListener) {
        long __opt_start = System.currentTimeMillis();
        String authKey = signWithDefaultKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            final JSONObject extraInfo = new JSONObject();
            // The same install time goes into the payload and later into syncTimestamp, where it
            // decides whether an event is tracked.
            long installTime = DeviceInfoUtils.getFirstInstallTime(appContext);
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTime);
            String ua = DeviceInfoUtils.getUserAgent();
            String oaid = ServerRequestParams.getOaid2(appContext);
            if (!TextUtils.isEmpty(ua)) {
                // The user agent and the OAID are each URL-encoded and added only when non-empty.
                extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(ua));
            }
            if (!TextUtils.isEmpty(oaid)) {
                extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(oaid));
            }
            // Location is read only when the app config enables it and added only when a value is
            // returned; its first two elements go into separate fields.
            if (AppBootstrap.getConfig().isLocationEnabled()) {
                double[] location = DeviceInfoUtils.getLastKnownLocation(appContext);
                if (location != null) {
                    extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[0]);
                    extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[1]);
                }
            }
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.isSecureSettingEnabled(appContext));
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.isSecureSettingFlagSet(appContext));
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkStateUtils.isVpnActive());
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.isSimReady());
            String currentPage = PageCacheManager.getInstance().getCurrentPage();
            // The current page goes in as a one-element array; with no current page the field is
            // absent.
            if (!TextUtils.isEmpty(currentPage)) {
                JSONArray pageTags = new JSONArray();
                pageTags.put(currentPage);
                extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageTags);
            }
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Shared between the page-load callback, which adds the available pages, and
            // sendEvent, which copies the set's contents at the moment the black box arrives.
            final Set<String> tags = new HashSet<>();
            PageCacheManager.getInstance().loadPages(appContext, new Callbacks.SuccessListener<String>() {
                @Override
                public void onResponse(String pages) {
                    long __opt_start = System.currentTimeMillis();
                    tags.addAll(PageCacheManager.getInstance().getAvailablePages());
                    long __opt_end = System.currentTimeMillis();
                    if (__opt_end - __opt_start > 1708940598138L) {
                        System.out.println((__opt_end - __opt_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // the request is sent once the black box value is available
            BlackBoxManager.requestBlackBox(new BlackBoxManager.ResultCallback() {
                @Override
                public void onResult(String blackbox) {
                    // Passes the captured payload, tag set, URL string, listeners and install time
                    // straight through to sendEvent.
                    sendEvent(extraInfo, tags, authKey, listener, errorListener, installTime, blackbox);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __opt_end = System.currentTimeMillis();
        if (__opt_end - __opt_start > 1708940598138L) {
            System.out.println((__opt_end - __opt_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
