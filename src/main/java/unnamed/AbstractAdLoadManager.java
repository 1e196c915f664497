package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdLoadManager extends AdWaterfall implements Observer {
    public static final int MSG_MARK_LOADER = 1;
    private static final int MAX_WAIT_COUNT = 25;
    public static final int INVALID_VALUE = -1;
    public boolean hasStarted;
    public boolean allowFallback;
    public AdWaterfall parentWaterfall;
    private boolean cancelled;
    public boolean enabled;
    private boolean needsRefresh;
    public AdContainer adContext;
    private LoadController loadController;
    public boolean isDestroyed;
    public AdLoader currentLoader;
    private AdLoader pendingLoader;
    public boolean hasShown;
    private AdLoader lastLoader;
    private boolean finished = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            long currentTimeMillis = System.currentTimeMillis();
            if (message.what == 1) {
                // Remember the loader carried by the message and log it
                AdLoader adLoader = (AdLoader) message.obj;
                AbstractAdLoadManager.getLoaderStates(AbstractAdLoadManager.this).put(adLoader, Boolean.TRUE);
                LogUtil.infoWithFile(AbstractAdLoadManager.this.logName,
                        AbstractAdLoadManager.this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader.getSource().getSourceType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AbstractAdLoadManager.this.usesBidding);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940597997L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    };
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private double bestScore = -1.0;
    public boolean isLoading = false;

    public AbstractAdLoadManager(PageState pageState) {
        super(pageState);
    }

    /**
     * Walks the loader chain, skipping {@code excluded}. Returns the first ready loader that beats
     * the best finished one, otherwise the finished, successful loader with the highest ecpm.
     */
    private AdLoader findBestLoader(AdLoader excluded) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader current = head;
        AdLoader best = null;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        while (true) {
            if (current == null) {
                current = best;
                break;
            }
            if (current != excluded) {
                if (current.isBiddingType() && current.isPreloaded()) {
                    if (best == null && current.ecpm != null) {
                        break;
                    }
                    Double ecpm = current.ecpm;
                    if (ecpm != null && ecpm > best.ecpm) {
                        break;
                    }
                }
                if (current.loadCompleted && current.loadSucceeded) {
                    if (best != null || current.ecpm == null) {
                        Double ecpm = current.ecpm;
                        if (ecpm != null && ecpm > best.ecpm) {
                            best = current;
                        }
                    } else {
                        best = current;
                    }
                }
            }
            current = current.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Returns true only when every loader in the chain has completed without success
     * and none of them has a usable cached ad.
     */
    private boolean canLoadNext() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = head;
        while (loader != null) {
            if (loader.isBiddingType() && loader.isPreloaded() && loader.isCacheValid()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708940597998L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            if (loader.loadCompleted) {
                if (loader.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708940597998L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
                loader = loader.getNextLoader();
                continue;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708940597998L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597998L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void startLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        isDestroyed = true;
        LogUtil.infoWithFile(logName,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), usesBidding);
        finishLoad(pendingLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708940597999L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
