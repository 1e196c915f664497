/*
 * Builds small JSON payloads and sends each through AdStatReporter.sendObject under a fixed event
 * name. The nested interfaces hold key strings and three sets of integer codes. Each report method
 * fills a new JSONObject, prints the stack trace on JSONException and still sends what it has.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportHelper {
    /**
     * These key strings are computed once, when the interface is initialized.
     */
    public interface StringKeys {
        String eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String actionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface PairKeys {
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Codes 1 to 6; the three code sets reuse the same numbers, so an int alone does not tell
     * which set it belongs to.
     */
    public interface FullStatusCodes {
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
        int codeFive = 5;
        int codeSix = 6;
    }

    public interface ExtendedStatusCodes {
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
    }

    public interface StatusCodes {
        int codeOne = 1;
        int codeTwo = 2;
    }

    /**
     * Sends i under one key, plus the configured report extra only when that extra is non-empty.
     */
    public static void reportValue(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            if (!TextUtils.isEmpty(AppBootstrap.getConfig().getReportExtra())) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getConfig().getReportExtra());
            }
        } catch (JSONException e) {
            // The object is still sent after a failure, holding whatever was put before it; if the
            // second put throws, only i goes out.
            e.printStackTrace();
        }
        AdStatReporter.sendObject(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Puts i2 first, then i, each under its own key, and sends both in one object.
     */
    public static void reportPositionAndCount(int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatReporter.sendObject(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportPositionAndCount: i2 is put first, then i, then the object is sent under
     * this method's own event name.
     */
    public static void reportCountAndPosition(int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatReporter.sendObject(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940598205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
