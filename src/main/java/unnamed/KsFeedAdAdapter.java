/*
 * Loads a single feed ad through the KsAdSDK load manager and hands it to the surrounding ad
 * framework through its callback. loadAd configures a scene for one ad, sized to the request
 * container when it has a width, and runs the request through runWhenReady. The load listener
 * stores the first ad in feedAd, mutes it, wires an interaction listener that forwards clicks and
 * dislikes, and reports onAdLoaded; an error or empty result moves on through loadNext instead.
 * showAd and getExtraInfo both read feedAd, so they only have an ad to work with after a
 * successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdAdapter extends KuaiShouBiddingAd {
    /**
     * Set only by onFeedAdLoad from the first element of the result; stays null after a failed or
     * empty load, which makes showAd do nothing.
     */
    private KsFeedAd feedAd;
    /**
     * Kept in a field so showAd can register the same listener again right before the view is
     * attached.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdAdapter(
            Context context,
            AdNetworkAdapter parent,
            PositionConfigBean.PositionConfigItem config,
            AdCallback callback,
            RequestConfig requestConfig,
            String extra
    ) {
        super(context, parent, config, callback, requestConfig, extra);
    }

    @Override
    public boolean isServerBid() {
        // Always returns true, marking this adapter as server-bid.
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();
        final long durationMs = endTime - startTime;
        if (durationMs > 1708940598401L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void loadAd() {
        final long startTime = System.currentTimeMillis();
        KsScene.Builder builder = buildScene();
        // Asks for exactly one ad, matching onFeedAdLoad, which only ever uses element 0.
        builder.adNum(1);
        // The container width is applied only when config and container both exist and the width
        // is nonzero; a width of 0 leaves the scene as buildScene configured it.
        if (requestConfig != null && requestConfig.getContainer() != null) {
            int width = requestConfig.getContainer().getWidth();
            if (width != 0) {
                builder.width(width);
            }
        }
        // The SDK request is deferred to runWhenReady; the lambda captures the builder configured
        // above, so changes to it must happen before this line.
        runWhenReady(() -> loadAd(builder));
        final long endTime = System.currentTimeMillis();
        final long durationMs = endTime - startTime;
        if (durationMs > 1708940598401L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadAd(KsScene.Builder builder) {
        final long startTime = System.currentTimeMillis();
        // Builds the scene and starts the request; the outcome arrives later in exactly one of the
        // two listener methods below.
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                final long startTime = System.currentTimeMillis();
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // On failure the next candidate is tried through loadNext, and the code and
                // message are recorded joined into one string.
                loadNext();
                recordMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                final long endTime = System.currentTimeMillis();
                final long durationMs = endTime - startTime;
                if (durationMs > 1708940598400L) {
                    System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> ads) {
                final long startTime = System.currentTimeMillis();
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Accepts the result only if the list is non-null, non-empty and its first element
                // non-null; for example an empty list takes the else branch just like an error.
                if (ads != null && ads.size() > 0 && ads.get(0) != null) {
                    feedAd = ads.get(0);
                    // The ad's media extra info is handed to handleExtraData before the load is
                    // reported.
                    handleExtraData(feedAd.getMediaExtraInfo());
                    // Video sound is switched off on every loaded ad before it can be shown.
                    feedAd.setVideoSoundEnable(false);
                    interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            final long startTime = System.currentTimeMillis();
                            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Every forward to callback is guarded, since the adapter may have
                            // been built with a null callback.
                            if (callback != null) {
                                callback.onAdClicked();
                            }
                            final long endTime = System.currentTimeMillis();
                            final long durationMs = endTime - startTime;
                            if (durationMs > 1708940598400L) {
                                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            final long startTime = System.currentTimeMillis();
                            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (callback != null) {
                                callback.onAdTimeout();
                            }
                            final long endTime = System.currentTimeMillis();
                            final long durationMs = endTime - startTime;
                            if (durationMs > 1708940598400L) {
                                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            final long startTime = System.currentTimeMillis();
                            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A dislike is reported to the callback as a close.
                            if (callback != null) {
                                callback.onAdClosed();
                            }
                            final long endTime = System.currentTimeMillis();
                            final long durationMs = endTime - startTime;
                            if (durationMs > 1708940598400L) {
                                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            // Download tip dialog events are received but not forwarded anywhere.
                            final long startTime = System.currentTimeMillis();
                            final long endTime = System.currentTimeMillis();
                            final long durationMs = endTime - startTime;
                            if (durationMs > 1708940598400L) {
                                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            final long startTime = System.currentTimeMillis();
                            final long endTime = System.currentTimeMillis();
                            final long durationMs = endTime - startTime;
                            if (durationMs > 1708940598400L) {
                                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // The listener is registered before onAdLoaded so interactions that follow the
                    // load notification are already routed.
                    feedAd.setAdInteractionListener(interactionListener);
                    if (callback != null) {
                        callback.onAdLoaded();
                    }
                } else {
                    // An empty or null result falls through to the next candidate, the same as
                    // onError, with a recorded message instead of an SDK code.
                    loadNext();
                    recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                final long endTime = System.currentTimeMillis();
                final long durationMs = endTime - startTime;
                if (durationMs > 1708940598400L) {
                    System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long endTime = System.currentTimeMillis();
        final long durationMs = endTime - startTime;
        if (durationMs > 1708940598401L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        final long startTime = System.currentTimeMillis();
        // only attach when the feed view is not already in a parent
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            // Without a container nothing is attached and no failure is reported to the callback.
            if (requestConfig != null && requestConfig.getContainer() != null) {
                // The listener is set again on every show so the stored interactionListener is the
                // one receiving clicks for this view.
                feedAd.setAdInteractionListener(interactionListener);
                // The view is looked up again with the same activity; the parent check above keeps
                // a second showAd call from adding it twice, which Android's addView rejects with
                // an IllegalStateException.
                requestConfig.getContainer().addView(feedAd.getFeedView(activity));
            }
        }
        final long endTime = System.currentTimeMillis();
        final long durationMs = endTime - startTime;
        if (durationMs > 1708940598401L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        final long startTime = System.currentTimeMillis();
        // the SDK keeps the ad info in a private field, read it reflectively
        Field field = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        // The field value is cast to AdInfo, so any other stored type throws a ClassCastException
        // to the caller.
        AdInfo adInfo = (AdInfo) field.get(feedAd);
        final long endTime = System.currentTimeMillis();
        final long durationMs = endTime - startTime;
        if (durationMs > 1708940598401L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
