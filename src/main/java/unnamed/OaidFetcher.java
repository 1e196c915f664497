/*
 * Fetches a device advertising identifier through the cn.shuzilm SDK and reports it once through a
 * Callback2. start begins a 3000 ms main-thread timer, initialises the SDK, and after
 * START_DELAY_MS requests the general identifier and, on matching devices, also the HMS one. Each
 * listener stores its answer and then calls applyResolvedId, which waits until every expected
 * answer is in before picking one. The timer and applyResolvedId share callback: a timeout reports
 * CODE_TIMEOUT and clears callback, so any answer that arrives later is dropped.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OaidFetcher {

    public static final int CODE_FAILURE = -1;
    public static final int CODE_TIMEOUT = 500;
    public static final int START_DELAY_MS = 200;

    /**
     * Counted from the start call, so the START_DELAY_MS wait before the requests is part of these
     * 3000 ms.
     */
    private static final long TIMEOUT_MS = 3000L;
    /**
     * Marks an identifier that has not been answered yet; both id fields are set to this same
     * decoded value before the requests go out.
     */
    private static final String NULL_ID_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * onId gets the chosen identifier; onStatus gets CODE_FAILURE when the chosen value is
     * rejected, or CODE_TIMEOUT when the timer fires first.
     */
    public interface Callback2 {
        void onId(@NonNull String oaid);

        void onStatus(int statusCode);
    }

    private Runnable timeoutRunnable;
    private Handler timeoutHandler;
    /**
     * When true, applyResolvedId also waits for fallbackId, not only primaryId.
     */
    private boolean hmsSupported = false;
    private String primaryId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String fallbackId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Callback2 callback;

    public OaidFetcher(Callback2 cb) {
        this.callback = cb;
    }

    /**
     * The timer is posted before Main.init, and the requests go out only after START_DELAY_MS, so
     * init and setConfig have both run before either request.
     */
    public void start(final Context ctx, final String key) {
        long time = System.currentTimeMillis();
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = () -> cancelTimeout();
        timeoutHandler.postDelayed(timeoutRunnable, TIMEOUT_MS);

        Main.init(ctx, key);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        HandlerUtils.postToBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                long curtime = System.currentTimeMillis();
                // Resets both ids to the pending marker, so a value left from an earlier start
                // call is not taken as an answer.
                OaidFetcher.setPrimaryId(OaidFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                OaidFetcher.setFallbackId(OaidFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // hmsSupported is set before any request is made, so applyResolvedId already knows
                // whether a second answer must arrive.
                if (DeviceInfoUtils.isManufacturerMatch()) {
                    OaidFetcher.setHmsSupported(OaidFetcher.this, true);
                    Main.getHMSOpenAnmsID(ctx, new Listener() {
                        @Override
                        public void handler(String oaid) {
                            long curtime = System.currentTimeMillis();
                            // The HMS answer goes into fallbackId, which applyResolvedId prefers
                            // over primaryId when it is present and non-empty.
                            OaidFetcher.setFallbackId(OaidFetcher.this, oaid);
                            OaidFetcher.applyPendingId(OaidFetcher.this);
                            long duration = System.currentTimeMillis() - curtime;
                            if (duration > 1708940598112L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    OaidFetcher.setHmsSupported(OaidFetcher.this, false);
                }

                // Made in both branches, so primaryId is always requested.
                Main.getOpenAnmsID(ctx, new Listener() {
                    @Override
                    public void handler(String oaid) {
                        long curtime = System.currentTimeMillis();
                        OaidFetcher.setPrimaryId(OaidFetcher.this, oaid);
                        OaidFetcher.applyPendingId(OaidFetcher.this);
                        long duration = System.currentTimeMillis() - curtime;
                        if (duration > 1708940598112L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long duration = System.currentTimeMillis() - curtime;
                if (duration > 1708940598112L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, START_DELAY_MS);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1708940598113L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns early while an expected answer is missing. Example with hmsSupported true: primary
     * "A" arrives first, but fallbackId still holds the marker, so it returns; then fallback "B"
     * arrives and "B" is chosen.
     */
    private void applyResolvedId() {
        long time = System.currentTimeMillis();
        if (NULL_ID_VALUE.equals(primaryId)) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1708940598113L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (hmsSupported && NULL_ID_VALUE.equals(fallbackId)) {
            long duration2 = System.currentTimeMillis() - time;
            if (duration2 > 1708940598113L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // The fallback wins unless it is still the marker or empty. Without HMS it stays the
            // marker, so primaryId is chosen; if the HMS answer is "", primaryId is used too.
            String resolved = (NULL_ID_VALUE.equals(fallbackId) || TextUtils.isEmpty(fallbackId)) ? primaryId : fallbackId;
            // The timer is removed as soon as a value is chosen, whether it is then delivered or
            // rejected. Nulling the fields makes a repeated call skip this block.
            if (timeoutHandler != null) {
                timeoutHandler.removeCallbacks(timeoutRunnable);
                timeoutRunnable = null;
                timeoutHandler = null;
            }
            // A chosen value is delivered only if it is non-empty and differs from each of three
            // decoded rejected values; otherwise the caller gets CODE_FAILURE.
            if (!TextUtils.isEmpty(resolved) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resolved) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resolved) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resolved)) {
                LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved);
                if (this.callback != null) {
                    this.callback.onId(resolved);
                }
            } else {
                LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved);
                if (this.callback != null) {
                    this.callback.onStatus(CODE_FAILURE);
                }
            }
            long duration3 = System.currentTimeMillis() - time;
            if (duration3 > 1708940598113L) {
                System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs when the timer fires. It reports the timeout, then clears callback so a later
     * applyResolvedId delivers nothing.
     */
    private void cancelTimeout() {
        long time = System.currentTimeMillis();
        if (this.callback == null) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1708940598113L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.callback.onStatus(CODE_TIMEOUT);
        LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callback = null;
        long duration2 = System.currentTimeMillis() - time;
        if (duration2 > 1708940598113L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the instance explicitly and returns the value it stored; the anonymous listeners in
     * start write the fields through these setters.
     */
    public static boolean setHmsSupported(OaidFetcher obj, boolean value) {
        long time = System.currentTimeMillis();
        obj.hmsSupported = value;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1708940598113L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String setPrimaryId(OaidFetcher obj, String value) {
        long time = System.currentTimeMillis();
        obj.primaryId = value;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1708940598113L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String setFallbackId(OaidFetcher obj, String value) {
        long time = System.currentTimeMillis();
        obj.fallbackId = value;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1708940598113L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Lets the listeners trigger resolution after each stored answer; resolution only completes
     * once all expected answers are present.
     */
    public static void applyPendingId(OaidFetcher obj) {
        long time = System.currentTimeMillis();
        obj.applyResolvedId();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1708940598113L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
