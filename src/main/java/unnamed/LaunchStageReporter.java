/*
 * Reports an app launch's progress as a series of analytics events. Each event is built by
 * createEvent, given timing, network and shared fields, and passed to SensorsTracker.trackEvent.
 * The static fields are shared state. The timestamps, each set once by a mark method or by stage
 * 7, feed the elapsed-time fields. currentStage holds the last stage reported and gates events 8
 * and 9. The AtomicBooleans let stages 3, 4, 5, 6 and 7, and the 8/9 pair, fire at most once.
 * Stage 7 depends on stage 6: if it is asked for first, it only records a pending request, and
 * reportPhaseB replays that request after sending its own event.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the class acts as one process-wide tracker. Only the AtomicBoolean
 * guards are updated atomically; the long, float, Boolean and String fields are plain statics
 * written without locking.
 */
public class LaunchStageReporter {

    public static final String firstEventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondEventKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // ===== 状态变量 =====
    public static long startMillis;
    /**
     * Set by reportPhaseA just before the stage 7 event is built and read by addPhaseATime. While
     * it is 0, the phase A time field is left out.
     */
    public static long phaseAStartMillis;
    /**
     * Set at most once, by markPhaseBStart, which reportStage3 calls after sending its event. A
     * value of 0 means stage 3 has not run, and addElapsedTimes then skips its second field.
     */
    public static long phaseBStartMillis;
    /**
     * Set at most once, by markPhaseCStart right after the stage 6 event. reportPhaseA subtracts
     * it only when it is above 0.
     */
    public static long phaseCStartMillis;

    /**
     * Starts at 0.0f, which lies below PROGRESS_STAGE_1_0, so reportLimitedEvent8 and
     * reportLimitedEvent9 do nothing until some stage has been reported. Events 8 and 9 never
     * change it.
     */
    public static float currentStage;
    /**
     * Holds the first non-empty value given to setSharedParam. While it is empty, addSharedParam
     * adds nothing.
     */
    public static String sharedParam = "";

    /**
     * null means the preference has not been read yet. isEnabled fills it on first use, and
     * resetCachedEnabled pins it to false.
     */
    public static Boolean cachedEnabled;

    /**
     * The integer part of each stage value is the major step and the decimals are the sub-step, so
     * plain float comparisons order them. For example, 2.42f lies between 2.0f and 3.0f, which
     * puts it inside both the event 8 and event 9 windows.
     */
    public static final float PROGRESS_STAGE_1_0 = 1.0f;

    public static final float PROGRESS_STAGE_2_0 = 2.0f;
    public static final float PROGRESS_STAGE_2_1 = 2.1f;
    public static final float PROGRESS_STAGE_2_11 = 2.11f;
    public static final float PROGRESS_STAGE_2_12 = 2.12f;
    public static final float PROGRESS_STAGE_2_2 = 2.2f;

    public static final float PROGRESS_STAGE_2_21 = 2.21f;
    public static final float PROGRESS_STAGE_2_22 = 2.22f;

    public static final float PROGRESS_STAGE_2_3 = 2.3f;

    public static final float PROGRESS_STAGE_2_31 = 2.31f;
    public static final float PROGRESS_STAGE_2_32 = 2.32f;

    public static final float PROGRESS_STAGE_2_4 = 2.4f;

    public static final float PROGRESS_STAGE_2_41 = 2.41f;
    public static final float PROGRESS_STAGE_2_42 = 2.42f;

    public static final float PROGRESS_STAGE_2_5 = 2.5f;

    public static final float PROGRESS_STAGE_2_51 = 2.51f;
    public static final float PROGRESS_STAGE_2_52 = 2.52f;

    public static final float PROGRESS_STAGE_3_0 = 3.0f;

    public static final float PROGRESS_STAGE_4_1 = 4.1f;
    public static final float PROGRESS_STAGE_4_2 = 4.2f;
    public static final float PROGRESS_STAGE_4_3 = 4.3f;

    public static final float PROGRESS_STAGE_5_1 = 5.1f;
    public static final float PROGRESS_STAGE_5_2 = 5.2f;

    public static final float PROGRESS_STAGE_6_0 = 6.0f;

    public static final float PROGRESS_STAGE_7_0 = 7.0f;

    public static final float PROGRESS_STAGE_8_0 = 8.0f;

    public static final float PROGRESS_STAGE_9_0 = 9.0f;

    public static final float PROGRESS_STAGE_10_0 = 10.0f;

    /**
     * Set when reportPhaseA runs before stage 6 has opened the gate. reportPhaseB reads it to
     * decide whether to replay stage 7.
     */
    public static final AtomicBoolean pendingStartFlag = new AtomicBoolean(false);
    /**
     * reportPhaseB's compareAndSet makes stage 6 one-shot and, with the same write, lets
     * reportPhaseA proceed.
     */
    public static final AtomicBoolean phaseAReadyFlag = new AtomicBoolean(false);
    /**
     * Makes stage 7 one-shot, even if both the replay from reportPhaseB and a direct call reach
     * it.
     */
    public static final AtomicBoolean phaseADoneFlag = new AtomicBoolean(false);

    /**
     * Shared by events 8 and 9, so whichever sends first blocks the other for good.
     */
    public static final AtomicBoolean stageSentFlag = new AtomicBoolean(false);
    /**
     * Shared by the three 4.x variants, so only the first one called sends an event and sets its
     * stage value.
     */
    public static final AtomicBoolean mergedSentFlag = new AtomicBoolean(false);

    /**
     * Shared by reportStage5 and reportStage5Flagged, so the first caller decides whether the
     * stage ends at 5.1 or 5.2.
     */
    public static final AtomicBoolean eventFiveSentFlag = new AtomicBoolean(false);
    public static final AtomicBoolean eventThreeSentFlag = new AtomicBoolean(false);
    public static final AtomicBoolean reservedFlag = new AtomicBoolean(false);

    // ===== Stage 1 =====
    public static void reportStage1_0() {
        // Sends a type 1 event and then records stage 1.0. From this point on, events 8 and 9 fall
        // inside their allowed windows.
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = PROGRESS_STAGE_1_0;
    }

    // ===== Stage 2.x =====
    public static void reportStage2_0() {
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = PROGRESS_STAGE_2_0;
    }

    public static void reportStage2_1() {
        // Builds a type 50 event. Because the tag passed is empty, putIfNotEmpty adds only the
        // value field. Stages 2.2 to 2.5 follow the same steps and differ only in their decoded
        // strings and the stage value recorded.
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putIfNotEmpty(object,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                "");
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = PROGRESS_STAGE_2_1;
    }

    public static void reportStage2_2() {
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putIfNotEmpty(object,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                "");
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = PROGRESS_STAGE_2_2;
    }

    public static void reportStage2_3() {
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putIfNotEmpty(object,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                "");
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = PROGRESS_STAGE_2_3;
    }

    public static void reportStage2_4() {
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putIfNotEmpty(object,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                "");
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = PROGRESS_STAGE_2_4;
    }

    public static void reportStage2_5() {
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        putIfNotEmpty(object,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                "");
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = PROGRESS_STAGE_2_5;
    }

    // ===== Stage 2.x (flagged) =====
    public static void reportFlaggedStage2_1(boolean flag) {
        // Builds a type 51 event whose tag is one of two fixed strings chosen by flag. The
        // recorded sub-step ends in 1 for true and 2 for false: true gives 2.11, false gives 2.12.
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        putIfNotEmpty(object,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                flag ? StringDecoder.decode(new byte[]{-56, -95, -68, -44, -76, -73}, new byte[]{}) : StringDecoder.decode(new byte[]{-53, -70, -94, -43, -117, -91}, new byte[]{}));
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = flag ? PROGRESS_STAGE_2_11 : PROGRESS_STAGE_2_12;
    }

    public static void reportFlaggedStage2_2(boolean flag) {
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        putIfNotEmpty(object,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                flag ? StringDecoder.decode(new byte[]{-56, -95, -68, -44, -76, -73}, new byte[]{}) : StringDecoder.decode(new byte[]{-53, -70, -94, -43, -117, -91}, new byte[]{}));
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = flag ? PROGRESS_STAGE_2_21 : PROGRESS_STAGE_2_22;
    }

    public static void reportFlaggedStage2_3(boolean flag) {
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        putIfNotEmpty(object,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                flag ? StringDecoder.decode(new byte[]{-56, -95, -68, -44, -76, -73}, new byte[]{}) : StringDecoder.decode(new byte[]{-53, -70, -94, -43, -117, -91}, new byte[]{}));
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = flag ? PROGRESS_STAGE_2_31 : PROGRESS_STAGE_2_32;
    }

    public static void reportFlaggedStage2_4(boolean flag) {
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        putIfNotEmpty(object,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                flag ? StringDecoder.decode(new byte[]{-56, -95, -68, -44, -76, -73}, new byte[]{}) : StringDecoder.decode(new byte[]{-53, -70, -94, -43, -117, -91}, new byte[]{}));
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = flag ? PROGRESS_STAGE_2_41 : PROGRESS_STAGE_2_42;
    }

    /**
     * Follows the same flagged pattern as the 2.x methods above and records 2.51 or 2.52.
     */
    public static void reportStage51(boolean flag) {
        JSONObject object = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        putIfNotEmpty(object,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                flag ? StringDecoder.decode(new byte[]{-56, -95, -68, -44, -76, -73}, new byte[]{}) : StringDecoder.decode(new byte[]{-53, -70, -94, -43, -117, -91}, new byte[]{}));
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = flag ? PROGRESS_STAGE_2_51 : PROGRESS_STAGE_2_52;
    }

    // ===== Stage 3 =====
    public static void reportStage3(boolean requiresResume) {
        // compareAndSet lets only the first caller through, even under concurrent calls. Later
        // calls return before they can touch currentStage or the phase B timestamp.
        if (!eventThreeSentFlag.compareAndSet(false, true)) {
            return;
        }
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
        try {
            // If the put fails, the error is only printed and the event is still sent without this
            // field.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requiresResume);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = PROGRESS_STAGE_3_0;

        // The phase B mark is set only after the event is tracked, so stage 3's own event has no
        // phase B elapsed field. Later calls to addElapsedTimes measure from this moment.
        markPhaseBStart();
    }

    // ===== Stage 4 =====
    public static void reportMergedEvent4_1(JSONObject param) {
        if (!mergedSentFlag.compareAndSet(false, true)) {
            return;
        }
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        // Keys in param overwrite base fields with the same name, because put replaces existing
        // entries. addElapsedTimes then overwrites any copied key that matches its own field
        // names.
        copyJson(object, param);
        addElapsedTimes(object);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = PROGRESS_STAGE_4_1;
    }

    public static void reportMergedEvent4_2(JSONObject param) {
        if (!mergedSentFlag.compareAndSet(false, true)) {
            return;
        }
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        copyJson(object, param);
        addElapsedTimes(object);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = PROGRESS_STAGE_4_2;
    }

    public static void reportMergedEvent4_3(JSONObject param) {
        if (!mergedSentFlag.compareAndSet(false, true)) {
            return;
        }
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        copyJson(object, param);
        addElapsedTimes(object);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = PROGRESS_STAGE_4_3;
    }

    // ===== Stage 5 =====
    public static void reportStage5(boolean ok) {
        if (!eventFiveSentFlag.compareAndSet(false, true)) {
            return;
        }
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        // The elapsed times are added first, so the flag put below would replace a field with the
        // same key.
        addElapsedTimes(object);
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ok);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = PROGRESS_STAGE_5_1;
    }

    public static void reportStage5Flagged(boolean flag) {
        if (!eventFiveSentFlag.compareAndSet(false, true)) {
            return;
        }
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        addElapsedTimes(object);
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = PROGRESS_STAGE_5_2;
    }

    // ===== Stage 6 =====
    public static void reportPhaseB() {
        // The same compareAndSet makes stage 6 one-shot and opens the gate that reportPhaseA
        // checks.
        if (!phaseAReadyFlag.compareAndSet(false, true)) {
            return;
        }

        // The pending flag is read after the gate opens. A reportPhaseA call made before this
        // point is therefore seen here, and one made after it passes the gate on its own.
        // phaseADoneFlag stops a double send if both paths reach stage 7.
        boolean needStart = pendingStartFlag.get();
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
        addNetworkType(object);
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), needStart);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = PROGRESS_STAGE_6_0;

        // Marking phase C before replaying stage 7 means the replayed event always carries its
        // since-stage-6 field.
        markPhaseCStart();

        if (needStart) {
            triggerPhaseA();
        }
    }

    // ===== Stage 7 =====
    public static void reportPhaseA() {
        // Before stage 6 this call only records the request and returns. It does not set
        // phaseADoneFlag, so the later replay can still send.
        if (!phaseAReadyFlag.get()) {
            pendingStartFlag.set(true);
            return;
        }
        if (!phaseADoneFlag.compareAndSet(false, true)) {
            return;
        }

        // Set before the event is built, so events 8 and 9 sent afterward report time measured
        // from stage 7.
        phaseAStartMillis = System.currentTimeMillis();
        JSONObject object = createEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
        addNetworkType(object);
        try {
            // Worked example: if phaseCStartMillis is 1000 and the time is now 1250, the field is
            // 250. The field is left out while stage 6 has not run.
            if (phaseCStartMillis > 0) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        System.currentTimeMillis() - phaseCStartMillis);
            }
            addSharedParam(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        currentStage = PROGRESS_STAGE_7_0;
    }

    // ===== Stage 8 =====
    public static void reportLimitedEvent8(@NonNull String payload) {
        // No method in this class sets a stage of 8.0 or higher, so this check passes once any
        // stage has been reported. For example, at 7.0 event 8 is sent while event 9 returns.
        if (currentStage < PROGRESS_STAGE_1_0 || currentStage >= PROGRESS_STAGE_8_0) {
            return;
        }

        // The range check runs before the compareAndSet, so a call rejected for being out of range
        // does not use up the shared flag. A later call that is in range can still send.
        if (!stageSentFlag.compareAndSet(false, true)) {
            return;
        }

        // Event 8 goes out with event type 10. Like event 9, it leaves currentStage unchanged.
        JSONObject object = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        addElapsedTimes(object);
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addSharedParam(object);
        addPhaseATime(object);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
    }

    // ===== Stage 9 =====
    public static void reportLimitedEvent9(@NonNull String payload) {
        // Event 9 is allowed only while the stage is from 1.0 up to but not including 7.0, so it
        // is blocked once stage 7 has been reported.
        if (currentStage < PROGRESS_STAGE_1_0 || currentStage >= PROGRESS_STAGE_7_0) {
            return;
        }

        if (!stageSentFlag.compareAndSet(false, true)) {
            return;
        }

        JSONObject object = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
        addElapsedTimes(object);
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addSharedParam(object);
        addPhaseATime(object);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
    }

    // ===== Utility =====
    public static boolean isEnabled() {
        // The preference is read lazily, on first use, and cached. The check-then-set is not
        // synchronized, so two first callers may each read the preference.
        if (cachedEnabled == null) cachedEnabled = AppPrefs.getInstance().isDefaultValue();
        return cachedEnabled;
    }

    public static void resetCachedEnabled() {
        // Storing FALSE rather than null means later calls to isEnabled return false without
        // reading AppPrefs again.
        cachedEnabled = Boolean.FALSE;
    }

    public static void markStartMillis() {
        // 0 marks "not yet set", so only the first call records a time. While it is 0,
        // addElapsedTimes subtracts 0.
        if (startMillis == 0) {
            startMillis = System.currentTimeMillis();
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + startMillis;
        }
    }

    public static void markPhaseBStart() {
        // Same first-call-wins rule as markStartMillis. Here the caller is reportStage3.
        if (phaseBStartMillis == 0) {
            phaseBStartMillis = System.currentTimeMillis();
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + phaseBStartMillis;
        }
    }

    public static void markPhaseCStart() {
        // Same first-call-wins rule. Here the caller is reportPhaseB.
        if (phaseCStartMillis == 0) {
            phaseCStartMillis = System.currentTimeMillis();
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + phaseCStartMillis;
        }
    }

    public static void addSharedParam(@NonNull JSONObject object) {
        // @NonNull is not enforced at runtime, so a null object is checked here and simply
        // ignored.
        if (null == object) {
            return;
        }
        // Empty or null shared values are skipped, so the key never appears with an empty value.
        if (!TextUtils.isEmpty(sharedParam)) {
            try {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sharedParam);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setSharedParam(String keyValue) {
        // Only the first non-empty value is kept. For example, setSharedParam("a") followed by
        // setSharedParam("b") leaves "a", and null or empty arguments are ignored.
        if (TextUtils.isEmpty(sharedParam) && !TextUtils.isEmpty(keyValue)) {
            sharedParam = keyValue;
        }
    }

    @NonNull
    public static JSONObject createEvent(@NonNull String eventName, int eventType) {
        // Every event starts with a name, a numeric type and the isEnabled result. The first event
        // built therefore triggers the preference read.
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public static void putIfNotEmpty(@NonNull JSONObject object,
                                     @NonNull String value, String tag) {
        if (null == object) {
            return;
        }
        try {
            // The value and the tag are each optional. Each is added only when non-empty, so an
            // empty string here leaves its key out.
            if (!TextUtils.isEmpty(value)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
            if (!TextUtils.isEmpty(tag)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes through triggerPhaseA to reportPhaseA. Before stage 6 this only sets the pending flag,
     * and after stage 7 has been sent it does nothing.
     */
    public static void scheduleInitialPhase() {
        triggerPhaseA();
    }

    private static void triggerPhaseA() {
        reportPhaseA();
    }

    /**
     * A retry follows the same gating as scheduleInitialPhase: it records a pending request before
     * stage 6 and does nothing once stage 7 has been sent.
     */
    public static void retryPhaseA() {
        triggerPhaseA();
    }

    public static void addElapsedTimes(@NonNull JSONObject object) {
        if (null == object) {
            return;
        }
        try {
            // A single timestamp feeds both fields, so they measure from the same moment. Example:
            // with startMillis 10000, phaseBStartMillis 12000 and now 15000, the fields are 5000
            // and 3000.
            long now = System.currentTimeMillis();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - startMillis);
            if (phaseBStartMillis > 0) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - phaseBStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addPhaseATime(@NonNull JSONObject object) {
        if (null == object) {
            return;
        }
        try {
            // The field is added only after reportPhaseA has stamped phaseAStartMillis.
            if (phaseAStartMillis > 0) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        System.currentTimeMillis() - phaseAStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyJson(JSONObject destination, JSONObject source) {
        // Either argument being null makes this a no-op.
        if (null == destination || null == source) return;
        try {
            // Keys are copied one by one. If any get or put throws, the exception is swallowed and
            // copying stops, leaving only the keys copied so far.
            Iterator<String> iterator = source.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                destination.put(key, source.get(key));
            }
        } catch (Exception ignored) {
        }
    }

    public static void addNetworkType(@NonNull JSONObject object) {
        if (null == object) {
            return;
        }

        // Picks one of three labels. The allowed-environment check runs first, then the AppPrefs
        // check, and the third label is used when both are false.
        String typeName = EnvironmentChecker.isAllowedEnvironment(AppUtils3.getApplication())
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : AppPrefs.getInstance().isEnabledAndNotBlocked()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            // A failed put is printed, and the event is still sent without the label.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    typeName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
