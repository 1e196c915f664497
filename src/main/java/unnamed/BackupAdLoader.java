/*
 * Loads a primary ad unit and an optional backup unit side by side, both hidden, and reports to
 * one AdStatusListener whether an ad became ready before a deadline, whether every unit failed,
 * and later show, click, close and result events. loadAd wires both ad components to one shared
 * internal AdEventListener. startLoading arms two main-looper timers: one that, after the capped
 * timeout, lets a loaded backup be reported, and one that fires onTimeout. Atomic flags record
 * which ad loaded or failed, and a lock orders the loaded report against the timeout. show picks
 * the primary, or the backup when only it loaded or its eCPM is higher, and may arm a timer that
 * calls the chosen ad's no-argument show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class BackupAdLoader {
    /**
     * -1 means not fetched yet. getTimeoutSeconds fills it from AdConfigCache on first use, and
     * fetches again on each later call while the cache itself returns -1.
     */
    private int cachedTimeoutSeconds = -1;
    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Whole seconds recorded by the timer callbacks. It stays -1 until one runs, so a backup load
     * before then computes -1000 ms and, with a non-negative deadline, is not reported from its
     * own callback.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);
    private final AtomicBoolean useBackup = new AtomicBoolean(false);
    /**
     * Set by the primary ad's failure callback, while primaryFailed is set by the backup's. The
     * checks in the event listener's onAdFailed go by these writers, not by the names.
     */
    private final AtomicBoolean backupFailed = new AtomicBoolean(false);
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    /**
     * Read and written under lock, together with finished, so that a late load report is dropped
     * once the timeout has fired.
     */
    private final AtomicBoolean timeoutReached = new AtomicBoolean(false);
    private final Object lock = new Object();
    private final AtomicBoolean hasBackupUnit = new AtomicBoolean(false);
    private AdComponent primaryAd;
    private AdComponent backupAd;
    private AdEventListener eventListener;
    private AdStatusListener statusListener;
    /**
     * Holds the two load-deadline callbacks posted by startLoading. cancelTimeout clears only this
     * handler, never mainHandler.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the timer armed by show. Every callback of the primary ad listed below except
     * onAdLoaded, onAdClicked and onAdShown clears it, and so do show's re-arm and show's
     * nothing-to-show branch.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdComponent currentAd;

    public int getTimeoutSeconds() {
        if (cachedTimeoutSeconds == -1) {
            cachedTimeoutSeconds = AdConfigCache.getInstance().getTimeout();
        }
        return cachedTimeoutSeconds;
    }

    /**
     * Returns the smaller of the configured timeout in milliseconds and the remote interval. For
     * example, a 5 s timeout with a 3000 ms interval gives 3000, and a 2 s timeout with a 3000 ms
     * interval gives 2000.
     */
    private int computeTimeoutMillis() {
        int timeoutMs = getTimeoutSeconds() * 1000;
        int maxMs = RemoteConfigStore.getInstance().getIntervalMs();
        return timeoutMs >= maxMs ? maxMs : timeoutMs;
    }

    public static class AdConfig {
        /**
         * fastjson maps the JSON keys "timeout" and "userGroup" onto these fields.
         */
        @JSONField(name = "timeout")
        public int timeout;
        @JSONField(
                name = "userGroup"
        )
        public String userGroup;

        public AdConfig() {
        }

        public String[] getUserGroupList() {
            // Returns null when userGroup is absent. String.split treats its argument as a regular
            // expression.
            return this.userGroup != null ? this.userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        }
    }

    public interface AdStatusListener {
        void onResult(boolean result);

        void onClosed();

        void onClicked();

        void onAdLoaded();

        void onAllFailed();

        void onTimeout();
    }

    public interface AdEventListener {
        void onAdClicked();

        void onAdFailed(String error);

        void onAdLoaded();

        void onPrimaryResult(boolean result);

        void onClosed();

        void onClicked();

        void onBackupResult(boolean result);

        void onTimeoutResult(boolean result);
    }

    /**
     * Builds hidden AdParams for the unit, creates the ad through the component service with
     * callbacks that feed the shared event listener, and then starts loading it.
     */
    private void loadPrimaryAd(Context context, String unitId, ViewGroup container, @NonNull final AdEventListener listener) {
        AdParams params = new AdParams();
        params.setContext(context);
        params.setPlacement(unitId);
        params.setContainer(container);
        params.setHidden(true);
        params.setScene(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.primaryAd = ComponentManager.Companion.getInstance().getAdService().createAd(params, new AdComponentListener() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Set before notifying, so the event listener's onAdFailed and show can already
                // see the primary as available.
                BackupAdLoader.this.primaryLoaded.set(true);
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                // Clears every pending mainHandler callback, including a timer armed by show.
                BackupAdLoader.this.mainHandler.removeCallbacksAndMessages((Object) null);
                BackupAdLoader.this.backupFailed.set(true);
                listener.onAdFailed(error);
            }

            // Ready only when the ad and its info exist and the ad service reports the placement
            // as ready. Otherwise it returns false without asking the service.
            private boolean isUnitReady() {
                return BackupAdLoader.this.primaryAd != null && BackupAdLoader.this.primaryAd.getAdInfo() != null ? ComponentManager.Companion.getInstance().getAdService().isUnitReady(BackupAdLoader.this.primaryAd.getParams().getPlacement()) : false;
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdShown() {
                super.onAdShown();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The shown event goes out as onClicked, which the event listener forwards to the
                // status listener's onClicked.
                listener.onClicked();
            }

            @Override
            public void onAdFinished() {
                BackupAdLoader.this.mainHandler.removeCallbacksAndMessages((Object) null);
                // Finish, skip and close each call a different event listener method, but all
                // three reach statusListener.onResult with the readiness value.
                listener.onTimeoutResult(this.isUnitReady());
            }

            @Override
            public void onAdSkipped() {
                BackupAdLoader.this.mainHandler.removeCallbacksAndMessages((Object) null);
                listener.onPrimaryResult(this.isUnitReady());
            }

            @Override
            public void onAdClosed() {
                BackupAdLoader.this.mainHandler.removeCallbacksAndMessages((Object) null);
                listener.onBackupResult(this.isUnitReady());
            }

            @Override
            public void onCodeResult(CodeName errorCode) {
                super.onCodeResult(errorCode);
                BackupAdLoader.this.mainHandler.removeCallbacksAndMessages((Object) null);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                // An error code from the primary ad ends up as statusListener.onClosed.
                listener.onClosed();
            }
        });
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // refresh on the created component is what triggers the load.
        this.startAd(this.primaryAd);
    }

    /**
     * Destroys and drops both ads. currentAd and pending handler callbacks are not touched here.
     */
    public void destroy() {
        if (this.primaryAd != null) {
            this.primaryAd.destroy();
            this.primaryAd = null;
        }

        if (this.backupAd != null) {
            this.backupAd.destroy();
            this.backupAd = null;
        }

    }

    private void loadBackupAd(Context context, String unitId, ViewGroup container, final AdEventListener listener) {
        AdParams params = new AdParams();
        params.setContext(context);
        params.setPlacement(unitId);
        params.setContainer(container);
        params.setHidden(true);
        params.setScene(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.backupAd = ComponentManager.Companion.getInstance().getAdService().createAd(params, new AdComponentListener() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Marked loaded before the deadline check, so that onDelayedBackupLoad and show
                // can still pick this ad later.
                BackupAdLoader.this.useBackup.set(true);
                // only report the backup once the waiting time for the primary ad has passed
                if (BackupAdLoader.this.elapsedSeconds.get() * 1000 >= BackupAdLoader.this.computeTimeoutMillis()) {
                    listener.onAdLoaded();
                }

            }

            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                // Sets primaryFailed, which pairs with backupFailed in the all-failed check.
                BackupAdLoader.this.primaryFailed.set(true);
                listener.onAdFailed(error);
            }

            private boolean isUnitReady() {
                return BackupAdLoader.this.backupAd != null && BackupAdLoader.this.backupAd.getAdInfo() != null ? ComponentManager.Companion.getInstance().getAdService().isUnitReady(BackupAdLoader.this.backupAd.getParams().getPlacement()) : false;
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdShown() {
                super.onAdShown();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onClicked();
            }

            @Override
            public void onAdFinished() {
                // Unlike the primary ad's callbacks, the backup's finish, skip and close do not
                // clear mainHandler.
                listener.onTimeoutResult(this.isUnitReady());
            }

            @Override
            public void onAdSkipped() {
                listener.onPrimaryResult(this.isUnitReady());
            }

            @Override
            public void onAdClosed() {
                listener.onBackupResult(this.isUnitReady());
            }
        });
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId;
        this.startAd(this.backupAd);
    }

    private void startAd(AdComponent ad) {
        ad.refresh();
    }

    /**
     * Timer callback at the capped timeout. It records elapsed whole seconds, for example 3000 ms
     * gives 3, and reports a backup that has already loaded. A backup loading later then passes
     * its own deadline check, since 3 × 1000 >= 3000.
     */
    private void onDelayedBackupLoad(int delayMs) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.elapsedSeconds.set(delayMs / 1000);
        if (this.useBackup.get()) {
            this.eventListener.onAdLoaded();
        }

    }

    /**
     * Fires the delay after show and calls the no-argument show on whichever ad show chose, if
     * any.
     */
    private void onBackupTimeout(int delayMs) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdComponent currentAd = this.currentAd;
        if (currentAd != null) {
            currentAd.show();
        }

    }

    /**
     * Final deadline. Under lock it fires onTimeout only when no load was reported first. Setting
     * timeoutReached makes every later onAdLoaded on the event listener do nothing.
     */
    private void onTimeoutReached(int delayMs) {
        this.elapsedSeconds.set(delayMs / 1000);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});
        synchronized(this.lock) {
            if (!this.finished.get()) {
                this.timeoutReached.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                AdStatusListener statusListener = this.statusListener;
                if (statusListener != null) {
                    statusListener.onTimeout();
                }

            }
        }
    }

    /**
     * Installs the event listener that turns callbacks from both ads into status-listener calls,
     * then starts the primary load and, when a backup id is given, the backup load. Loading is
     * kicked off here, while the deadlines come from startLoading.
     */
    public void loadAd(@NonNull Context context, @NonNull String primaryUnitId, @Nullable String backupUnitId, @NonNull ViewGroup container) {
        this.eventListener = new AdEventListener() {
            public boolean clicked = false;

            @Override
            public void onAdLoaded() {
                // Shares lock with onTimeoutReached. While a status listener is set, it sends at
                // most one onAdLoaded and, once that happens, suppresses onTimeout.
                synchronized(BackupAdLoader.this.lock) {
                    if (!BackupAdLoader.this.timeoutReached.get()) {
                        BackupAdLoader.this.cancelTimeout();
                        if (BackupAdLoader.this.statusListener != null && !BackupAdLoader.this.finished.get()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            BackupAdLoader.this.statusListener.onAdLoaded();
                            // finished is set only when a status listener was present, so without
                            // one a later timeout can still be reported.
                            BackupAdLoader.this.finished.set(true);
                        }
                    }

                }
            }

            @Override
            public void onAdClicked() {
                this.clicked = true;
            }

            @Override
            public void onAdFailed(String error) {
                // With a backup unit, onAllFailed is sent only after both failure flags are set.
                // Otherwise, if either ad has loaded, it is reported as loaded. Without a backup
                // unit, the primary's failure alone triggers onAllFailed.
                if (BackupAdLoader.this.hasBackupUnit.get()) {
                    if (BackupAdLoader.this.backupFailed.get() && BackupAdLoader.this.primaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                        // Stops both deadlines so that onTimeout does not follow onAllFailed.
                        BackupAdLoader.this.cancelTimeout();
                        if (BackupAdLoader.this.statusListener != null) {
                            BackupAdLoader.this.statusListener.onAllFailed();
                        }
                    } else if (BackupAdLoader.this.primaryLoaded.get() || BackupAdLoader.this.useBackup.get()) {
                        // one ad is still available, so report it as loaded (once, and not after the timeout)
                        this.onAdLoaded();
                    }
                } else if (BackupAdLoader.this.backupFailed.get()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                    BackupAdLoader.this.cancelTimeout();
                    if (BackupAdLoader.this.statusListener != null) {
                        BackupAdLoader.this.statusListener.onAllFailed();
                    }
                }

            }

            @Override
            public void onPrimaryResult(boolean result) {
                this.forwardResult(result);
            }

            @Override
            public void onBackupResult(boolean result) {
                this.forwardResult(result);
            }

            @Override
            public void onTimeoutResult(boolean result) {
                this.forwardResult(result);
            }

            // Shared by the three result callbacks, and passes the readiness value through
            // unchanged.
            private void forwardResult(boolean result) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (BackupAdLoader.this.statusListener != null) {
                    BackupAdLoader.this.statusListener.onResult(result);
                }

            }

            @Override
            public void onClosed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (BackupAdLoader.this.statusListener != null) {
                    BackupAdLoader.this.statusListener.onClosed();
                }

            }

            @Override
            public void onClicked() {
                if (BackupAdLoader.this.statusListener != null) {
                    BackupAdLoader.this.statusListener.onClicked();
                }

            }
        };
        // A null or empty backup id leaves hasBackupUnit false, so only the primary is loaded.
        if (!TextUtils.isEmpty(backupUnitId)) {
            this.hasBackupUnit.set(true);
        }

        this.loadPrimaryAd(context, primaryUnitId, container, this.eventListener);
        if (this.hasBackupUnit.get()) {
            this.loadBackupAd(context, backupUnitId, container, this.eventListener);
        }

    }

    /**
     * Re-arms both deadlines after clearing earlier ones. With a 2 s timeout and a 5000 ms
     * interval, the backup release runs at 1990 ms with 2000 and the timeout runs at 5000 ms with
     * 5000.
     */
    public void startLoading() {
        this.cancelTimeout();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int fallbackTimeout = RemoteConfigStore.getInstance().getIntervalMs();
        int timeoutMillis = this.computeTimeoutMillis();
        if (timeoutMillis > 0) {
            // Because computeTimeoutMillis never exceeds the interval, this runs at least 10 ms
            // before the timeout callback below. When the capped value is 0 or negative, it is not
            // posted at all.
            this.timeoutHandler.postDelayed(() -> {
                this.onDelayedBackupLoad(timeoutMillis);
            }, (long)(timeoutMillis - 10));
        }

        // Always posted, even when the earlier callback was skipped.
        this.timeoutHandler.postDelayed(() -> {
            this.onTimeoutReached(fallbackTimeout);
        }, (long)fallbackTimeout);
    }

    public void cancelTimeout() {
        this.timeoutHandler.removeCallbacksAndMessages((Object) null);
    }

    /**
     * Chooses which ad to display. A loaded primary is the default. The backup replaces it when
     * the primary did not load, or when the backup's eCPM is strictly higher.
     */
    public void show(Activity activity) {
        this.currentAd = null;
        if (this.primaryLoaded.get()) {
            this.currentAd = this.primaryAd;
        }

        if (this.useBackup.get()) {
            if (this.currentAd == null) {
                this.currentAd = this.backupAd;
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.computeTimeoutMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // the backup ad wins when its price is higher
                double currentEcpm = this.currentAd.getAdInfo().getEcpm();
                double backupEcpm = this.backupAd.getAdInfo().getEcpm();
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupEcpm;
                // For example, a primary at 1.2 against a backup at 1.5 picks the backup. Equal
                // values keep the primary.
                if (backupEcpm > currentEcpm) {
                    this.currentAd = this.backupAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        if (this.currentAd != null) {
            this.currentAd.show(activity);
            String title = this.currentAd.getAdInfo() != null ? this.currentAd.getAdInfo().getSourceName() : "";
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + title;
            // A stored interval in seconds. -1 means no follow-up timer.
            int backupAutoCloseMagicTime = RemoteConfigStore.getInstance().getStoredInterval();
            if (backupAutoCloseMagicTime != -1) {
                // Drops any earlier timer, so only the latest show has one pending.
                this.mainHandler.removeCallbacksAndMessages((Object) null);
                this.mainHandler.postDelayed(() -> {
                    this.onBackupTimeout(backupAutoCloseMagicTime);
                }, backupAutoCloseMagicTime * 1000L);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // Nothing to show, so any pending follow-up timer is cancelled.
            this.mainHandler.removeCallbacksAndMessages((Object) null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

    }

    public AdComponent getCurrentAd() {
        return this.currentAd;
    }

    /**
     * Read by every report path at call time. If it is never set, the events are dropped and
     * finished is never set.
     */
    public void setAdStatusListener(AdStatusListener listener) {
        this.statusListener = listener;
    }
}
