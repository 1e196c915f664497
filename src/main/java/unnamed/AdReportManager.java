/*
 * Decides once whether ads may be shown, then pairs that decision with a delay value that may
 * arrive before or after handleDelay runs. If no delay has arrived, handleDelay sets loading and
 * starts a 5-second timer. setDelay then either serves that waiting call at once or stores the
 * value for a later one. A loaded ad's details are posted as JSON, and every outcome goes through
 * dispatchResult, or through refreshAd on timeout. loading, pendingDelayMs, currentRequest and
 * delayDisposable are shared between caller threads, the io-scheduler timer callback and the ad
 * and network callbacks.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AdReportManager {
    /**
     * Sentinel delay; when handleDelay or setDelay sees it, no ad is loaded and a failed result is
     * dispatched instead.
     */
    public static final long NO_DELAY = -1;

    // 0 means no delay has been delivered yet
    private final AtomicLong pendingDelayMs = new AtomicLong(0);
    /**
     * True only while handleDelay waits for setDelay; setDelay reads it to choose between acting
     * now and storing the value.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * The ad being loaded; requestAd destroys any previous one before replacing it, and the
     * listener reads it back for ad info.
     */
    public AdComponent currentRequest;
    /**
     * Handle to the 5-second wait, disposed by setDelay when a delay arrives in time.
     */
    private Disposable delayDisposable;

    private static volatile AdReportManager instance;
    /**
     * Null until canShowAd first runs; after that the answer is cached for the singleton's life,
     * so later preference or login changes are not seen.
     */
    private Boolean adAllowed = null;

    private AdReportManager() {
    }

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads.
     */
    public static AdReportManager getInstance() {
        if (instance == null) {
            synchronized (AdReportManager.class) {
                if (instance == null) {
                    instance = new AdReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Checks run in a fixed order. Disabled or blocked gives false; expired gives true even with a
     * user id. A non-empty user id or the flag being off gives false; otherwise true. Example:
     * enabled, not expired, user id "u1" gives false, cached.
     */
    public boolean canShowAd() {
        if (adAllowed == null) {
            if (!AppPrefs.getInstance().isEnabledAndNotBlocked()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                adAllowed = false;
                return false;
            }
            if (AppPrefs.getInstance().isExpired()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adAllowed = true;
                return true;
            }
            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserService().getUserId()) || AppPrefs.getInstance().isFlagOff()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                adAllowed = false;
                return false;
            }
            adAllowed = true;
        }

        return adAllowed;
    }

    /**
     * Example: setDelay(3000) arrived first, so delay is 3000 and requestAd(3000) runs; with 0 it
     * waits; with -1 or ads disallowed it dispatches (false, false).
     */
    public void handleDelay() {
        if (canShowAd()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingDelayMs.get();
            long delay = pendingDelayMs.get();
            if (delay == 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // wait for setDelay, give up after the timer
                loading.set(true);
                startDelayTimer();
            } else if (delay == NO_DELAY) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                loading.set(false);
                dispatchResult(false, false);
            } else {
                loading.set(false);
                // pendingDelayMs is not reset here, so a later handleDelay call reuses the stored
                // value.
                requestAd(delay);
            }
        } else {
            loading.set(false);
            dispatchResult(false, false);
        }
    }

    private void startDelayTimer() {
        // Fires once after 5000 ms on an io thread unless setDelay disposes it first.
        delayDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onDelayElapsed);
    }

    /**
     * Clearing loading first means a setDelay arriving after the timeout is only stored, not acted
     * on.
     */
    private void onDelayElapsed(Long aLong) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loading.set(false);
        refreshAd();
    }

    /**
     * A timeout reports through onWaitTimeout rather than onResult, after posting a false status.
     */
    private void refreshAd() {
        postStatus(false);
        ComponentManager.Companion.getInstance()
                .getResultProvider()
                .onWaitTimeout();
    }

    /**
     * postSticky keeps the last AdDebugFlags, so subscribers registering later still receive it.
     */
    private void postStatus(boolean allowed) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed;
        ComponentManager.Companion.getInstance().getStatusProvider().onStatusChanged();
        EventBus.getDefault().postSticky(new AdDebugFlags(allowed));
    }

    /**
     * The debug price path can end the request before any ad is created; otherwise the old request
     * is destroyed, so only one currentRequest is live.
     */
    private void requestAd(long delay) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        if (tryLocalReport()) {
            return;
        }
        cancelRequest();

        AdParams params = new AdParams();
        params.setContext(AppUtils3.getApplication());

        currentRequest = ComponentManager.Companion.getInstance()
                .getAdService()
                .createAd(params, null);
        currentRequest.setDelay(delay);
        currentRequest.setListener(new AdComponentListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // currentRequest may already be null if cancelRequest ran in between; a (true,
                // false) result is then reported without upload.
                if (currentRequest == null) {
                    dispatchResult(true, false);
                    return;
                }
                AdInfoResult result = currentRequest.getAdInfo();
                if (result == null) {
                    dispatchResult(true, false);
                    return;
                }
                uploadReport(result);
            }

            @Override
            public void onAdFailed(String s) {
                super.onAdFailed(s);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // A load failure reports the same (true, false) pair as a missing ad info or a
                // failed upload.
                dispatchResult(true, false);
            }
        });
        currentRequest.refresh();
    }

    // reports a price entered on the debug screen instead of loading an ad
    private boolean tryLocalReport() {
        // Only when AppDebugConfig reports a debug build; in other builds this always returns
        // false.
        if (AppDebugConfig.isDebug()) {
            String cachedPrice = InformationEdit.getPrice();
            // An empty price, or one equal to the fixed string, falls through so a real ad is
            // requested.
            if (!TextUtils.isEmpty(cachedPrice) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cachedPrice)) {
                AdInfoResult fakeResult = new AdInfoResult();
                fakeResult.setAppId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                fakeResult.setSourceId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                fakeResult.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                fakeResult.setSceneId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // Example: "1.5" gives ecpm 1.5 and is uploaded; "abc" throws, returns false,
                    // and requestAd loads a real ad.
                    fakeResult.setEcpm(Double.parseDouble(cachedPrice));
                } catch (NumberFormatException e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                uploadReport(fakeResult);
                return true;
            }
        }
        return false;
    }

    /**
     * Destroys before nulling so the old component releases its resources before the reference is
     * dropped.
     */
    private void cancelRequest() {
        if (currentRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            currentRequest.destroy();
            currentRequest = null;
        }
    }

    /**
     * Example: while handleDelay waits, setDelay(2000) cancels the timer and calls
     * requestAd(2000); otherwise 2000 is stored for the next handleDelay.
     */
    public void setDelay(long delay) {
        if (loading.get()) {
            loading.set(false);
            // Disposing first stops onDelayElapsed from also reporting a timeout for the same
            // wait.
            disposeTimer();
            if (delay != NO_DELAY) {
                requestAd(delay);
            } else {
                dispatchResult(false, false);
            }
        } else {
            pendingDelayMs.set(delay);
        }
    }

    /**
     * delayDisposable is not cleared; disposing an already disposed Disposable has no effect.
     */
    public void disposeTimer() {
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
    }

    /**
     * The status listeners and the sticky event get only the reported flag; the result provider
     * gets both flags.
     */
    private void dispatchResult(boolean success, boolean reported) {
        postStatus(reported);
        ComponentManager.Companion.getInstance().getResultProvider().onResult(success, reported);
    }

    /**
     * Four fields from the result are sent; any exception while building or posting reports (true,
     * false), the same as an upload error.
     */
    private void uploadReport(AdInfoResult result) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.getAppId());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.getEcpm());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.getSourceId());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.getSceneId());

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.toString();
            AdRequestSender.getInstance().postJson(payload,
                    response -> onUploadSuccess(result, response),
                    error -> onUploadError(error));
        } catch (Exception e) {
            e.printStackTrace();
            dispatchResult(true, false);
        }
    }

    private void onUploadSuccess(AdInfoResult result, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // On a successful upload the switch is set and the ecpm is saved as text before the (true,
        // true) result is dispatched.
        AppPrefs.getInstance().setSwitch(true);
        AppPrefs.getInstance().setStringValue(String.valueOf(result.getEcpm()));
        dispatchResult(true, true);
    }

    private void onUploadError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // A network error is reported like a load failure, with reported false.
        dispatchResult(true, false);
    }
}
