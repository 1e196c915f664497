/*
 * Builds device and app fields and passes them to AppEventTracker; also merges JSON objects and
 * picks between two integers. reportDeviceInfo and reportJson feed mergeData, while reportAppInfo
 * feeds trackRaw. getNormalizedBrand maps the manufacturer string onto fixed spellings.
 * copyJsonEntries and mergeJsonEntries both write source entries into a target object. They differ
 * in how they treat keys that match except for case, and both swallow every exception.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTrackerUtils {
    /**
     * Returns i2 when i is 0 or 2, otherwise i3. For example, (0, 5, 7) gives 5 and (1, 5, 7)
     * gives 7.
     */
    public static int selectUnlessZeroOrTwo(int i, int i2, int i3) {
        long currentTimeMillis = System.currentTimeMillis();
        if (i != 0 && i != 2) {
            i2 = i3;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598211L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i2;
    }

    /**
     * The inverse test: (2, 5, 7) gives 7 and (3, 5, 7) gives 5.
     */
    public static int selectIfZeroOrTwo(int i, int i2, int i3) {
        long currentTimeMillis = System.currentTimeMillis();
        if (i == 0 || i == 2) {
            i2 = i3;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598211L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i2;
    }

    /**
     * Puts the app version and the user agent twice each, under separately decoded keys, plus the
     * version code and the Android SDK level.
     */
    public static void reportDeviceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppVersion());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppVersion());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getUserAgent());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getUserAgent());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs even after a JSONException, so the entries added before the failure are still
        // merged.
        AppEventTracker.getInstance().mergeData(jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598211L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Trims the manufacturer name and swaps in a fixed spelling when it matches one of three
     * names, ignoring case. A name that matches none, or an empty one, comes back trimmed but
     * otherwise as it is.
     */
    public static String getNormalizedBrand() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = Build.MANUFACTURER;
        // A null manufacturer takes a decoded fallback, which skips trimming but still goes
        // through the checks below.
        if (str == null) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            str = str.trim();
        }
        // Any exception in the comparisons leaves str at its value from before them.
        try {
            if (TextUtils.isEmpty(str)) {
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598211L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Copies every entry into jSONObject2, overwriting keys that are exactly equal. A null source
     * returns and leaves the target unchanged.
     */
    public static void copyJsonEntries(JSONObject jSONObject, JSONObject jSONObject2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (jSONObject == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708940598211L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A null target or a failing put ends the copy silently, and entries already copied stay.
        try {
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                jSONObject2.put(next, jSONObject.get(next));
            }
        } catch (Exception unused) {
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708940598211L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Before writing each source entry, removes one target key that matches it ignoring case, so
     * the source's spelling wins. Example: {"Name":1} merged into {"name":0,"x":2} leaves
     * {"x":2,"Name":1}.
     */
    public static void mergeJsonEntries(JSONObject jSONObject, JSONObject jSONObject2) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                Iterator<String> keys2 = jSONObject2.keys();
                while (keys2.hasNext()) {
                    String next2 = keys2.next();
                    // An empty source key skips the search and is put directly. Case folding uses
                    // toLowerCase in the default locale.
                    if (!TextUtils.isEmpty(next) && next.toLowerCase().equals(next2.toLowerCase())) {
                        jSONObject2.remove(next2);
                        // Leaving right after the remove means the modified key iterator is never
                        // advanced, and at most one case variant is removed per source key.
                        break;
                    }
                }
                // This runs whether or not a key was removed, so it also replaces a duplicate with
                // exactly the same case.
                jSONObject2.put(next, jSONObject.get(next));
            }
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598211L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the caller's object to mergeData without changes.
     */
    public static void reportJson(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        AppEventTracker.getInstance().mergeData(jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598211L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the app version, user agent and app name through trackRaw rather than mergeData.
     */
    public static void reportAppInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppVersion());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getUserAgent());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            // This is inside the try, so after a JSONException nothing is tracked, unlike in
            // reportDeviceInfo.
            AppEventTracker.getInstance().trackRaw(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940598211L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
