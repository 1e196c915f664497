/*
 * Renders a native ad into a caller-supplied container. With no media view, onAdLoaded builds an
 * ImageView shaped by the constructor's corner options, requests the first image URL, and on
 * success posts applyBitmap to size the container and show the bitmap. With a media view, it moves
 * that view into the container and resizes it from a global layout listener, picked by videoMode:
 * fitLayoutToRatio changes the container's height and fitMediaLayout changes the media view's own
 * size. A failed image load is retried once through loadImage. Sizing that needs non-zero widths
 * waits on layout listeners.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.yao.guang.pack.view.RoundImageView;
import com.yao.guang.pack.view.banner_render.ImageStyle;
import com.yao.guang.pack.view.banner_render.VideoMode;
import com.yao.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Instance state such as loadCount, pendingCount and layoutListenerAdded is never reset, so the
 * retry and the deferred re-apply are counted across every onAdLoaded call made on one instance.
 */
public class BannerImageRenderer extends NativeAdBindAdapter {
   
   public static final String TAG 
      = StringDecoder.decode(new byte[]{}, 
      new byte[]{});
   
   
   public static final int DEFAULT_MODE = 1;
   /**
    * Starts at DEFAULT_MODE (1), and 1 is the only value the code tests. In fitLayoutToRatio it
    * swaps which orientation is forced to 16:9. In applyBitmap it lets tall bitmaps fall back to a
    * fixed 16:9 height.
    */
   @ImageStyle
   private int imageStyle = DEFAULT_MODE;
   
   /**
    * Read only in onAdLoaded's video branch: 0 sizes through fitLayoutToRatio, 1 through
    * fitMediaLayout, and any other value adds the media view with no resizing.
    */
   @VideoMode
   private int videoMode = 0;
   
   /**
    * Every created view is added here, and its LayoutParams height is assigned directly, so it
    * must already have LayoutParams when sizing runs.
    */
   public ViewGroup container;
   /** Height over width of the last image shown (0 until one is). */
   public float ratio;
   /**
    * Set in onAdLoaded to the first URL of the ad. requestImage does nothing while it is null or
    * empty.
    */
   private String imageUrl;
   /**
    * Checked first in createImageView, so it wins over cornerRadius and the per-corner values.
    */
   private boolean circleCrop;
   /**
    * The value -1 set by the shorter constructors means no radius, because createImageView only
    * applies it when it is greater than 0.
    */
   private int cornerRadius;
   private int cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight;
   /**
    * True only for the four-corner constructor, and honoured only when circleCrop is off and
    * cornerRadius is not positive.
    */
   private boolean cornerCustom;
   
   public BannerImageRenderer(ViewGroup container) {
      this(container, false);
   }
   
   public BannerImageRenderer(ViewGroup container, boolean circleCrop) {
      this(container, circleCrop, -1);
   }
   
   public BannerImageRenderer(ViewGroup container, int cornerRadius) {
      this(container, false, cornerRadius);
   }
   
   /**
    * Every other constructor except the per-corner one delegates here, and cornerCustom keeps its
    * default of false.
    */
   public BannerImageRenderer(ViewGroup container, boolean circleCrop, int cornerRadius) {
      this.container = container;
      this.circleCrop = circleCrop;
      this.cornerRadius = cornerRadius;
      this.loadCount = 0;
   }
   
   //左上，左下，右下，右上
   public BannerImageRenderer(ViewGroup container, int topLeft, int bottomLeft, int bottomRight, int topRight) {
      // The arguments arrive in a different order from the fields, so each one is stored by name.
      // createImageView later passes them as top-left, top-right, bottom-left, bottom-right.
      this.container = container;
      this.circleCrop = false;
      this.cornerCustom = true;
      this.cornerRadius = -1;
      this.cornerTopLeft = topLeft;
      this.cornerTopRight = topRight;
      this.cornerBottomLeft = bottomLeft;
      this.cornerBottomRight = bottomRight;
      this.loadCount = 0;
   }
   
   /**
    * Keeps applyBitmap from attaching more than one layout-change listener when it runs before the
    * container has a width.
    */
   private boolean layoutListenerAdded = false;
   /**
    * Shared counter read through getPendingCount. Only the layout callback that sees 0 re-applies
    * the bitmap, and the counter is never decremented.
    */
   private final AtomicInteger pendingCount = new AtomicInteger(0);
   /**
    * Counts loadImage calls only. The first request from onAdLoaded goes straight to requestImage
    * and is not counted.
    */
   private int loadCount;
   
   /**
    * Static entry used by the failure listener to start the retry path in loadImage.
    */
   public static void reloadImage(BannerImageRenderer renderer, SimpleImageLoadingListener listener) {
            long startTime = System.currentTimeMillis();
                       renderer.loadImage(listener);
            long endTime = System.currentTimeMillis();
             if (endTime - startTime > 1708940598180L){
                 System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
              }
       
   /**
    * Returns the shared counter object itself, so an increment by one caller is seen by every
    * later caller.
    */
   public static AtomicInteger getPendingCount(BannerImageRenderer renderer) {
       long startTime = System.currentTimeMillis();
       AtomicInteger returnValue = renderer.pendingCount;
       long endTime = System.currentTimeMillis();
       if (endTime - startTime > 1708940598180L){
           System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
       return  returnValue;
   }
   
   /**
    * Example: the first failure brings loadCount to 1 and the same listener is requested again. A
    * second failure brings it to 2, which is above 1, so the method logs an error and returns, and
    * the image view stays empty.
    */
   private void loadImage(SimpleImageLoadingListener imageLoadListener) {
            long startTime = System.currentTimeMillis();
       loadCount++;
      LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
       if (loadCount > 1) {
         LogUtil.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
             long endTime = System.currentTimeMillis();
             if (endTime - startTime > 1708940598180L){
                 System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
         return ;
       }
      LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
      requestImage(imageLoadListener);

             long endTime = System.currentTimeMillis();
             if (endTime - startTime > 1708940598180L){
                 System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
              }



   /**
    * Starts an asynchronous load with the shared display options. The outcome arrives only through
    * the listener, and when the URL is empty no request is made and the listener is never called.
    */
   private void requestImage(SimpleImageLoadingListener imageLoadListener) {
            long startTime = System.currentTimeMillis();
       if (!TextUtils.isEmpty(imageUrl)) {
         ImageLoader.getInstance().loadImage(imageUrl, ImageCacheInitializer.getDisplayOptions(), imageLoadListener);
       }

             long endTime = System.currentTimeMillis();
             if (endTime - startTime > 1708940598180L){
                 System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
              }

   /**
    * Static accessor so the anonymous layout listener can read imageStyle.
    */
   public static int getImageStyle(BannerImageRenderer renderer) {
       long startTime = System.currentTimeMillis();
       int returnValue = renderer.imageStyle;
       long endTime = System.currentTimeMillis();
       if (endTime - startTime > 1708940598180L){
           System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
       return  returnValue;
   }



   /**
    * Runs once, at the first global layout after the call, and only the container's height
    * changes. Decision: landscape with imageStyle not 1 uses 16:9, portrait with imageStyle 1 uses
    * 16:9, and the other two cases keep the view's own ratio. Example with a 1080-wide container:
    * a 1200x600 view under style 1 keeps ratio 2.0 and gets height 540. Under style 0 it gets
    * (int)(1080/1.7778) = 607. A 600x1200 view under style 0 gets 1080/0.5 = 2160.
    */
   public void fitLayoutToRatio(View view) {
            long startTime = System.currentTimeMillis();
       view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            long startTime = System.currentTimeMillis();
           
           // The listener is removed before it resizes anything, so the requestLayout below does
           // not trigger it again.
           view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
           int originalWidth = view.getWidth();
           int originalHeight = view.getHeight();
           double originalAspectRatio = (double) originalWidth / (double) originalHeight;
            boolean fullHd = getImageStyle(BannerImageRenderer.this) == 1;
            boolean widthMath = originalHeight < originalWidth;
            // 横图非全屏与竖图全屏均按 16:9，其余保持原始宽高比
            if (widthMath) {
                if (!fullHd) {
                    originalAspectRatio = 1.7777777910232544;
                }
            } else if (fullHd) {
                originalAspectRatio = 1.7777777910232544;
            }
           int containerWidth = container.getWidth();
           int containerHeight = container.getHeight();
            // The height comes from the container's current width, not the view's width, so the
            // view's own size only sets the ratio.
            int newHeight = (int) ((float)containerWidth / originalAspectRatio);

              LogUtil.info(
                  StringDecoder.decode(new byte[]{},
                      new byte[]{}),
                  StringDecoder.decode(new byte[]{},
                      new byte[]{}) + originalWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + originalHeight);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
            
            // 设置调整后宽高比
            if (newHeight != containerHeight) {
              LogUtil.info(StringDecoder
                        .decode(new byte[]{}, new byte[]{}),
                    StringDecoder
                        .decode(new byte[]{}, new byte[]{})
                        + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                container.getLayoutParams().height = newHeight;
               container.requestLayout();
               
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940598179L){
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
         });

             long endTime = System.currentTimeMillis();
             if (endTime - startTime > 1708940598180L){
                 System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
              }

   /**
    * Unlike fitLayoutToRatio, the listener stays attached until a pass makes a change. Passes
    * where the media has zero size, or where the computed size already equals the container, leave
    * it listening for the next layout.
    */
   public void fitMediaLayout(View view) {
            long startTime = System.currentTimeMillis();
       view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
           @Override
           public void onGlobalLayout() {
               long startTime = System.currentTimeMillis();
               // For a MediaViewLayout the inner content view is measured and resized, while the
               // outer view only gets the background color.
               View mediaView = (view instanceof MediaViewLayout) ? ((MediaViewLayout) view).getContentView() : view;
               int originalWidth = mediaView.getWidth();
               int originalHeight = mediaView.getHeight();
               if (originalWidth == 0 || originalHeight == 0) {
                   long endTime = System.currentTimeMillis();
                   if (endTime - startTime > 1708940598179L){
                       System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                   }
                   return;
               }

               double originalAspectRatio = (double) originalWidth / (double) originalHeight;
               int newWidth, newHeight;
               int containerWidth = container.getWidth();
               int containerHeight = container.getHeight();
               boolean widthMatch = originalHeight < originalWidth;
               double orientation;
               // 横图保持原始宽高比，竖图按 16:9 计算高度
               if(widthMatch) {
                   orientation = originalAspectRatio;
               } else {
                   orientation = 1.7777777910232544;
               }
               // Example with a 1080-wide container: 720x1280 media (ratio 0.5625) gets height
               // (int)(1080/1.7778) = 607 and width (int)(607*0.5625) = 341. 1280x720 media keeps
               // its ratio, so height is 607 and width is (int)(607*1.7778) = 1079, one short of
               // the container because of truncation.
               newHeight = (int) ((float)containerWidth / orientation);
               newWidth= (int)((float)newHeight*originalAspectRatio);
               
               LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                       StringDecoder.decode(new byte[]{}, new byte[]{}) + originalWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + originalHeight);
               LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                       StringDecoder.decode(new byte[]{}, new byte[]{})+ containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

               // 设置调整后宽高比
               if (newHeight != containerHeight || newWidth != containerWidth) {
                   LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                   mediaView.getLayoutParams().height = newHeight;
                   if(newWidth!=0)
                       mediaView.getLayoutParams().width =newWidth;
                   // Only portrait media, which ends up narrower than the container, has a
                   // background color set on the outer view.
                   if(!widthMatch)
                       view.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                   container.requestLayout();
                   // Removal happens only after a resize, which makes this the last pass that
                   // runs.
                   view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
               }

               long endTime = System.currentTimeMillis();
               if (endTime - startTime > 1708940598179L){
                   System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
           }
       });

             long endTime = System.currentTimeMillis();
             if (endTime - startTime > 1708940598180L){
                 System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
              }

   /**
    * Entry point for a loaded ad. A null container or a null ad returns without adding anything.
    */
   @Override public void onAdLoaded(NativeAd<?> nativeAdRenderer) {
            long startTime = System.currentTimeMillis();
       if(container==null || nativeAdRenderer==null)
       {
                long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940598180L){
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ;
       }
      
      View mv = nativeAdRenderer.getMediaView();
      if (mv == null) // 没有视频，广告是图片
      {
        // A null or empty list leaves the container untouched and makes no request.
        List<String> imageUrls = nativeAdRenderer.getImageUrls();
        if (imageUrls == null || imageUrls.size() == 0) {
          // 都木有
                long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708940598180L){
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
                return ;
        } // end if
        // The image view is created now and added at the end of this branch, before the bitmap
        // arrives, so it is in the hierarchy when applyBitmap runs.
        final ImageView imageView = createImageView();
        // Only the first URL is used.
        imageUrl = imageUrls.get(0);
        LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
        requestImage(new SimpleImageLoadingListener() {
          @Override
          public void onLoadingFailed(String imageUri, View failedView, FailReason failReason) {
            long startTime = System.currentTimeMillis();
            // The retry passes this same listener, so a second failure comes back here and
            // loadImage stops at its count of 2.
            reloadImage(BannerImageRenderer.this, this);

                  long endTime = System.currentTimeMillis();
                  if (endTime - startTime > 1708940598179L){
                      System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
          }

          @Override
          public void onLoadingComplete(String imageUri, View loadedView, final Bitmap bitmap) {
              long startTime = System.currentTimeMillis();
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
               StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Posting to the container moves the view work onto its UI queue. It also runs after
            // addView below, even if the loader answers before onAdLoaded returns.
            container.post((() -> {
              applyBitmap(bitmap, imageView);
            }));

                  long endTime = System.currentTimeMillis();
                  if (endTime - startTime > 1708940598179L){
                      System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
          } // end method
        });
        // Both -1 arguments are MATCH_PARENT for width and height.
        container.addView(imageView, -1, -1);
      }
      else // 视频
      {
        // 先从父布局移除
        ViewUtils.remove(mv);
        // The media view is detached first because Android will not add a view that already has a
        // parent.
        container.addView(mv, -1, -1);
          if(videoMode == 0)
            fitLayoutToRatio(mv);
          else if(videoMode == 1) {
              fitMediaLayout(mv);
          }
      }

               long endTime = System.currentTimeMillis();
               if (endTime - startTime > 1708940598180L){
                   System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
                }

                /**
                 * The shape is picked in order: circle crop, then a uniform radius above 0, then
                 * per-corner radii, otherwise a plain ImageView. CENTER_CROP is the starting scale
                 * type, and applyBitmap may switch it to FIT_XY.
                 */
                public ImageView createImageView() {

            long startTime = System.currentTimeMillis();
                ViewGroup parent = container;
       ImageView imageView;
       if (circleCrop) {
         imageView = new RoundImageView(parent.getContext());
         ((RoundImageView) imageView).setAutoCircle(true);
       } else if (cornerRadius > 0) {
         imageView = new RoundImageView(parent.getContext());
         ((RoundImageView) imageView).setCusCorner(cornerRadius);
       } else if (cornerCustom) {
         imageView = new RoundImageView(parent.getContext());
         ((RoundImageView) imageView).setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight);
       } else {
         imageView = new ImageView(parent.getContext());
       }

       imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
       

             long endTime = System.currentTimeMillis();
             if (endTime - startTime > 1708940598180L){
                 System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
             }
               return imageView;
                }

       /**
        * Stores ratio, then either waits for layout when the container width is 0, or sizes the
        * container's height from its width. In both cases the bitmap is set at the end.
        */
       public void applyBitmap(final Bitmap bitmap, final ImageView imageView) {
            long startTime = System.currentTimeMillis();
           LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

           final int bitmapW = bitmap.getWidth();
           final int bitmapH = bitmap.getHeight();
           // A zero bitmap width gives ratio 0 instead of dividing by zero.
           ratio = bitmapW > 0 ? (float) bitmapH / bitmapW : 0f;
           final int containerW = container.getWidth();
           
           if (containerW == 0) {
            if(!layoutListenerAdded)
            {
              LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
              layoutListenerAdded = true;
              // The listener goes on the image view and removes itself at its first layout change.
              // It then calls applyBitmap again, which by then can read the container width.
              imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                   long startTime = System.currentTimeMillis();
                  LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + 
                     StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                  imageView.removeOnLayoutChangeListener(this);
                  AtomicInteger pendingCount = getPendingCount(BannerImageRenderer.this);
                  // getAndIncrement returns the old value, so only the first callback on this
                  // instance re-applies.
                  int times = pendingCount.getAndIncrement();// only once
                  if (times == 0) {
                    applyBitmap(bitmap, imageView);
                  }


                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1708940598180L){
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
              });
              
              
              
            }
           } else {
           
           // Height of a 16:9 box at the container width, used as the fallback height and as the
           // value compared against before requesting layout.
           int strandHeight =(int)(containerW / 1.7777778F);
           int variableHeight;
           double originalAspectRatio = (double) bitmapW / (double) bitmapH;
           // Example with a 1080-wide container: a 600x1000 bitmap (aspect 0.6) under style 1 gets
           // height 607 and stays CENTER_CROP. Under style 0 it gets 1080/0.6 = 1800 and switches
           // to FIT_XY. A 1000x500 bitmap takes this branch under any style and gets 540.
           if( BannerImageRenderer.this.imageStyle != 1|| originalAspectRatio > 0.8) {
               variableHeight =  (int) (containerW / originalAspectRatio);

               imageView.setScaleType(ImageView.ScaleType.FIT_XY);
               LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + variableHeight);
           }else{
               variableHeight= strandHeight;
               LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + variableHeight);
           }

           LogUtil.info(TAG,
               StringDecoder.decode(new byte[]{}, 
                  new byte[]{}) + bitmapW+StringDecoder.decode(new byte[]{}, new byte[]{}) +bitmapH+StringDecoder.decode(new byte[]{}, new byte[]{}) +containerW+StringDecoder.decode(new byte[]{}, new byte[]{})+variableHeight);
           // The height is always written, but requestLayout is called only when it differs from
           // the 16:9 height.
           container.getLayoutParams().height=variableHeight;
           if (strandHeight != variableHeight) {
               LogUtil.info(TAG,
                       StringDecoder.decode(new byte[]{}, new byte[]{}) + strandHeight+StringDecoder.decode(new byte[]{}, new byte[]{})+variableHeight);

               container.requestLayout();
           }
       }
               imageView.setImageBitmap(bitmap);
       long endTime = System.currentTimeMillis();
       if (endTime - startTime > 1708940598180L){
           System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
       }


           /**
            * Read only in onAdLoaded, so it must be set before that call to take effect.
            */
           public void setVideoMode(@VideoMode int videoMode) {
               long startTime = System.currentTimeMillis();
               this.videoMode = videoMode;
               long endTime = System.currentTimeMillis();
               if (endTime - startTime > 1708940598180L){
                   System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
           }

           /**
            * Read inside the layout and bitmap callbacks, so a change before those callbacks run
            * still takes effect.
            */
           public void setImageStyle(@ImageStyle int imageMode) {
               long startTime = System.currentTimeMillis();
               this.imageStyle = imageMode;
               long endTime = System.currentTimeMillis();
               if (endTime - startTime > 1708940598180L){
                   System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
           } // end method


}
