/*
 * Drives one ad position's load cycle. onStart finds the best eCPM per ad channel among the loaded
 * or cached loaders, reports the overall winner, arms a five-second timeout on the shared message
 * handler and asks the position config manager for a config, passing itself as the listener. The
 * answer arrives in onConfigLoaded, which either hands the config and measured latency to an
 * AdSlotView host or goes to onError(int, String), which files a stat report; both then finish.
 * The timeout task and the config callback race, and the ready flag makes whichever comes second
 * do no more than log. onFinish either notifies the host or falls back to the manager's own
 * loading, and onStop sets the fill state from the best loader.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Nearly all state lives on the shared AbstractAdLoadManager passed in; this class mostly flips
 * its flags (enabled, attached, filled, hasCache, allowFallback) and calls back into it.
 */
public class AdLoadController implements AdLoadStrategy, ConfigListener {
    /**
     * Delay in milliseconds before timeoutTask fires, unless a config callback or error has
     * removed it first.
     */
    public static final int TIMEOUT_MS = 5000;
    /**
     * Set by the first onStart and never cleared in this class, so each instance dispatches at
     * most one config load.
     */
    private final AtomicBoolean loading;
    /**
     * Built once so that the same instance is posted to messageHandler and later removed from it;
     * removeCallbacks only matches the exact Runnable that was posted.
     */
    private final Runnable timeoutTask;
    private final AdPositionController tracker;
    private final AbstractAdLoadManager adContext;
    private final String logTag;
    /**
     * SystemClock.uptimeMillis() taken at dispatch; both the config latency and the stat report's
     * start time are based on it.
     */
    private long lastStartTime;
    /**
     * Copied from the manager's logPrefix in isReady and used only as a log prefix.
     */
    private String positionId;
    /**
     * Becomes true only after the timeout path has run; from then on onConfigLoaded ignores
     * results and onError(int, String) sends no report.
     */
    private volatile boolean ready;
    /**
     * True once a usable config has reached an AdSlotView host; onFinish uses it to choose between
     * notifying the host and falling back.
     */
    private volatile boolean bidReceived;

    public AdLoadController(AbstractAdLoadManager adContext) {
        this.adContext = adContext;
        logTag = adContext.logName;
        tracker = adContext.config;
        loading = new AtomicBoolean(false);
        ready = false;
        timeoutTask = () -> {
            onTimeout();
        };
    }

    private void onTimeout() {
        long start = System.currentTimeMillis();
        onError(500, StringDecoder.decode(
           new byte[]{}, new byte[]{}));
        // Set only after onError so that onError still sees ready as false and files the timeout
        // report; reversing the two steps would suppress that report.
        ready = true;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708940598028L) {
            System.out.println(duration + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the manager as enabled and attached; called when there is no host view, when the
     * manager is empty, and on the fallback path of onFinish.
     */
    private void markContextReady() {
        long start = System.currentTimeMillis();
        adContext.enabled = true;
        adContext.attached = true;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708940598028L) {
            System.out.println(duration + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
        }
    }

    // Body of the task returned by createRetryTask
    private void onDelayedLoad() {
        long start = System.currentTimeMillis();
        // Fallback is allowed before starting, so a load begun through this task runs with
        // fallback enabled; the start itself still passes through the loading guard in onStart.
        adContext.allowFallback = true;
        LogUtil.info(logTag, positionId + StringDecoder.decode(
           new byte[]{}, new byte[]{}));
        onStart();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708940598028L) {
            System.out.println(duration + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
        }
    }

    private Map<String, Double> collectBidPrices() {
        long start = System.currentTimeMillis();
        Map<String, Double> bidPrices = new HashMap<>();
        // Walks the manager's loader chain from head and counts only loaders that are loaded or
        // cached.
        AdLoader current = adContext.head;
        double maxPrice = 0.0D;
        String maxPriceAdChannel = StringDecoder.decode(
           new byte[]{}, new byte[]{});

        while (current != null) {
            if (current.isLoaded() || current.isCached()) {
                String adChannel = current.getAdSource().getSourceType();
                // A loader that is neither bidding nor carrying an ecpm gets -1, which loses to
                // any real price.
                double price = (current.isBidding() || current.ecpm != null)
                    ? current.getEcpm() : -1.0D;

                // Each channel keeps its highest price: loaders X at -1, X at 12.5 and Y at 8.0
                // give {X=12.5, Y=8.0}.
                if (!bidPrices.containsKey(adChannel)) {
                    bidPrices.put(adChannel, price);
                } else {
                    Double cachedPrice = bidPrices.get(adChannel);
                    double storedPrice = cachedPrice != null ? cachedPrice : -1.0D;
                    if (price > storedPrice) {
                        bidPrices.put(adChannel, price);
                    }
                }

                // maxPrice starts at 0, so only positive prices win; if none is positive, the
                // report carries 0 and the initial channel value.
                if (price > maxPrice) {
                    maxPrice = price;
                    maxPriceAdChannel = adChannel;
                }
            }
            current = current.getNextLoader();
        }
        reportWinner(maxPrice, maxPriceAdChannel, adContext.placementId);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708940598028L) {
            System.out.println(duration + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
        }
        return bidPrices;
    }

    private String serializeMap(Map<?, ?> map) {
        long start = System.currentTimeMillis();
        // Returns an empty string when the map is null or logging is off, so JSON serialization
        // only happens when the text can be logged.
        if (map == null || !LogUtil.isEnabled()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708940598028L) {
                System.out.println(duration + StringDecoder.decode(
                   new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            String json = JSON.toJSONString(map);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708940598028L) {
                System.out.println(duration + StringDecoder.decode(
                   new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }

    private void reportWinner(double price, String channel, String priceId) {
        long start = System.currentTimeMillis();
        (new AdPositionController.AdHandle(tracker)).reportPrice(price, channel, priceId);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708940598028L) {
            System.out.println(duration + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
        }
    }

    private boolean isBidReceived() {
        long start = System.currentTimeMillis();
        boolean value = bidReceived;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708940598028L) {
            System.out.println(duration + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        LogUtil.debugLong(logTag, positionId + StringDecoder.decode(
           new byte[]{}, new byte[]{}));
        // Cancels the pending timeout first so that it cannot fire after a result has been
        // handled.
        adContext.messageHandler.removeCallbacks(timeoutTask);
        // A result arriving after the timeout is only logged, because the timeout path has already
        // finished the cycle.
        if (ready) {
            LogUtil.debugLong(logTag, positionId + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
        } else if (config != null && config.getAdConfig() != null && config.getAdConfig().size() != 0) {
            // A config with at least one ad entry is usable only by an AdSlotView host; any other
            // host, like a null or empty config, goes to onError(-500, ...).
            if (!(adContext.adContext instanceof AdSlotView)) {
                LogUtil.debugLong(logTag, positionId + StringDecoder.decode(
                   new byte[]{}, new byte[]{}));
                onError(-500, StringDecoder.decode(
                   new byte[]{}, new byte[]{}));
            } else {
                LogUtil.debugLong(logTag, positionId + StringDecoder.decode(
                   new byte[]{}, new byte[]{}));
                // Set before onFinish so that onFinish takes the notifyChange branch.
                bidReceived = true;
                // Latency is measured on the uptime clock from dispatchLoad: a dispatch at 1000
                // and a callback at 1350 give 350 ms.
                long latency = SystemClock.uptimeMillis() - lastStartTime;
                AdSlotView slotView = (AdSlotView) adContext.adContext;
                slotView.setTimeout(latency);
                slotView.setPositionConfig(config);
                onFinish();
            }
        } else {
            LogUtil.debugLong(logTag, positionId + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(
               new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708940598028L) {
            System.out.println(duration + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError() {
        long start = System.currentTimeMillis();
        // hasCache works as a once-only latch here: the first call sets it and starts a load, and
        // later calls do nothing.
        if (!adContext.hasCache) {
            adContext.hasCache = true;
            LogUtil.debugLong(logTag, positionId + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
            onStart();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708940598028L) {
            System.out.println(duration + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long start = System.currentTimeMillis();
        // Only the first caller passes the compare-and-set; repeated or concurrent starts return
        // at once.
        if (!loading.compareAndSet(false, true)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708940598028L) {
                System.out.println(duration + StringDecoder.decode(
                   new byte[]{}, new byte[]{}));
            }
        } else {
            // Prices are gathered and the winner reported before the tracker is cleared.
            Map<String, Double> prices = collectBidPrices();
            (new AdPositionController.AdHandle(adContext.config)).clearAll();
            // The timeout is armed before dispatch, so if the callback arrives during
            // dispatchLoad, removeCallbacks already finds the task.
            adContext.messageHandler.postDelayed(timeoutTask, TIMEOUT_MS);
            dispatchLoad(prices, this);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708940598028L) {
                System.out.println(duration + StringDecoder.decode(
                   new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onError(int error, String message) {
        long start = System.currentTimeMillis();
        LogUtil.debugLong(logTag, positionId + StringDecoder.decode(
           new byte[]{}, new byte[]{}) + error + StringDecoder.decode(
           new byte[]{}, new byte[]{}) + message);
        // Cancels any pending timeout; on the timeout path the task has already run, so this
        // removes nothing there.
        adContext.messageHandler.removeCallbacks(timeoutTask);
        // A report is sent and the cycle finished only when the timeout has not run and a tracker
        // exists whose isStarted is false; otherwise the error is only logged.
        if (!ready && this.tracker != null && !this.tracker.isStarted()) {
            // Despite its name, this holds the current uptime, stored as the report's end time
            // next to lastStartTime as its start.
            long latency = SystemClock.uptimeMillis();
            AdStatRecord session = new AdStatRecord();
            session.setDisplayCount(this.tracker.hashCode());
            session.setModuleId(adContext.placementId);
            session.setSlotId(this.tracker.getSlotId());
            session.setStart(lastStartTime);
            session.setEnd(latency);
            session.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The error code and message travel in the retryCount and stgId fields: 500 for the
            // timeout, -500 for an unusable config.
            session.setRetryCount(error);
            session.setStgId(message);
            session.setSessionToken(StringDecoder.decode(
               new byte[]{}, new byte[]{}));
            session.setFlags(this.tracker.getFlagsText());
            session.setLevel(4);
            AdStatReporter.sendBasicReport2(session);
            onFinish();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708940598028L) {
                System.out.println(duration + StringDecoder.decode(
                   new byte[]{}, new byte[]{}));
            }
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708940598028L) {
                System.out.println(duration + StringDecoder.decode(
                   new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        // positionId is refreshed here, so log lines written before the first isReady call use
        // "null" as their prefix.
        positionId = adContext.logPrefix;
        if (adContext.adContext == null) {
            markContextReady();
        }

        LogUtil.debugLong(logTag, positionId + StringDecoder.decode(
           new byte[]{}, new byte[]{}));
        // An empty manager finishes at once and reports not ready; because bidReceived is still
        // false, onFinish takes the fallback branch.
        if (adContext.isEmpty()) {
            LogUtil.info(logTag, positionId + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
            markContextReady();
            onFinish();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708940598028L) {
                System.out.println(duration + StringDecoder.decode(
                   new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708940598028L) {
                System.out.println(duration + StringDecoder.decode(
                   new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    @Override
    public Runnable createTask() {
        long start = System.currentTimeMillis();
        // Each call returns a new task; running it sets allowFallback and then calls onStart.
        Runnable retryTask = () -> {
            onDelayedLoad();
        };
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708940598028L) {
            System.out.println(duration + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
        }
        return retryTask;
    }

    public void dispatchLoad(Map<String, Double> prices, ConfigListener listener) {
        long start = System.currentTimeMillis();
        // The price map is serialized for logging only in debug builds.
        if (AppBootstrap.isDebug()) {
            LogUtil.debugLong(logTag, positionId + StringDecoder.decode(
               new byte[]{}, new byte[]{}) + serializeMap(prices));
        }

        BidInfo info = BidInfo.newBuilder()
            .withLabel(adContext.channel)
            .withUrl(adContext.unitId)
            .withRequestId(adContext.placementId)
            .withPrice(adContext.config.getPrice())
            .withStatus(adContext.config.getAdStatus())
            .withCount(1)
            .withPrices(prices)
            .withCallback(listener)
            .build();
        // The start time is taken after the request is built and just before it is sent, so the
        // measured latency covers only the config load.
        lastStartTime = SystemClock.uptimeMillis();
        PositionConfigManager.getInstance(adContext.context).loadPositionConfig(info);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708940598028L) {
            System.out.println(duration + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinish() {
        long start = System.currentTimeMillis();
        // Only a host that has received a config is notified; every other case marks the manager
        // unfilled and ready and lets it load by itself, through initAsync when cacheEnabled is
        // set and through runWithTiming otherwise.
        if (adContext.adContext != null && isBidReceived()) {
            LogUtil.debugLong(logTag, positionId + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
            adContext.adContext.notifyChange();
        } else {
            // The two log lines tell a missing config apart from a missing host.
            if (!isBidReceived()) {
                LogUtil.info(logTag, positionId + StringDecoder.decode(
                   new byte[]{}, new byte[]{}));
            } else {
                LogUtil.info(logTag, positionId + StringDecoder.decode(
                   new byte[]{}, new byte[]{}));
            }

            adContext.filled = false;
            markContextReady();
            if (adContext.cacheEnabled) {
                adContext.initAsync();
            } else {
                adContext.runWithTiming();
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708940598028L) {
            System.out.println(duration + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long start = System.currentTimeMillis();
        // filled records whether any loader qualifies as best; without one the loaders are cleared
        // with true, and initAsync runs in both cases.
        AdLoader loader = adContext.findBestLoader();
        adContext.filled = loader != null;
        if (!adContext.filled) {
            adContext.clearLoaders(true);
        }
        adContext.initAsync();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708940598028L) {
            System.out.println(duration + StringDecoder.decode(
               new byte[]{}, new byte[]{}));
        }
    }
}
