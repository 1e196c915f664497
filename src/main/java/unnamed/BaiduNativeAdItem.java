/*
 * Wraps a Baidu NativeResponse as the program's NativeAd, mapping the SDK's fields onto the
 * generic getters. It also turns the SDK's exposure and click callbacks into the base class's
 * shown and clicked notifications. The constructor stores a Context that getMediaView needs to
 * build a video view. bindViews registers views with the SDK, and onViewPrepared reaches bindViews
 * only when a reflective lookup on NativeAd finds no matching method. As coded, getTitle yields
 * the icon URL, getPlacement the Baidu logo URL, getAdTag the brand name and getHeadline the
 * actual title.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAdItem extends NativeAd<NativeResponse> {

    /**
     * Read only by getMediaView, which returns null instead of building a video view while this is
     * null.
     */
    private Context context;
    /**
     * Stays null until getMediaView renders a video ad with a non-null context; after that the
     * same instance is kept and returned.
     */
    public XNativeView nativeView;

    public BaiduNativeAdItem(Context context, NativeResponse nativeResponse, AdCallback adCallback) {
        super(nativeResponse, adCallback);
        setContext(context);
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        // Returns the response's icon URL; the response title is exposed by getHeadline.
        String iconUrl = adObject.getIconUrl();
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598377L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // Built on the first call and cached in the inherited imageUrls field. An empty result is
        // cached too, so later calls never query the response again.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            // The single image URL wins, and the multi-picture list is used only when it is empty.
            // For example, a blank image URL with three multi-pics yields those three URLs, and
            // both missing yields an empty list.
            if (!TextUtils.isEmpty(adObject.getImageUrl())) {
                imageUrls.add(adObject.getImageUrl());
            } else if (adObject.getMultiPicUrls() != null && adObject.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(adObject.getMultiPicUrls());
            }
        }
        List<String> urls = imageUrls;
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598377L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    @Override
    public void bindViews(@NonNull final ViewGroup container, @NonNull final List<View> clickableViews) {
        long start = System.currentTimeMillis();
        // Nothing is registered without an ad object and at least one clickable view, so the SDK
        // then reports no exposure or click for this item.
        if (adObject == null || clickableViews == null || clickableViews.size() <= 0) {
            long end = System.currentTimeMillis();
            long perTime = end - start;
            if (perTime > 1708940598377L) {
                System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final ViewGroup impressionView;
        // Chooses the view the SDK watches for exposure: the container; else the first clickable
        // view if it is a ViewGroup; else that view's parent; else null.
        if (container == null) {
            View view = clickableViews.get(0);
            if (view instanceof ViewGroup) {
                impressionView = (ViewGroup) view;
            } else if (view.getParent() != null) {
                impressionView = (ViewGroup) view.getParent();
            } else {
                impressionView = null;
            }
        } else {
            impressionView = container;
        }
        // The same list is passed as both the clickable views and the creative views.
        adObject.registerViewForInteraction(impressionView, clickableViews, clickableViews,
                new NativeResponse.AdInteractionListener() {
                    @Override
                    public void onADExposed() {
                        long start = System.currentTimeMillis();
                        LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The impression is recorded against the chosen exposure view before the
                        // base class is told the ad was shown; onADExposed is the only callback
                        // that does this.
                        adObject.recordImpression(impressionView);
                        notifyShownAsync();
                        long end = System.currentTimeMillis();
                        long perTime = end - start;
                        if (perTime > 1708940598376L) {
                            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADStatusChanged() {
                        long start = System.currentTimeMillis();
                        LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        long perTime = end - start;
                        if (perTime > 1708940598376L) {
                            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClick() {
                        long start = System.currentTimeMillis();
                        LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Clicks reach the base class only through this callback; status changes
                        // and union clicks are only logged, and exposure failures are ignored.
                        notifyClickedAsync();
                        long end = System.currentTimeMillis();
                        long perTime = end - start;
                        if (perTime > 1708940598376L) {
                            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long start = System.currentTimeMillis();
                        LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        long perTime = end - start;
                        if (perTime > 1708940598376L) {
                            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADExposureFailed(int i) {
                        long start = System.currentTimeMillis();
                        long end = System.currentTimeMillis();
                        long perTime = end - start;
                        if (perTime > 1708940598376L) {
                            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598377L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onViewPrepared(@NonNull ViewGroup container, @NonNull View clickView) {
        long start = System.currentTimeMillis();
        boolean isHave = false;
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Bind here only when the base class does not declare the named (ViewGroup, List) method
        try {
            // The method name is resolved at run time. A NoSuchMethodException leaves isHave false
            // and is printed rather than thrown.
            NativeAd.class.getDeclaredMethod(name, ViewGroup.class, List.class);
            isHave = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!isHave) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single clickView is wrapped in a one-element list so bindViews can register it,
            // with the container as the exposure view.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(clickView);
            bindViews(container, clickableViews);
        }
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598377L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598377L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A packaged drawable, the same for every Baidu item whatever the response holds.
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getPlacement() {
        long start = System.currentTimeMillis();
        // Logs the Baidu logo URL and returns it, reading it from the response twice.
        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adObject.getBaiduLogoUrl());
        String baiduLogoUrl = adObject.getBaiduLogoUrl();
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598377L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public String getBody() {
        long start = System.currentTimeMillis();
        // The label depends only on hasVideo(): action type 2 selects baidu_ad_btn_ad_download,
        // and any other type selects baidu_ad_btn_ad_detail. The text is read through the
        // application's resources, not the stored context.
        String body = AppBootstrap.getApplication().getResources()
                .getString(hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598377L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    @Override
    public String getAdTag() {
        long start = System.currentTimeMillis();
        // The response's brand name is used as the ad tag.
        String brandName = adObject.getBrandName();
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598377L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    public void setContext(Context context) {
        long start = System.currentTimeMillis();
        this.context = context;
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598377L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getMediaView() {
        long start = System.currentTimeMillis();
        // A media view exists only for a response with a non-empty video URL and a duration above
        // 0; any other response gets null.
        if (!TextUtils.isEmpty(adObject.getVideoUrl()) && adObject.getDuration() > 0) {
            if (context != null) {
                // Configured and rendered only on first use. Later calls return the same view, so
                // the styling below applies only to that first build.
                if (nativeView == null) {
                    nativeView = new XNativeView(context);
                    // Sets a 1 dp gray progress bar on black, then binds the response and renders
                    // it.
                    nativeView.setShowProgress(true);
                    nativeView.setProgressBarColor(Color.GRAY);
                    nativeView.setProgressBackgroundColor(Color.BLACK);
                    nativeView.setProgressHeightInDp(1);
                    nativeView.setNativeItem(adObject);
                    nativeView.render();
                }
            } else {
                // Without a context the view cannot be constructed, so even a video ad yields null
                // here.
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                long perTime = end - start;
                if (perTime > 1708940598377L) {
                    System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        } else {
            LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long perTime = end - start;
            if (perTime > 1708940598377L) {
                System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        XNativeView mediaView = nativeView;
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598377L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaView;
    }

    @Override
    public boolean hasVideo() {
        long start = System.currentTimeMillis();
        // True only when the action type equals 2; getBody uses this to choose its label.
        int adActType = adObject.getAdActionType();
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598377L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adActType == 2;
    }

    @Override
    public String getHeadline() {
        long start = System.currentTimeMillis();
        String title = adObject.getTitle();
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598377L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String desc = adObject.getDesc();
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598377L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getAdvertiser() {
        long start = System.currentTimeMillis();
        String advertiser = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598377L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertiser;
    }

    @Override
    public void registerView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long perTime = end - start;
        if (perTime > 1708940598377L) {
            System.out.println(perTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
