/*
 * Loads and shows one splash ad through the openadsdk splash API for a configured position, and
 * forwards the SDK's events to the single AdCallback held by the base loader. loadAd builds an
 * AdSlot and requests the ad. The CSJSplashAd is stored in splashAd only when it renders, and only
 * then is it reported as loaded. Load and render failures call loadNext and record the SDK's error
 * text. showAd later places the stored ad's view in the request's container; in icon mode it also
 * wires a ClickEyeListener and primes the shared SplashAdAnimator so the ad can shrink into a
 * small floating view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * Uses inherited state and helpers that are not declared here, such as codeId, adMarkup,
 * requestConfig, callback, logTag, context, buildAdSlot, applyBidParams, loadNext and
 * recordMessage.
 */
public class CsjSplashAdWrapper extends CsjBaseAdLoader {
   /**
    * Stays null until onSplashRenderSuccess stores the rendered ad. showAd, getLoaderContext and
    * getExtraInfo all read it, so none of them has an ad before a successful render.
    */
   public CSJSplashAd splashAd;
   /**
    * Copied once from the position config. When true, createAdSlot builds its own slot, showAd
    * sets up the floating view, and close handling may reset the shared animator.
    */
   public final boolean useIcon;
   /**
    * Created in showAd only in icon mode, and only when the ad has a splash view; the same object
    * is registered with the SDK as the ad's click-eye listener.
    */
   public ClickEyeListener clickEyeListener;
   /**
    * Points at the SplashAdAnimator singleton once showAd has primed it. While it is still null,
    * showClickEyeHint does nothing in icon mode.
    */
   public SplashAdAnimator clickEyeManager;

   /**
    * Passes every argument to the base loader; only the icon flag is read from configBean here.
    */
   public CsjSplashAdWrapper(Context context, AdNetworkAdapter asyncTask, PositionConfigBean.PositionConfigItem configBean, AdCallback callback, RequestConfig config, String position) {
      super(context, asyncTask, configBean, callback, config, position);
      this.useIcon = configBean.isUseIcon();
   }

   @Override
   public AdSourceType getAdSourceType() {
      long startTime = System.currentTimeMillis();
      // Reports the splash source type whatever the loader's state.
      AdSourceType result = AdSourceType.SPLASH;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public final AdSlot createAdSlot() {
      long startTime = System.currentTimeMillis();
      AdSlot result;
      // In icon mode the slot is built here instead of by buildAdSlot, so the accepted image size
      // can follow the real container.
      if (this.useIcon) {
         // 1080x1920 is the starting size, and it stays in effect when the request has no
         // container.
         AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setImageAcceptedSize(1080, 1920);
         ViewGroup container = this.requestConfig.getContainer();
         int width;
         int height;
         if (container != null) {
            width = container.getWidth();
            height = container.getHeight();
            // A container that has not been laid out reports 0 for its width or height, and then
            // the app screen size is used. For example, a 0x0 container on a 1080x2340 app screen
            // yields 1080x2340.
            if (width > 0 && height > 0) {
               builder.setImageAcceptedSize(width, height);
            } else {
               builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
            }
         }

         // Bid markup is attached only when it is non-empty, so a null or empty markup produces a
         // plain slot request.
         if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
         }

         // Bid parameters go onto the same builder after the size and markup, just before build.
         this.applyBidParams(builder);
         result = builder.build();
      } else {
         // Without icon mode the whole slot comes from the base class helper.
         result = this.buildAdSlot();
      }

      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public void loadAd() {
      long startTime = System.currentTimeMillis();
      // The slot is built fresh on each load, so a container that has been laid out since an
      // earlier call supplies its current size.
      AdSlot adSlot = this.createAdSlot();
      // The listener below drives all later state: nothing is stored on load success, and the ad
      // is kept only once it renders. The 5000 passed after the listener is the SDK load timeout.
      this.createTtAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
         @Override
         public void onSplashLoadSuccess() {
            long startTime = System.currentTimeMillis();
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1708940598461L) {
               System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onSplashLoadFail(CSJAdError error) {
            long startTime = System.currentTimeMillis();
            // loadNext is called before the error is recorded. The recorded message is the SDK
            // error code and message joined by a separator.
            CsjSplashAdWrapper.releaseSplashAd(CsjSplashAdWrapper.this);
            CsjSplashAdWrapper.reportLoadError(CsjSplashAdWrapper.this, error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
            LogUtil.info(CsjSplashAdWrapper.getLoadTag(CsjSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1708940598461L) {
               System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onSplashRenderSuccess(CSJSplashAd ad) {
            long startTime = System.currentTimeMillis();
            LogUtil.info(CsjSplashAdWrapper.getRenderSuccessTag(CsjSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stored before onAdLoaded fires, so a caller that reacts by calling showAd already
            // finds the ad.
            CsjSplashAdWrapper.this.splashAd = ad;
            // Extra info from the SDK is handed to the base class before the load is reported.
            CsjSplashAdWrapper.this.handleCallbackParams(ad.getMediaExtraInfo());
            // The null check and the call both read the same callback field, so a missing callback
            // only skips the notification.
            if (CsjSplashAdWrapper.getLoadListener(CsjSplashAdWrapper.this) != null) {
               CsjSplashAdWrapper.getLoadListenerRef(CsjSplashAdWrapper.this).onAdLoaded();
            }

            // Ads with interaction type 4 get a download listener; other types get none.
            if (ad.getInteractionType() == 4) {
               ad.setDownloadListener(new AdDownloadListener());
            }

            // Registered at render time, so every show, click and close event from this ad passes
            // through the wrapper.
            ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
               @Override
               public void onSplashAdShow(CSJSplashAd shownAd) {
                  long startTime = System.currentTimeMillis();
                  LogUtil.info(CsjSplashAdWrapper.getShowLogTag(CsjSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  // As with every event here, when the shared callback is null the show is only
                  // logged.
                  if (CsjSplashAdWrapper.getShowListenerRef(CsjSplashAdWrapper.this) != null) {
                     CsjSplashAdWrapper.getShowListener(CsjSplashAdWrapper.this).onAdTimeout();
                  }

                  long runTime = System.currentTimeMillis() - startTime;
                  if (runTime > 1708940598444L) {
                     System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

               }

               @Override
               public void onSplashAdClose(CSJSplashAd closedAd, int closeType) {
                  long startTime = System.currentTimeMillis();
                  LogUtil.info(CsjSplashAdWrapper.getCloseTag(CsjSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);
                  // Runs for every close type before dispatch, so the icon-mode hint is written
                  // even for skips.
                  CsjSplashAdWrapper.showClickEyeHint(CsjSplashAdWrapper.this);
                  // closeType maps to callbacks as follows: 1 closes; 2 or 4 gives a reward and
                  // then a close; 3 closes under its own log line; any other value closes through
                  // the default path. For example, closeType 4 fails the "not 2 and not 4" test,
                  // reaches the last branch and calls onAdReward and then onAdClosed on the same
                  // callback.
                  if (closeType == 1) {
                     LogUtil.info(CsjSplashAdWrapper.getShowTag(CsjSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                     if (CsjSplashAdWrapper.getCloseListenerRef(CsjSplashAdWrapper.this) != null) {
                        CsjSplashAdWrapper.getCloseListener(CsjSplashAdWrapper.this).onAdClosed();
                     }
                  } else if (closeType != 2 && closeType != 4) {
                     if (closeType == 3) {
                        LogUtil.info(CsjSplashAdWrapper.getThirdCloseTag(CsjSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (CsjSplashAdWrapper.getThirdListenerRefOrNull(CsjSplashAdWrapper.this) != null) {
                           CsjSplashAdWrapper.getThirdListener(CsjSplashAdWrapper.this).onAdClosed();
                        }
                     } else if (CsjSplashAdWrapper.getDefaultListenerRef(CsjSplashAdWrapper.this) != null) {
                        CsjSplashAdWrapper.getDefaultListener(CsjSplashAdWrapper.this).onAdClosed();
                     }
                  } else {
                     LogUtil.info(CsjSplashAdWrapper.getSkipTag(CsjSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                     // Only the skip branch's null check guards both calls. Both accessors return
                     // the same field, so the reward and the close run together or not at all.
                     if (CsjSplashAdWrapper.getSkipListenerRef(CsjSplashAdWrapper.this) != null) {
                        CsjSplashAdWrapper.getSkipListener(CsjSplashAdWrapper.this).onAdReward();
                        CsjSplashAdWrapper.getSkipCloseListener(CsjSplashAdWrapper.this).onAdClosed();
                     }
                  }

                  // While the click-eye animation runs, the shared animator keeps its view and
                  // size state. It is reset here only in icon mode when no animation is in
                  // progress; otherwise onSplashClickEyeClose resets it.
                  boolean isAnimatingClickEye = SplashAdAnimator.getInstance().isAnimating;
                  if (CsjSplashAdWrapper.this.useIcon && !isAnimatingClickEye) {
                     SplashAdAnimator.getInstance().reset();
                  }

                  long runTime = System.currentTimeMillis() - startTime;
                  if (runTime > 1708940598444L) {
                     System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

               }

               @Override
               public void onSplashAdClick(CSJSplashAd clickedAd) {
                  long startTime = System.currentTimeMillis();
                  LogUtil.info(CsjSplashAdWrapper.getClickTag(CsjSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  // Clicks are passed on as onAdClicked when a callback is set; wrapper state does
                  // not change.
                  if (CsjSplashAdWrapper.getClickListenerRef(CsjSplashAdWrapper.this) != null) {
                     CsjSplashAdWrapper.getClickListener(CsjSplashAdWrapper.this).onAdClicked();
                  }

                  long runTime = System.currentTimeMillis() - startTime;
                  if (runTime > 1708940598444L) {
                     System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

               }
            });
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1708940598461L) {
               System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
            long startTime = System.currentTimeMillis();
            // Render failure follows the same order as load failure: loadNext first, then the code
            // and message are recorded. splashAd is never set on this path.
            CsjSplashAdWrapper.releaseSplashView(CsjSplashAdWrapper.this);
            CsjSplashAdWrapper.reportRenderError(CsjSplashAdWrapper.this, error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
            LogUtil.info(CsjSplashAdWrapper.getRenderTag(CsjSplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1708940598461L) {
               System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      }, 5000);
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public String getPosId() {
      long startTime = System.currentTimeMillis();
      // Builds a slot the same way loadAd does and asks the SDK for a bidding token with it, so in
      // icon mode the token reflects the container size at the moment of the call.
      String result = TTAdSdk.getAdManager().getBiddingToken(this.createAdSlot(), true, 3);
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public Object getExtraInfo() throws Throwable {
      long startTime = System.currentTimeMillis();
      // Reads a field of the rendered ad and then a field of that object, invokes a method on the
      // result and casts the return value to JSONObject. It depends on splashAd having been set by
      // a successful render, and any reflection failure leaves the method as the declared
      // Throwable.
      JSONObject jsonSplashAd = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598460L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return jsonSplashAd;
   }

   @Override
   public Object getLoaderContext() {
      long startTime = System.currentTimeMillis();
      // Returns the rendered ad itself, or null before a successful render.
      CSJSplashAd result = this.splashAd;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public void showAd(Activity activity) {
      long startTime = System.currentTimeMillis();
      // All three must be present; otherwise showAd does nothing, including no icon setup.
      if (this.splashAd != null && this.requestConfig != null && this.requestConfig.getContainer() != null) {
         // The view is shown first, and the icon setup then reads the ad's splash view and its
         // position on screen.
         this.splashAd.showSplashView(this.requestConfig.getContainer());
         if (this.useIcon) {
            LogUtil.warn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            CSJSplashAd ad = this.splashAd;
            View splashView = ad.getSplashView();
            // Without a splash view no listener is created and the animator is left untouched, so
            // clickEyeManager stays null.
            if (splashView != null) {
               // The request config's isCancelled value becomes the listener's flag, and
               // onSplashClickEyeReadyToShow animates only when that flag is true.
               this.clickEyeListener = new ClickEyeListener(activity, ad, this.requestConfig.getContainer(), splashView, this.requestConfig.isCancelled());
               ad.setSplashClickEyeListener(this.clickEyeListener);
               // The fields set below live on the process-wide singleton until reset is called
               // from onSplashAdClose or onSplashClickEyeClose.
               SplashAdAnimator animator = SplashAdAnimator.getInstance();
               this.clickEyeManager = animator;
               View decorView = activity.getWindow().getDecorView();
               animator.splashAdRef = new SoftReference<>(ad);
               animator.sourceView = splashView;
               // Fills the animator's screenLocation array in place with the splash view's current
               // position on screen.
               splashView.getLocationOnScreen(animator.screenLocation);
               // The window's decor view size is recorded as the container size.
               animator.containerWidth = decorView.getWidth();
               animator.containerHeight = decorView.getHeight();
               Context context = AppBootstrap.getApplication();
               // The shorter of the display height and width; only the fallback size below uses
               // it.
               int min = Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                       context.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
               SoftReference<CSJSplashAd> reference = animator.splashAdRef;
               // The soft reference has just been set, so the SDK size is used whenever the ad
               // supplies a dp pair. Index 0 is the width and index 1 the height, each converted
               // to pixels.
               if (reference != null && reference.get() != null
                       && animator.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                  animator.targetWidth = DensityUtil.dpToPx(animator.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                  animator.targetHeight = DensityUtil.dpToPx(animator.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
               } else {
                  // No size from the SDK: 30% of the shorter screen edge, 9:16 aspect
                  animator.targetHeight = Math.round((animator.targetWidth = Math.round(min * 0.3F)) * 16 / 9.0F);
               }
            }
         } else {
            // The non-icon path only logs; no listener or animator state is set.
            LogUtil.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * The static accessors from here on each return either the shared callback or logTag unchanged.
    * The anonymous listeners call them with the outer instance, so every null check and the call
    * after it read the same field.
    */
   public static AdCallback getClickListener(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      AdCallback result = adWrapper.callback;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Returns logTag, the same tag every other tag accessor returns.
    */
   public static String getRenderTag(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      String result = adWrapper.logTag;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Returns the same callback as getThirdListener, so the null check in the closeType 3 branch
    * guards that call.
    */
   public static AdCallback getThirdListenerRefOrNull(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      AdCallback result = adWrapper.callback;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Pairs with getDefaultListener; both read callback.
    */
   public static AdCallback getDefaultListenerRef(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      AdCallback result = adWrapper.callback;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Checked before onAdLoaded; reads the same field as getLoadListenerRef.
    */
   public static AdCallback getLoadListener(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      AdCallback result = adWrapper.callback;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Only calls loadNext; splashAd is not cleared here.
    */
   public static void releaseSplashAd(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      adWrapper.loadNext();
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Tag for the close log line, which also prints the closeType.
    */
   public static String getCloseTag(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      String result = adWrapper.logTag;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * In icon mode, once showAd has set clickEyeManager, this logs the animator's isAnimating flag;
    * in a debug build it also shows a toast when no animation is running. In icon mode with
    * clickEyeManager still null it does nothing. Outside icon mode it writes one debug log.
    */
   public static void showClickEyeHint(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      boolean useIcon = adWrapper.useIcon;
      SplashAdAnimator manager;
      if (useIcon && (manager = adWrapper.clickEyeManager) != null) {
         boolean animating = manager.isAnimating;
         String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + animating;
         LogUtil.warn(null, info);
         if (AppBootstrap.isDebug() && !animating) {
            // 0 is the short toast duration, Toast.LENGTH_SHORT.
            Toast.makeText(adWrapper.context, info, 0).show();
         }
      } else if (!useIcon) {
         LogUtil.debugLong((String)null, StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Guards onAdClicked; reads callback like getClickListener.
    */
   public static AdCallback getClickListenerRef(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      AdCallback result = adWrapper.callback;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Guards the show notification; reads the same field as getShowListener.
    */
   public static AdCallback getShowListenerRef(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      AdCallback result = adWrapper.callback;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Used for the onAdLoaded call after getLoadListener's null check.
    */
   public static AdCallback getLoadListenerRef(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      AdCallback result = adWrapper.callback;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Guards the closeType 1 close; reads the same field as getCloseListener.
    */
   public static AdCallback getCloseListenerRef(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      AdCallback result = adWrapper.callback;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Receives onAdClosed for any closeType other than 1 to 4.
    */
   public static AdCallback getDefaultListener(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      AdCallback result = adWrapper.callback;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Tag for the closeType 1 log line.
    */
   public static String getShowTag(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      String result = adWrapper.logTag;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Tag for the show log line.
    */
   public static String getShowLogTag(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      String result = adWrapper.logTag;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Returns callback, like every AdCallback accessor in this class.
    */
   public static AdCallback getSkipListener(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      AdCallback result = adWrapper.callback;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Tag for the log line of close types 2 and 4.
    */
   public static String getSkipTag(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      String result = adWrapper.logTag;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Receives onAdClosed for closeType 3.
    */
   public static AdCallback getThirdListener(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      AdCallback result = adWrapper.callback;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Like releaseSplashAd, it only calls loadNext; it is used on render failure.
    */
   public static void releaseSplashView(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      adWrapper.loadNext();
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Receives the show notification, which is delivered as onAdTimeout.
    */
   public static AdCallback getShowListener(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      AdCallback result = adWrapper.callback;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Tag for the load failure log line.
    */
   public static String getLoadTag(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      String result = adWrapper.logTag;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Receives onAdClosed for closeType 1.
    */
   public static AdCallback getCloseListener(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      AdCallback result = adWrapper.callback;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Stores the render error text through recordMessage; it differs from reportLoadError only in
    * where it is called.
    */
   public static void reportRenderError(CsjSplashAdWrapper adWrapper, String message) {
      long startTime = System.currentTimeMillis();
      adWrapper.recordMessage(message);
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Tag for the render success log line.
    */
   public static String getRenderSuccessTag(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      String result = adWrapper.logTag;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Stores the load failure text (code, separator, message) through recordMessage.
    */
   public static void reportLoadError(CsjSplashAdWrapper adWrapper, String message) {
      long startTime = System.currentTimeMillis();
      adWrapper.recordMessage(message);
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Tag for the click log line.
    */
   public static String getClickTag(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      String result = adWrapper.logTag;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Tag for the closeType 3 log line.
    */
   public static String getThirdCloseTag(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      String result = adWrapper.logTag;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Null check for the skip path; when it returns null, neither the reward nor the close is sent.
    */
   public static AdCallback getSkipListenerRef(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      AdCallback result = adWrapper.callback;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Receives onAdClosed right after onAdReward on the skip path.
    */
   public static AdCallback getSkipCloseListener(CsjSplashAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      AdCallback result = adWrapper.callback;
      long runTime = System.currentTimeMillis() - startTime;
      if (runTime > 1708940598459L) {
         System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Bridges the SDK's click-eye events to the SplashAdAnimator singleton for one shown ad. showAd
    * creates it and registers it with setSplashClickEyeListener.
    */
   public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
      /**
       * Set from the request config's isCancelled in showAd; the animation starts only when it is
       * true.
       */
      public boolean clickEyeEnabled = false;
      /**
       * A soft reference lets the activity be collected; once it is cleared,
       * onSplashClickEyeReadyToShow skips the animation.
       */
      public SoftReference<Activity> activityRef;
      public CSJSplashAd ad;
      public ViewGroup container;
      public View splashView;

      public ClickEyeListener(Activity activity, CSJSplashAd ad, ViewGroup container, View splashView, boolean clickEyeEnabled) {
         this.activityRef = new SoftReference<>(activity);
         this.ad = ad;
         this.container = container;
         this.splashView = splashView;
         this.clickEyeEnabled = clickEyeEnabled;
      }

      @Override
      public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
         long startTime = System.currentTimeMillis();
         LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
         // Set before the checks, so it becomes true even when the animation is skipped;
         // onSplashAdClose then leaves the reset to onSplashClickEyeClose.
         SplashAdAnimator.getInstance().isAnimating = true;
         if (this.activityRef.get() != null && this.ad != null && this.container != null && this.clickEyeEnabled) {
            // Moves the stored splash view into the container. The callback receives this listener
            // and the SDK's ad argument rather than the stored field.
            SplashAdAnimator.getInstance().animateToContainer(this.splashView, this.container, new ClickEyeAnimationCallback(this, ad));
         }
         long runTime = System.currentTimeMillis() - startTime;
         if (runTime > 1708940598465L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }

      @Override
      public void onSplashClickEyeClick() {
         long startTime = System.currentTimeMillis();
         // Clicks on the floating view are only logged.
         LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
         long runTime = System.currentTimeMillis() - startTime;
         if (runTime > 1708940598465L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }

      @Override
      public void onSplashClickEyeClose() {
         long startTime = System.currentTimeMillis();
         LogUtil.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
         SplashAdAnimator manager = SplashAdAnimator.getInstance();
         boolean animating = manager.isAnimating;
         // Resets the singleton whether or not an animation was running, which clears the state
         // that showAd set up.
         manager.reset();
         long runTime = System.currentTimeMillis() - startTime;
         if (runTime > 1708940598465L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }
}
