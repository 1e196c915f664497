/*
 * Moves a splash-ad view into a small corner slot of a target layout with a scale-and-translate
 * animation. One lazily created shared instance holds the slot size, margins, alignment and
 * duration that animateToContainer reads, so those fields should be set before it is called. The
 * view is reparented into the target layout and animated toward the slot. When the animation ends,
 * it is wrapped in a new FrameLayout placed at the slot.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdAnimator {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile SplashAdAnimator instance;
    public SoftReference<CSJSplashAd> splashAdRef;

    public int[] screenLocation = new int[2];

    /**
     * Slot size in pixels; it drives the scale factors and the final wrapper's layout size.
     */
    public int targetWidth;
    public int targetHeight;

    // 布局参数
    public int marginHorizontal; // 左右间距
    public int marginVertical; // 底部距离

    /**
     * Only 0 gives left alignment; every other value places the slot against the right edge.
     */
    public int alignment=1; // 水平对齐（0=左对齐，1=右对齐）
    // 动画参数
    public int animDuration = 300; // 动画时长（毫秒）
    // 是否正在执行动画
    public boolean isAnimating = false;

    /**
     * Fallback size used when the target layout reports a zero width or height.
     */
    public int containerWidth;
    public int containerHeight;


    public SplashAdAnimator() {
        Application application = AppBootstrap.getApplication();
        // 默认边距（16dp转px）
        this.marginHorizontal = DensityUtil.dpToPx(16.0F);
        // 默认底部间距（100dp转px）
        this.marginVertical = DensityUtil.dpToPx(100.0F);
    }

    /**
     * The first check skips the lock once the instance exists; the second check, inside the lock,
     * stops two threads from each creating one.
     */
    public static SplashAdAnimator getInstance() {
        if (instance == null) {
            synchronized (SplashAdAnimator.class) {
                if (instance == null) {
                    instance = new SplashAdAnimator();
                }
            }
        }
        return instance;
    }

    // 引用释放
    public void reset() {
        splashAdRef = null;
        sourceView = null;
    }

    public View sourceView;

    /**
     * 执行平移+缩放动画
     * @param source 开屏广告模板布局
     * @param sourceTemplateLayout 开屏广告目标布局
     */
    public ViewGroup animateToContainer(View source, ViewGroup sourceTemplateLayout, AnimationCallback animationCallback) {
        // Returns null without animating when either view is missing.
        if (source == null  || sourceTemplateLayout == null) {
            return null;
        }
        // 记录位置信息
        int[] startLocation = new int[2];
        // Captured before reparenting, because moving the view changes its screen position;
        // onAnimationEnd uses it to offset the wrapper.
        source.getLocationOnScreen(startLocation);

        Context context = sourceTemplateLayout.getContext();
        // 1. 获取View尺寸
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        // 容器尺寸为0时使用预设尺寸
        int containerWidth = sourceTemplateLayout.getWidth() == 0 ? this.containerWidth : sourceTemplateLayout.getWidth();
        int containerHeight = sourceTemplateLayout.getHeight() == 0 ? this.containerHeight : sourceTemplateLayout.getHeight();

        // 2. 计算目标位置
        float scaleX = (float) targetWidth / sourceWidth;
        float scaleY = (float) targetHeight / sourceHeight;
        // Example: width 1080, margin 48 and slot 300 give x = 732 when right-aligned, or 48 when
        // alignment is 0. For y, height 2400, bottom margin 300 and slot 400 give 1700.
        float rightAlignX = alignment == 0 ? marginHorizontal : containerWidth - marginHorizontal - targetWidth;
        float bottomAlignY = containerHeight - marginVertical - targetHeight;

        // 先将View从原父容器中移除
        ViewUtils.remove(source);
        // 添加到新容器，保持原始大小
        sourceTemplateLayout.addView(source, new FrameLayout.LayoutParams(sourceWidth, sourceHeight));

        // Returned to the caller at once, although it stays empty until the animation ends.
        FrameLayout removeContainer = new FrameLayout(context);

        // 设置缩放中心为左上角
        source.setPivotX(0);
        // A top-left pivot keeps x and y at the view's scaled top-left corner, so the x and y
        // targets match the slot's corner.
        source.setPivotY(0);

        // 执行动画并添加监听
        source.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(rightAlignX)
                .y(bottomAlignY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // 通知回调动画开始
                        if (animationCallback != null) {
                            animationCallback.onTransitionStart(animDuration);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Scale and position are cleared before reparenting, because the wrapper
                        // is already slot-sized and the view fills it; a leftover scale would
                        // shrink the view a second time.
                        ViewUtils.remove(source);
                        source.setScaleX(1f);
                        source.setScaleY(1f);
                        source.setX(0);
                        source.setY(0);
                        int[] containerLocation = new int[2];
                        sourceTemplateLayout.getLocationOnScreen(containerLocation);

                        // Example: target x 732, layout at screen x 0 and source starting at
                        // screen x 0 give an offset of 732.
                        float moveX = rightAlignX - containerLocation[0] + startLocation[0];
                        float moveY = bottomAlignY -  containerLocation[1] + startLocation[1];

                        // 将view添加进吸附容器
                        removeContainer.addView(source, -1, -1);

                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(targetWidth, targetHeight);
                        //重新添加这个吸附容器到source容器
                        sourceTemplateLayout.addView(removeContainer,params);

                        //设置这个吸附容器的偏移量
                        removeContainer.setTranslationX(moveX);
                        removeContainer.setTranslationY(moveY);

                        //回调结束
                        if (animationCallback!=null) {
                            animationCallback.onTransitionEnd();
                        }
                    }

                    // On cancel the wrapper stays empty and unattached, and onTransitionEnd is not
                    // called.
                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

        return removeContainer;
    }


    /**
     * 动画回调接口
     */
    public interface AnimationCallback {
        /**
         * 动画开始时回调
         *
         * @param duration 过渡动画的时长（毫秒）
         */
        void onTransitionStart(int duration);

        /**
         * 动画结束时回调
         */
        void onTransitionEnd();
    }

}
