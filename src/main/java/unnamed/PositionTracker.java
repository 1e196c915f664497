/*
 * Turns a small integer position code into an analytics event. trackPosition maps codes 0, 1 and 2
 * to decoded labels and puts the label into a JSON object. trackEvent then records that object as
 * one event through the SensorsDataAPI shared instance.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PositionTracker {

    private static void trackEvent(final JSONObject json) {
      // Every call uses the same decoded event name; only the JSON properties differ.
      SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        if(AppDebugConfig.isDebug()){
            String title = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(json.toString());
        }
    }




    /**
     * 埋点方法
     *
     * @param viewLocation 视图位置
     */
    public static void trackPosition(int viewLocation) {
        String sViewLocation = "";
        switch (viewLocation) {
            case 0:
                sViewLocation = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                sViewLocation = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                sViewLocation = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // Any other code leaves the label empty, so nothing is tracked; for example,
        // trackPosition(3) returns here, and so does a code whose decoded label is empty.
        if (TextUtils.isEmpty(sViewLocation)) return;
        try {
            JSONObject args = new JSONObject();
            args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sViewLocation);
            trackEvent(args);
        } catch (JSONException ignored) {
        }
    }


}
