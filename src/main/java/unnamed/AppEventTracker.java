/*
 * Collects device details and sends events through JsonRequestManager, either enriched with device
 * and cached data or passed as plain bodies to putJson or postJson with callbacks. The single
 * instance comes from getInstance. While PrivacyPolicyManager.isPrivacyAgreed() returns true,
 * events are queued instead of sent, and the constructor gathers device info only when that call
 * returns false. initialize(false) refreshes the device ID and info, then replays the queue
 * through the same dispatch path. A JsonStore of extra key/values is merged into enriched events
 * and edited by removeKey, clearStore and mergeData, all under a lock on the store.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppEventTracker {
    /**
     * Log tag used when the app's package info cannot be read in collectDeviceInfo.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface EventKeys {
        public final static String TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        public final static String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        public final static String DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Its value is compared with today's formatted date in matchesDate, and an empty value counts
     * as a match.
     */
    private final TimedStorage idSource;
    private SimpleDateFormat dateFormat;
    /**
     * Unmodifiable map from collectDeviceInfo; it stays null until the constructor or
     * initialize(false) fills it, and processEvent reads it directly.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Must be set before collectDeviceInfo runs, because that method adds it to the map only when
     * it is non-empty.
     */
    private String deviceId = null;
    /**
     * Every read-modify-write of this store synchronizes on it, so a load followed by save in one
     * method cannot interleave with another.
     */
    private final JsonStore store;

    /**
     * Created lazily by the first enqueueEvent call, so it stays null if nothing was ever queued.
     */
    private List<QueuedEvent> pendingEvents;

    /**
     * Holds an event's arguments until replay; success and error listeners are not stored, so
     * replayed events run with none.
     */
    public class QueuedEvent {
        public String type;
        public String name;
        public JSONObject data;

        public QueuedEvent(String type, String name, JSONObject data) {
            this.type = type;
            this.name = name;
            this.data = data;
        }
    }

    /**
     * The JVM initializes this holder class, and so runs the private constructor, only on first
     * access, and does so once across threads. The privacy state at that moment decides whether
     * device info is collected up front.
     */
    public static class InstanceHolder {
        private static final AppEventTracker INSTANCE = new AppEventTracker();

        private InstanceHolder() {}

        public static AppEventTracker getInstance() {
            long b = System.currentTimeMillis();

            AppEventTracker returnVal = INSTANCE;
            long l = System.currentTimeMillis() - b;
            if (l > 1708940598212L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnVal;
        }

    }

    public static AppEventTracker getInstance() {
        long b = System.currentTimeMillis();

        AppEventTracker returnVal = InstanceHolder.getInstance();
        long l = System.currentTimeMillis() - b;
        if (l > 1708940598212L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    /**
     * deviceId is assigned before collectDeviceInfo so the ID can be included in the map it
     * builds.
     */
    private AppEventTracker() {
        if (!PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            deviceId = DeviceInfo.getAndroidId(AppBootstrap.getApplication());
            deviceInfo = collectDeviceInfo();
        }
        store = new JsonStore();
        idSource = new TimedStorage();
    }

    /**
     * Sends an event under the first type constant, which takes the enriched branch of
     * processEvent if that constant matches its check.
     */
    public void trackEvent(String name, JSONObject data) {
        long b = System.currentTimeMillis();

        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), name, data);
        long l = System.currentTimeMillis() - b;
        if (l > 1708940598212L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchEvent(String type, String name, JSONObject data) {
        long b = System.currentTimeMillis();

        processEvent(type, name, data, null, null);
        long l = System.currentTimeMillis() - b;
        if (l > 1708940598212L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Either queues the event or builds and sends a request, depending on the privacy flag and the
     * type. A JSONException is only printed, so that event is lost. If the type matches neither
     * the enriched check nor either body check, nothing is sent and neither callback is called.
     */
    private void processEvent(String type, String name, JSONObject data,
                              Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        long b = System.currentTimeMillis();

        if (PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            // Held back until initialize(false) replays the queue
            enqueueEvent(type, name, data);
            long l = System.currentTimeMillis() - b;
            if (l > 1708940598212L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            // Enriched path: the result starts as a copy of the device info, then the stored data
            // and then the event's own data are copied into it, in that order.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                JSONObject outputData = new JSONObject(deviceInfo);
                synchronized (store) {
                    EventTrackerUtils.copyJsonEntries(store.load(), outputData);
                }
                EventTrackerUtils.copyJsonEntries(data, outputData);

                String networkType = NetworkInfoHelper.getNetworkTypeName(AppBootstrap.getApplication());
                // Records both a boolean for whether the network type name equals one constant and
                // the raw name itself.
                outputData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        networkType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                outputData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);

                long t = System.currentTimeMillis();
                // Flag from matchesDate for the current time: true when idSource is empty or its
                // value equals today's date in the configured format.
                outputData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchesDate(t));

                // When the result already holds the first checked key and the device info holds
                // the second, a value from the device info is written into the result, after the
                // stored and event data have been copied in.
                if (outputData.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    outputData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                   deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                JsonRequestManager.getInstance().requestJson(name, outputData);
            } else {
                // Body path: the event name is ignored and only a fresh copy of the data is sent,
                // together with the caller's listeners.
                JSONObject requestData = new JSONObject();
                EventTrackerUtils.copyJsonEntries(data, requestData);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    JsonRequestManager.getInstance().putJson(requestData, success, error);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    JsonRequestManager.getInstance().postJson(requestData, success, error);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            long l = System.currentTimeMillis() - b;
            if (l > 1708940598212L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The list is created outside any lock, and only the add itself is synchronized on the list.
     */
    private void enqueueEvent(String type, String name, JSONObject data) {
        long b = System.currentTimeMillis();

        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }

        synchronized (pendingEvents) {
            pendingEvents.add(new QueuedEvent(type, name, data));
        }
        long l = System.currentTimeMillis() - b;
        if (l > 1708940598213L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing true does nothing. Passing false reloads the device ID and then the device info, in
     * that order, so the new ID reaches the map. It then resends every queued event in insertion
     * order before clearing the list.
     */
    public void initialize(boolean isLoginCancelled) {
        long b = System.currentTimeMillis();

        if (!isLoginCancelled) {
            deviceId = DeviceInfo.getAndroidId(AppBootstrap.getApplication());
            deviceInfo = collectDeviceInfo();

            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    for (QueuedEvent event : pendingEvents) {
                        // Replay goes back through processEvent, so the privacy check runs again
                        // for each event.
                        dispatchEvent(event.type, event.name, event.data);
                    }
                    pendingEvents.clear();
                }
            }
        }
        long l = System.currentTimeMillis() - b;
        if (l > 1708940598213L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The SimpleDateFormat is created on first use with the default locale and reused afterwards.
     */
    private boolean matchesDate(long time) {
        long b = System.currentTimeMillis();

        String value = idSource.getValue();
        if (TextUtils.isEmpty(value)) {
            long l = System.currentTimeMillis() - b;
            if (l > 1708940598212L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }

        String currentDate = dateFormat.format(time);

        boolean returnVal = value.equals(currentDate);
        long l = System.currentTimeMillis() - b;
        if (l > 1708940598212L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    /**
     * Builds the device description used as the base of enriched events. Failures in the registry
     * lookup or the package lookup only leave those keys out, so the map can be partial. The map
     * is wrapped as unmodifiable before it is returned.
     */
    private Map<String, Object> collectDeviceInfo() {
        long b = System.currentTimeMillis();

        Map<String, Object> map = new HashMap<>();

        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            ApplicationContextKey bootstrap = ModuleRegistry.getRegistered(ApplicationContextKey.class);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bootstrap.getChannel());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    bootstrap.getSDKVersionCode());
        } catch (Exception ignored) {
        }
        // Falls back to a constant when Build.VERSION.RELEASE is null, so the key is always
        // present.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE == null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.density);

        // An empty or null model is replaced with a constant, and a present one is trimmed.
        if (!TextUtils.isEmpty(Build.MODEL)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL.trim());
        } else {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        try {
            PackageInfo info = AppBootstrap.getApplication().getPackageManager().getPackageInfo(AppBootstrap.getApplication().getPackageName(), 0);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.versionName);
        } catch (Exception e) {
            LogUtil.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logException(TAG, e);
        }

        // Display metrics give the first width and height, and these are the values stored if the
        // window lookup below throws.
        int width = AppBootstrap.getApplication().getResources().getDisplayMetrics().widthPixels;
        int height = AppBootstrap.getApplication().getResources().getDisplayMetrics().heightPixels;

        try {
            WindowManager wm = (WindowManager) AppBootstrap.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = wm.getDefaultDisplay();
            int orientation = display.getRotation();

            // On API 17 and later, getRealSize replaces them with the full physical display size.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                height = point.y;
                width = point.x;
            }

            // The rotation (0 to 3, as Surface constants) is passed with width and height to two
            // helpers, and each result is stored under its own key.
            map.put(StringDecoder.decode(new byte[]{9, 66, 83, 64, 85, 93, 88, 108, 66, 90, 83, 89, 89}, new byte[]{}),
                    EventTrackerUtils.selectIfZeroOrTwo(orientation, width, height));
            map.put(StringDecoder.decode(new byte[]{9, 66, 83, 64, 85, 93, 88, 108, 93, 86, 94, 74, 89, 68}, new byte[]{}),
                    EventTrackerUtils.selectUnlessZeroOrTwo(orientation, width, height));
        } catch (Exception e) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }

        if (!TextUtils.isEmpty(deviceId)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }

        Map<String, Object> returnVal = Collections.unmodifiableMap(map);
        long l = System.currentTimeMillis() - b;
        if (l > 1708940598212L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    /**
     * Sends the data under a type constant with no name.
     */
    public void trackRaw(JSONObject rawData) {
        long b = System.currentTimeMillis();

        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, rawData);
        long l = System.currentTimeMillis() - b;
        if (l > 1708940598212L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as trackEvent with an empty data object, so only device, stored and automatic fields
     * are sent when the enriched path is taken.
     */
    public void trackNamedEvent(String eventName) {
        long b = System.currentTimeMillis();

        JSONObject emptyData = new JSONObject();
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, emptyData);
        long l = System.currentTimeMillis() - b;
        if (l > 1708940598212L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the stored object, removes one key and saves it back under the store lock. A missing
     * key leaves the stored content unchanged.
     */
    public void removeKey(String keyToRemove) {
        long b = System.currentTimeMillis();

        synchronized (store) {
            JSONObject json = store.load();
            json.remove(keyToRemove);
            store.save(json);
        }
        long l = System.currentTimeMillis() - b;
        if (l > 1708940598212L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the stored data with an empty object, so later enriched events carry no stored
     * fields.
     */
    public void clearStore() {
        long b = System.currentTimeMillis();

        synchronized (store) {
            store.save(new JSONObject());
        }
        long l = System.currentTimeMillis() - b;
        if (l > 1708940598212L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null argument returns without touching the store; otherwise its entries are merged into
     * the stored object and the result is saved.
     */
    public void mergeData(JSONObject data) {
        long b = System.currentTimeMillis();

        if (data == null) {
            long l = System.currentTimeMillis() - b;
            if (l > 1708940598212L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        synchronized (store) {
            JSONObject outputData = store.load();
            EventTrackerUtils.mergeJsonEntries(data, outputData);
            store.save(outputData);
        }
        long l = System.currentTimeMillis() - b;
        if (l > 1708940598212L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever store.load() gives, read under the store lock.
     */
    public JSONObject getCachedData() {
        long b = System.currentTimeMillis();

        synchronized (store) {
            JSONObject returnVal = store.load();
            long l = System.currentTimeMillis() - b;
            if (l > 1708940598212L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnVal;
        }
    }

    /**
     * Goes straight to processEvent so the listeners reach putJson or postJson. If the event is
     * queued, the listeners are dropped.
     */
    public void trackEventWithCallback(JSONObject data, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        long b = System.currentTimeMillis();

        processEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data, success, error);
        long l = System.currentTimeMillis() - b;
        if (l > 1708940598212L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
