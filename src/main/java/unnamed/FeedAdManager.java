/*
 * Manages feed ads, each keyed by an id read from JSON parameters, and places each ad's
 * FrameLayout inside one shared FeedAdContainerView. loadAd creates or reuses an AdComponent for
 * an id, gives it a listener that sends a JSON payload string with a numeric status to the
 * caller's callback on each event, and then starts loading with refresh. showAd, hideAd, refreshAd
 * and updateAdPosition later look the ad up by the same id. updateAdPosition moves a view only
 * after its ad has loaded. destroy empties the container and the ad map and sets a flag that makes
 * later load, failure, refresh and positioning calls return early.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The container's position in the window, read once in the constructor and never updated
     * afterwards; updateAdPosition adds it to the converted offsets, so callers give coordinates
     * relative to the container.
     */
    private final int[] windowLocation;
    private FeedAdContainerView adContainer;

    /**
     * Holds one AdComponent per id; loadAd reuses an existing entry instead of creating a second
     * ad for the same id.
     */
    private HashMap<String, AdComponent> adViews = new HashMap<>();

    /**
     * Set to false by every loadAd call and to true in onAdLoaded; updateAdPosition moves the view
     * only while the entry is true.
     */
    private HashMap<String, Boolean> exposedMap = new HashMap<>();

    private Activity activity;

    /**
     * Holds the last show flag that updateAdPosition received for each id; readers treat a missing
     * entry as false.
     */
    private HashMap<String, Boolean> optionMap = new HashMap<>();
    /**
     * Set by destroy and never reset, so an instance is not usable again after teardown.
     */
    private boolean destroyed = false;

    public FeedAdManager(FeedAdContainerView container, Activity activity) {
        this.adContainer = container;
        this.activity = activity;

        windowLocation = new int[]{0, 0};
        container.getLocationInWindow(windowLocation);
    }

    /**
     * Returns true only when the id maps to a known ad and hide was called; null params, an empty
     * id or an unknown id return false.
     */
    public boolean hideAd(JSONObject params) {
        if (params == null) {
            return false;
        }
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdComponent ad = adViews.get(adId);

            if (ad != null) {
                ad.hide();

                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});

                return true;
            }
        }

        return false;
    }

    public void destroy() {
        // The flag is set before the teardown, so the guarded callbacks that arrive during or
        // after it return at once.
        destroyed = true;

        if (adContainer != null) {
            adContainer.removeAllViews();
        }

        // With the container null, onAdLoaded returns before it attaches any view.
        adContainer = null;

        if (adViews != null) {
            adViews.clear();
        }
    }

    /**
     * Returns true only when the id maps to a known ad and show was called; null params, an empty
     * id or an unknown id return false.
     */
    public boolean showAd(JSONObject params) {
        if (params == null) {
            return false;
        }
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdComponent ad = adViews.get(adId);

            if (ad != null) {
                ad.show();

                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});

                return true;
            }
        }

        return false;
    }

    /**
     * Returns null and creates nothing when params or the activity is null; otherwise it returns
     * the new or reused ad after replacing its listener and calling refresh. The JSONException can
     * come from the first put into the payload.
     */
    public AdComponent loadAd(final JSONObject params, final StringCallback callback) throws JSONException {
        if (params == null || activity == null) {
            return null;
        }
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The requested width is converted from dp to px; a missing or non-positive value later
        // becomes a match-parent width.
        final int width = AppDensityUtils.dpToPx((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // One payload object is shared by all callbacks of this load: each event puts its own
        // values before sending, and values put by earlier events stay in the object, so later
        // messages include them.
        final JSONObject payload = new JSONObject();
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);

        AdComponent ad = adViews.get(adId);
        // Reset before any listener can run, so after a reload positioning is blocked until
        // onAdLoaded marks the ad as loaded again.
        exposedMap.put(adId, false);
        if (ad == null) {
            FrameLayout view = new FrameLayout(activity);
            // With a positive width the frame gets left 0 and right equal to the pixel width
            // before the ad service receives it.
            if (width > 0) {
                view.setLeft(0);
                view.setRight(width);
            }
            AdParams adParams = new AdParams();
            adParams.setContext(activity);
            adParams.setPlacement(adId);
            adParams.setContainer(view);

            // The frame passed in adParams is the view that later code reads back through
            // getParams().getContainer().
            ad = ComponentManager.Companion.getInstance().getAdService().createFeedAd(adParams);

            adViews.put(adId, ad);
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }
        final String finalAdId = adId;
        // Setting a new listener on a reused ad sends its later events to this call's payload and
        // callback.
        ad.setListener(new AdComponentListener() {
            // Reports status 6, then passes the frame to the container with the stored show
            // option, which is false if updateAdPosition has not run for this id.
            @Override
            public void onAdShown() {
                try {
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }

                if (callback != null) {
                    callback.onResult(payload.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                AdComponent adComponent = adViews.get(finalAdId);
                if (adComponent != null) {
                    ViewGroup adView = adComponent.getParams().getContainer();
                    Boolean show = optionMap.get(finalAdId);
                    show = show != null ? show : false;
                    adContainer.updateAdView(adView, show);
                }
            }

            // Marks the id as loaded and reports status 1, then attaches the frame to the
            // container at the requested width, shows the ad, and reports its size once the frame
            // has a height.
            @Override
            public void onAdLoaded() {
                if (destroyed) {
                    return;
                }
                exposedMap.put(finalAdId, true);
                try {
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                String loadMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                loadMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onResult(payload.toString());
                }
                AdComponent ad = adViews.get(finalAdId);
                if (ad == null) {
                    return;
                }
                AdParams adParams = ad.getParams();
                if (adContainer == null) {
                    return;
                }

                if (adParams == null) {
                    return;
                }
                ViewGroup adView = adParams.getContainer();
                if (adView == null) {
                    return;
                }

                adContainer.addAdView(width, adView);
                // The frame is emptied of any earlier children before the ad is shown in it again.
                adView.removeAllViews();
                ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
                // A width of 0 or less becomes -1, ViewGroup.LayoutParams.MATCH_PARENT, so the
                // frame fills its parent.
                layoutParams.width = width <= 0 ? -1 : width;
                adView.setLayoutParams(layoutParams);
                ad.show(activity);

                // Posting runs the size check after the work already queued on the view, so the
                // new layout params have a chance to take effect before getHeight is read.
                adView.post(new Runnable() {
                    public void run() {
                        try {
                            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppDensityUtils.pxToDp(width));
                            int height = adView.getHeight();
                            // A height of 0 or less means the frame is not measured yet, so the
                            // report waits for the next global layout pass.
                            if (height <= 0) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                // Height is not known yet: report it after the next layout pass, then unregister.
                                ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
                                    int tareHeight = adView.getHeight();
                                    try {
                                        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppDensityUtils.pxToDp(tareHeight));
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + finalAdId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + width + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + tareHeight;
                                        if (callback != null) {
                                            callback.onResult(payload.toString());
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // A lambda cannot refer to itself, so the listener removes
                                    // itself through the view tag; clearing the tag keeps a later
                                    // load from removing it again.
                                    Object tag = adView.getTag();
                                    if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                        adView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                        adView.setTag(null);
                                    }
                                };
                                // A listener still waiting from an earlier load of the same frame
                                // is removed first, so only one listener per frame reports a
                                // height.
                                Object tag = adView.getTag();
                                if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                    adView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                }
                                adView.setTag(globalLayoutListener);
                                adView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                            }
                            else {
                                // The height is already known, so it is reported in a single
                                // message without waiting for another layout pass.
                                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppDensityUtils.pxToDp(height));

                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + finalAdId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + width + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + height;
                                if (callback != null) {
                                    callback.onResult(payload.toString());
                                }
                            }
                        } catch (JSONException e) {
                        }
                    }
                });
            }

            // Reports status 4; unlike the load and failure callbacks, it does not check the
            // destroyed flag.
            @Override
            public void onAdClosed() {
                try {
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(payload.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // Reports status 3 through the shared payload; it does not check the destroyed flag
            // either.
            @Override
            public void onAdClicked() {
                try {
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(payload.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // Reports status 2 unless destroy has run; the ad stays in the map, so a later
            // refreshAd or loadAd can retry it.
            @Override
            public void onAdFailed(String msg) {
                if (destroyed) {
                    return;
                }
                try {
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(payload.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
            }
        });

        // The listener is set before refresh, so events raised by this load reach this call's
        // callback.
        ad.refresh();
        return ad;
    }

    /**
     * Passes the frame to the container again with the stored show option and then reloads the ad;
     * an unknown id does nothing.
     */
    public void refreshAd(JSONObject params) {
        if (destroyed || adViews == null) {
            return;
        }
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent ad = adViews.get(adId);
        ViewGroup adContainer;

        if (ad != null) {
            adContainer = ad.getParams().getContainer();
            Boolean show = optionMap.get(adId);
            show = show != null ? show : false;
            this.adContainer.updateAdView(adContainer, show);
            ad.refresh();
        }
    }

    public void updateAdPosition(JSONObject params) {
        if (params == null) {
            return;
        }
        // Offsets are converted from dp to px; for example, left 10 dp at density 3 gives 30 px,
        // and with windowLocation[0] of 40 the view moves to x 70.
        int left = AppDensityUtils.dpToPx((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int top = AppDensityUtils.dpToPx((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean show = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean clip = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The show flag is stored even when the ad has not loaded yet, so a later onAdShown or
        // refreshAd still applies it.
        optionMap.put(adId, show);
        AdComponent ad = adViews.get(adId);
        Boolean exposed = exposedMap.get(adId);
        // A null or false loaded flag covers ads that were never loaded or are still loading, and
        // nothing is moved for them.
        if (ad != null && exposed != null && exposed) {
            if (destroyed) {
                return;
            }
            AdParams adParams = ad.getParams();
            if (adParams == null) {
                return;
            }
            ViewGroup adContainer = adParams.getContainer();
            if (adContainer == null) {
                return;
            }
            this.adContainer.moveAdView(adContainer, left + windowLocation[0], top + windowLocation[1], show, clip);
        }
    }
}
