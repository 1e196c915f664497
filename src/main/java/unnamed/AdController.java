/*
 * Wraps an AdPositionController for one ad position and relays its callbacks to listeners. The
 * constructor builds an anonymous dispatcher, and the controller receives it as its listener. Each
 * event the dispatcher passes on goes first to the single replaceable adListener, then to every
 * listener added with addListener, in the order added. Most public methods call the controller
 * directly. loadAd and loadAdForced instead send the request through the AdLoadDeduplicator
 * singleton, and only start or retry loading on the main thread when it reports false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController {
    /**
     * This field is assigned last in the constructor, after the dispatcher is created. The
     * dispatcher reads it only inside onAdLoaded and onAdFailed, so those events need the
     * constructor to have finished.
     */
    private final AdPositionController loader;
    /**
     * Copy-on-write, so dispatch loops over a snapshot: a listener added while an event is being
     * delivered is not called for that event, and no ConcurrentModificationException can occur.
     * Duplicates are kept, so a listener added twice gets each event twice. A null entry would
     * make dispatch throw.
     */
    private final List<AdStrategyListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Primary listener, notified before the list. It may be null, and then only the list receives
     * events. The field is read at each event, so a replacement made through setAdListener applies
     * from the next event on.
     */
    private AdStrategyListener adListener;
    /**
     * Starts false. loadAd sets it to false and loadAdForced sets it to true, so it shows which of
     * the two ran last.
     */
    private boolean started = false;

    /**
     * Uses a new default RequestConfig and no primary listener.
     */
    public AdController(Context context, @NonNull AdPositionId id) {
        this(context, id, new RequestConfig());
    }

    public AdController(Context context, @NonNull AdPositionId id, RequestConfig slot) {
        this(context, id, slot, null);
    }

    public AdController(Context context, @NonNull AdPositionId id, RequestConfig slot, AdStrategyListener listener) {
        this.adListener = listener;
        // Every event is delivered synchronously, on the thread the controller calls it from. The
        // primary listener is notified before the listener list.
        AdStrategyListener dispatcher = new AdStrategyListener() {
            @Override
            public void onAdShown() {
                if (adListener != null) {
                    adListener.onAdShown();
                }
                for (AdCallback l : listeners) {
                    l.onAdShown();
                }
            }

            @Override
            public void setPayload(AdErrorInfo error) {
                if (adListener != null) {
                    adListener.setPayload(error);
                }
                for (AdStrategyListener l : listeners) {
                    l.setPayload(error);
                }
            }

            @Override
            public void onAdClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                for (AdCallback l : listeners) {
                    l.onAdClosed();
                }
            }

            @Override
            public void onAdClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                for (AdCallback l : listeners) {
                    l.onAdClicked();
                }
            }

            @Override
            public void setPosition(Placeholder placeholder) {

            }

            @Override
            public void setProbability(AdErrorInfo error) {

            }

            @Override
            public void onAdRendered() {

            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = loader.getSlotId() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                for (AdCallback l : listeners) {
                    l.onAdLoaded();
                }
            }

            @Override
            public void onAdRetry() {
                if (adListener != null) {
                    adListener.onAdRetry();
                }
                for (AdCallback l : listeners) {
                    l.onAdRetry();
                }
            }

            @Override
            public void onAdReward() {
                if (adListener != null) {
                    adListener.onAdReward();
                }
                for (AdCallback l : listeners) {
                    l.onAdReward();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                for (AdCallback l : listeners) {
                    l.onSkippedVideo();
                }
            }

            @Override
            public void onAdTimeout() {
                if (adListener != null) {
                    adListener.onAdTimeout();
                }
                for (AdCallback l : listeners) {
                    l.onAdTimeout();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = loader.getSlotId() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (adListener != null) {
                    adListener.onAdFailed(reason);
                }
                for (AdCallback l : listeners) {
                    l.onAdFailed(reason);
                }
            }
        };
        // The controller gets the dispatcher rather than adListener. This lets setAdListener and
        // addListener change who receives events after construction without touching the
        // controller.
        loader = new AdPositionController(context, id, slot, dispatcher);
    }

    /**
     * The list is only ever added to, so a listener stays registered for the life of this object.
     */
    public void addListener(AdStrategyListener l) {
        listeners.add(l);
    }

    public AdLoader getAdLoader() {
        return loader.getLoader2();
    }

    public void preloadAd(Activity activity) {
        loader.loadWithActivity(activity, -1);
    }

    public void reload() {
        loader.bindCurrentLoader();
    }

    public String getPlacementId() {
        return loader.getSlotId();
    }

    public void attach(Activity activity) {
        loader.loadAd(activity);
    }

    public void showAd(Activity activity, RequestConfig config) {
        loader.loadAd(activity, config);
    }

    public RequestConfig getParams() {
        return loader.getAdSlot();
    }

    public void release() {
        loader.refreshInBackground();
    }

    public void destroy() {
        loader.notifyAdClosed();
    }

    public boolean isStarted() {
        return started;
    }

    public AdRequestState getAdInfo() {
        return loader.getAdInfo();
    }

    public void setAdListener(AdStrategyListener adListener) {
        this.adListener = adListener;
    }

    public void resume() {
        loader.reportCallbackInfo();
    }

    public void pause() {
        loader.startLoad();
    }

    /**
     * Clears started, then hands this object to the AdLoadDeduplicator singleton. A false result
     * schedules loader.startLoad on the main thread. A true result only builds a message and
     * starts no load here.
     */
    public void loadAd() {
        started = false;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = loader.getSlotId() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdLoadDeduplicator.getInstance().load(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // The Boolean is unboxed here, so a null result from the deduplicator would throw
                // a NullPointerException.
                if (result) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String resultMessage = loader.getSlotId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String resultMessage = loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    HandlerUtils.postToMain(loader::startLoad);
                }
            }
        });
    }

    /**
     * Same flow as loadAd, except that it sets started and, on a false result, posts resetAndRetry
     * instead of startLoad.
     */
    public void loadAdForced() {
        started = true;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = loader.getSlotId() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdLoadDeduplicator.getInstance().load(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String resultMessage = loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String resultMessage = loader.getSlotId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    HandlerUtils.postToMain(loader::resetAndRetry);
                }
            }
        });
    }
}
