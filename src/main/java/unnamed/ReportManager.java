/*
 * Builds analytics events as JSON objects and hands them to a shared event service, with a second
 * path that posts raw report requests through a request sender. The public report methods fix a
 * track type and pass their arguments to buildEvent, which fills the event from the caller's
 * values, extra parameters, the user's current city and consent values. dispatch then chooses a
 * channel from the track type, lifts one nested object's entries to the top level and forwards the
 * event. One instance per process holds the application context that both paths use.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {

    private Context appContext;
    private ReportRequestSender requestSender;

    /**
     * Volatile so that the double-checked locking in getInstance never exposes a partly built
     * instance to another thread.
     */
    private static volatile ReportManager instance;

    /**
     * The application context is kept rather than the caller's, so a passed Activity is not
     * retained by the singleton.
     */
    private ReportManager(Context context) {
        appContext = context.getApplicationContext();
        requestSender = new ReportRequestSender(context.getApplicationContext());
    }


    /**
     * Extra params go straight onto the top level, while mapData becomes one nested object. A key
     * that repeats an earlier one replaces its value.
     */
    private void buildEvent(String id, String name, String value, int from, int trackType, AdPositionId popupData, Map<String, Object> params, Map<String, Object> mapData) {

        JSONObject eventObject = new JSONObject();
        // A non-numeric id such as "abc" is sent as -1 instead of failing the whole event.
        int eventIdInt = -1;
        try {
            eventIdInt = Integer.parseInt(id);
        } catch (Exception ignore) {
        }
        try {
            eventObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), eventIdInt);
            eventObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), name);
            eventObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), trackType);

            eventObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);

            // Zero or negative values are sent as an empty string, so 0 and "not set" look the
            // same downstream.
            eventObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), from > 0 ? String.valueOf(from) : "");

            // The value stored here depends only on whether name equals one decoded constant.
            eventObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                TextUtils.equals(name, StringDecoder.decode(new byte[]{},
                    new byte[]{})) ? StringDecoder.decode(new byte[]{},
                    new byte[]{}) : StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    eventObject.put(entry.getKey(), entry.getValue());
                }
            }

            // A caller's map is written to directly below, so the city entry stays in that map
            // after the call.
            if (mapData == null) {
                mapData = new HashMap<>();
            }

            // Both lookups assume the modules are registered before the first report. userInfo may
            // be null, in which case the city is null.
            UserDataApi userDataApi = ModuleRegistry.getRegistered(UserDataApi.class);
            UserInfo userInfo = userDataApi.getUserInfo();
            String cityName = userInfo != null ? userInfo.getCurrentCity() : null;
            mapData.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), cityName);

            JSONObject dataJson = new JSONObject(mapData);
            eventObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), dataJson);

            ConsentProvider consentProvider = ModuleRegistry.getRegistered(ConsentProvider.class);
            int sdkVersion = consentProvider.getSdkVersion(appContext);
            // The SDK version and the status code are added only when positive, so zero or
            // negative results leave their keys out.
            if (sdkVersion > 0) {
                eventObject.put((StringDecoder.decode(new byte[]{},
                    new byte[]{})), sdkVersion);
            }
            int gdpr = consentProvider.getStatusCode(appContext);
            if (gdpr > 0) {
                eventObject.put((StringDecoder.decode(new byte[]{},
                    new byte[]{})), gdpr);
            }
        } catch (JSONException e) {
            // A JSON failure is only logged; dispatch still runs with whatever fields were set
            // before it.
            e.printStackTrace();

        }
        dispatch(eventObject, trackType);

    }


    /**
     * Shorthand for buildEvent with no nested map data, so the nested object holds only the city.
     */
    private void sendEvent(String id, String name, String value, int listType, int trackType, AdPositionId popupData, Map<String, Object> params) {
        buildEvent(id, name, value, listType, trackType, popupData, params, null);
    }

    private void dispatch(@NonNull JSONObject eventObject, int trackType) {

        String channel = "";

        // Only track types 0, 1, 3, 4 and 5 choose a decoded channel; 2 or any other value leaves
        // it empty.
        switch (trackType) {
            case 0:
                channel = StringDecoder.decode(new byte[]{},
                    new byte[]{});
                break;
            case 1:
                channel = StringDecoder.decode(new byte[]{},
                    new byte[]{});
                break;
            case 3:
                channel = StringDecoder.decode(new byte[]{},
                    new byte[]{});
                break;
            case 4:
                channel = StringDecoder.decode(new byte[]{},
                    new byte[]{});
                break;
            case 5:
                channel = StringDecoder.decode(new byte[]{},
                    new byte[]{});
                break;
            default:
                break;
        }
        // No event is sent when the channel is empty.
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        // Move the nested object's entries up to the top level
        JSONObject nestedParams = eventObject.optJSONObject(StringDecoder.decode(new byte[]{},
            new byte[]{}));
        // The nested object's key is removed before its entries are copied up. Entries whose keys
        // match top-level ones overwrite them.
        if (nestedParams != null) {
            eventObject.remove(StringDecoder.decode(new byte[]{},
                new byte[]{}));
            try {
                Iterator iterator = nestedParams.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    eventObject.put(key, nestedParams.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ServiceLocator.getInstance().onEvent(appContext, channel, eventObject);

    }

    /**
     * The context is used only by the call that creates the instance; later calls get the same
     * object whatever context they pass.
     */
    public static ReportManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager(context);
                }
            }
        }
        return instance;
    }


    /**
     * The int argument goes into buildEvent's from field, which is sent only when positive.
     */
    public void reportFour(String param, String description, String event, int flag, Map<String, Object> eventDetails) {
        sendEvent(param, description, event, flag, 4, null, eventDetails);
    }


    /**
     * uiKitsItem must not be null, since its text becomes the event id. This is the track-type 1
     * form that also carries nested map data.
     */
    public void reportWithExtras(AdPositionId uiKitsItem, String remark, String selected, int badge, Map<String, Object> popData, Map<String, Object> mapData) {
        buildEvent(uiKitsItem.getText(), remark, selected, badge, 1, uiKitsItem, popData, mapData);
    }

    public void reportZero(AdPositionId item, String category, String clicked, int index, Map<String, Object> map) {
        sendEvent(item.getText(), category, clicked, index, 0, item, map);
    }

    public void reportOne(AdPositionId listType, String eventName, String eventType, int trackType, Map<String, Object> params) {
        sendEvent(listType.getText(), eventName, eventType, trackType, 1, listType, params);
    }

    public void reportTwo(String category, String remark, String push, int operation, Map<String, Object> map) {
        sendEvent(category, remark, push, operation, 2, null, map);
    }

    /**
     * The event name is a fixed decoded constant, and actionName is sent as the value.
     */
    public void reportFive(String actionType, String actionName, int value, Map<String, Object> params) {
        sendEvent(actionType, StringDecoder.decode(new byte[]{},
            new byte[]{}), actionName, value, 5, null, params);
    }

    public void reportThree(String actionType, String actionName, String actionDetail, int value, Map<String, Object> params) {
        sendEvent(actionType, actionName, actionDetail, value, 3, null, params);
    }

    public void reportZeroWithExtras(AdPositionId uiKitsItem, String remark, String selected, int badge, Map<String, Object> popData, Map<String, Object> mapData) {
        buildEvent(uiKitsItem.getText(), remark, selected, badge, 0, uiKitsItem, popData, mapData);
    }


    /**
     * Both callbacks only log: success writes a debug line, and failure logs a message followed by
     * the error's message. Nothing is returned to the caller.
     */
    public void sendRequest(int length, String extras, String type, String req, String input) {
        requestSender.reportEvent(length, extras, type, req, input,
            response -> LogUtil.debugLong(null,
                StringDecoder.decode(new byte[]{},
                    new byte[]{})),
            error -> LogUtil.error(null,
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) + error.getMessage()));
    }
}
