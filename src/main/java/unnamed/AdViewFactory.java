/*
 * Turns an integer ad style code into a newly constructed ad view built from the given Context and
 * parent ViewGroup. createAdView handles interaction-style codes and returns an AdViewApi, while
 * createNativeAdView handles feed-style codes and returns a NativeAdLayout. When their will flag
 * is set and the renderer is non-null, both first ask isAdDataEmpty whether the ad lacks images
 * and a media view, and if so return one fixed layout whatever the code. createTimedAdView and
 * createAdViewTimed call them with will set to true. Every return path times itself from method
 * entry and prints the cost only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yao.guang.pack.view.style.NativeAdStyle29;

/**
 * Holds only static methods and no fields, so it keeps nothing between calls and each call
 * constructs a new view instance.
 */
public class AdViewFactory {
    /**
     * 需要耗时计算的
     */
    public static NativeAdLayout createTimedAdView(int adStyleType, Context context, ViewGroup wrapLayout, NativeAd<?> adRenderer) {
        // The clock is read before delegating, so the measured cost covers the emptiness check and
        // the view constructor together.
        final long start = System.currentTimeMillis();
        // Passing true enables the fallback: an ad with no image URLs and no media view gets
        // NativeAdStyle14View whatever adStyleType says.
        NativeAdLayout view = createNativeAdView(adStyleType, context, wrapLayout, adRenderer, true);
        // System.currentTimeMillis is wall-clock time, so a clock change during the call can make
        // cost negative or inflated; it is used only for the print below.
        final long cost = System.currentTimeMillis() - start;
        // The elapsed milliseconds go to standard output, followed by the StringDecoder result,
        // only when cost exceeds this fixed threshold; otherwise the view is returned with no
        // output.
        if (cost > 1708940598191L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Counterpart of createTimedAdView for the interaction-style codes: it delegates to
     * createAdView with will set to true and times the whole call, so this measurement encloses
     * the one createAdView makes itself.
     */
    public static AdViewApi createAdViewTimed(int adStyleType, Context context, ViewGroup wrapLayout, NativeAd<?> adRenderer) {
        final long start = System.currentTimeMillis();
        AdViewApi view = createAdView(adStyleType, context, wrapLayout, adRenderer,true);

        final long cost = System.currentTimeMillis() - start;
        // Same threshold test as in createTimedAdView; because both this wrapper and createAdView
        // run their own test, one slow call can print twice.
        if (cost > 1708940598191L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * When will is false the emptiness fallback is skipped and adStyleType alone picks the class;
     * adRenderer is read only by that fallback, so a null renderer never changes which view is
     * built.
     */
    public static AdViewApi createAdView(int adStyleType, Context context, ViewGroup wrapLayout, NativeAd<?> adRenderer,boolean will) {
        final long start = System.currentTimeMillis();

        //没有广告图且没有媒体视图时使用大图样式
        if (will&&adRenderer != null && isAdDataEmpty(adRenderer)) {
            // Fallback for ads with no images and no media view; it is the same class code 16
            // produces, so for example code 9 with an empty image list and a null media view
            // yields NewsTemplateView instead of NativeInteractionAdView.
            NewsTemplateView view = new NewsTemplateView(context, wrapLayout);

            final long cost = System.currentTimeMillis() - start;
            if (cost > 1708940598191L)
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return view;
        }

        // Thirteen codes are mapped explicitly (6 to 9, 16 to 20, 25, 26, 33 and 50); any other
        // value, including zero or negative codes, reaches the default branch and gets
        // InteractionStyle3View.
        switch (adStyleType) {
            // Each case body sits in its own braces so that the locals view and cost can be
            // redeclared in every branch without clashing.
            case 16: {
                NewsTemplateView view = new NewsTemplateView(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 17: {
                InteractionAdView2 view = new InteractionAdView2(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 18: {
                NativeInteractionView view = new NativeInteractionView(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 19: {
                NativeInteractionStyle9View view = new NativeInteractionStyle9View(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 20: {
                InteractionAdHolder view = new InteractionAdHolder(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 25: {
                InteractionStyleView view = new InteractionStyleView(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 26: {
                NativeInteractionStyle2View view = new NativeInteractionStyle2View(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 33: {
                InteractionStyle12View view = new InteractionStyle12View(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 50: {
                NativeAdNoBannerView view = new NativeAdNoBannerView(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 6: {
                InteractionStyle6View view = new InteractionStyle6View(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 7: {
                InteractionStyle5View view = new InteractionStyle5View(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 8: {
                InteractionStyle4View view = new InteractionStyle4View(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 9: {
                NativeInteractionAdView view = new NativeInteractionAdView(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            // The default branch has no braces; its view and cost locals live in the switch
            // block's scope, which compiles only because every other case confines its own locals
            // to braces.
            default:
                InteractionStyle3View view = new InteractionStyle3View(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
        }

    }

    /**
     * 判断广告既没有图片也没有媒体视图
     */
    private static boolean isAdDataEmpty(@NonNull NativeAd<?> adRenderer) {
        // Precondition: adRenderer is non-null, which both callers ensure by testing it earlier in
        // a short-circuit chain. A null image list and an empty one both count as having no
        // images, and the result is true only if getMediaView is also null; for example, one image
        // URL gives false whatever the media view is. getImageUrls may be called twice, once for
        // the null test and once for isEmpty.
        long start = System.currentTimeMillis();
        boolean isEmpty = (adRenderer.getImageUrls() == null || adRenderer.getImageUrls().isEmpty()) && adRenderer.getMediaView() == null;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1708940598191L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isEmpty;
    }

    /**
     * 创建信息流广告视图，并记录创建耗时
     */
    public static NativeAdLayout createNativeAdView(int adStyleType, Context context, ViewGroup wrapLayout, NativeAd<?> adRenderer,boolean will) {
        // Feed-style factory; as in createAdView, will decides whether the emptiness fallback is
        // considered, and a false value leaves the choice to adStyleType alone, except that code 4
        // also looks at the image count.
        final long start = System.currentTimeMillis();

        // The order of the conditions matters: will is tested first, then the null check, so
        // isAdDataEmpty is never reached with a null renderer.
        if (will&&adRenderer != null && isAdDataEmpty(adRenderer)) {
            // Empty-data fallback; codes 15 and 36 produce the same class, so for those codes the
            // result is the same with or without images.
            NativeAdStyle14View view = new NativeAdStyle14View(context, wrapLayout);

            final long cost = System.currentTimeMillis() - start;
            if (cost > 1708940598191L)
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return view;
        }
        // Several classes serve more than one code: NativeAdViewHolder for 1 and 39,
        // NewsStyleThreeAdView for 3 and the single-image branch of 4, NativeAdStyle14View for 15
        // and 36, and NativeAdStyle1Holder for every code without its own case. None of this
        // switch's explicit codes appears in createAdView's switch, so an interaction-style code
        // passed here lands in the default.
        switch (adStyleType) {
            case 1: {
                NativeAdViewHolder view = new NativeAdViewHolder(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 3: {
                NewsStyleThreeAdView view = new NewsStyleThreeAdView(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 4: {  //多于一张图片时使用多图样式
                // More than one image URL selects NewsNativeAdView; a null renderer, a null list,
                // an empty list or a single URL selects NewsStyleThreeAdView. For example three
                // URLs give NewsNativeAdView and one URL gives NewsStyleThreeAdView. An empty list
                // only gets this far when will is false or the ad has a media view.
                if (adRenderer != null && adRenderer.getImageUrls() != null && adRenderer.getImageUrls().size() > 1) {
                    NewsNativeAdView view = new NewsNativeAdView(context, wrapLayout);
                    final long cost = System.currentTimeMillis() - start;
                    if (cost > 1708940598191L)
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return view;
                } else {
                    // Both branches return, so case 4 never falls through into case 10.
                    NewsStyleThreeAdView view = new NewsStyleThreeAdView(context, wrapLayout);
                    final long cost = System.currentTimeMillis() - start;
                    if (cost > 1708940598191L)
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return view;

                }
            }
            case 10: {
                NativeAdStyle5Holder view = new NativeAdStyle5Holder(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 11: {
                BannerNativeAdView view = new BannerNativeAdView(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;

            }

            case 13: {
                NativeAdLayoutHolder view = new NativeAdLayoutHolder(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 14: {
                NativeAdStyle8Holder view = new NativeAdStyle8Holder(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 15: {
                NativeAdStyle14View view = new NativeAdStyle14View(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 21: {
                // Codes 21 and 22 build the same class and differ only in the integer passed as
                // the third constructor argument, 3 for code 21 and 2 for code 22.
                NativeAdMarqueeViewHolder view = new NativeAdMarqueeViewHolder(context, wrapLayout,3);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 22: {
                NativeAdMarqueeViewHolder view = new NativeAdMarqueeViewHolder(context, wrapLayout,2);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 23: {
                // Codes 23 and 24 also share one class, with the third argument in the opposite
                // order to codes 21 and 22: 2 for code 23 and 3 for code 24.
                AdMarqueeHolder view = new AdMarqueeHolder(context, wrapLayout,2);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;

            }

            case 24: {
                AdMarqueeHolder view = new AdMarqueeHolder(context, wrapLayout,3);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;

            }

            case 34: {
                NewsSingleImageNativeAd view = new NewsSingleImageNativeAd(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 35: {
                NewsAdViewHolder view = new NewsAdViewHolder(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 36: {
                NativeAdStyle14View view = new NativeAdStyle14View(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 37: {
                NewsAdHolder view = new NewsAdHolder(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 38: {
                NativeAdStyle16 view = new NativeAdStyle16(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 39: {
                // Same class as code 1, so codes 1 and 39 return the same kind of view.
                NativeAdViewHolder view = new NativeAdViewHolder(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 40: {
                NativeAdStyle18View view = new NativeAdStyle18View(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 41: {
                NativeAdStyle19View view = new NativeAdStyle19View(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 42: {
                NativeAdStyle20 view = new NativeAdStyle20(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 43: {
                NotificationAdView view = new NotificationAdView(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 44: {
                NativeAdView view = new NativeAdView(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 45: {
                NewsAdStyle23View view = new NewsAdStyle23View(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 46: {
                NativeAdStyle24View view = new NativeAdStyle24View(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 47: {
                NewsStyleAdView view = new NewsStyleAdView(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 48: {
                NewsSingleImageAdView view = new NewsSingleImageAdView(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 49: {
                NewsAdStyle27View view = new NewsAdStyle27View(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 55: {
                LockerNativeStyleView view = new LockerNativeStyleView(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            case 56: {
                MarqueeNativeAdView view = new MarqueeNativeAdView(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }


            case 57: {
                // NativeAdStyle29 is the only view class here brought in by an import; the others
                // are referenced without imports, so they resolve within this package.
                NativeAdStyle29 view = new NativeAdStyle29(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }

            // Codes 2, 12, 30, 31 and 32 are listed but fall into the default label and behave
            // exactly like any unlisted code, producing NativeAdStyle1Holder.
            case 2:
            case 12:
            case 30:
            case 31:
            case 32:
            default:
                // Catch-all result; for example, code 17 passed to this method instead of
                // createAdView ends up here as NativeAdStyle1Holder, and the timing below still
                // counts from method entry, including the emptiness check when will was true.
                NativeAdStyle1Holder view = new NativeAdStyle1Holder(context, wrapLayout);
                final long cost = System.currentTimeMillis() - start;
                if (cost > 1708940598191L)
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
        }

    }
}
