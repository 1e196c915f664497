/*
 * Binds one native ad style to the layout yg_sdk_native_ad_style_24 on top of NativeBannerRender.
 * Of the view getters, only getAdRootView and getImageView return something other than a constant
 * null. getAdRootView returns the inherited inflatedContainer, and getImageView looks up a view
 * inside that container. initListener adds no listeners of its own. Every method wraps its body in
 * the same timing check, whose outcome never changes the value returned.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 原生广告视图实现类
 * 继承自NativeAdBinder，负责广告视图的绑定和布局管理
 */
public class NativeAdStyle24View extends NativeBannerRender {

    /**
     * 构造函数
     * @param context 上下文环境
     * @param inflatedContainer 广告容器视图
     */
    public NativeAdStyle24View(Context context, ViewGroup inflatedContainer) {
        // The container is handed straight to the parent; this class reads it back only through
        // the inherited inflatedContainer field.
        super(context, inflatedContainer);
    }

    @Override
    public void initListener() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        // Each method repeats this pattern: it reads the clock twice around the body and prints
        // the difference only when it exceeds this threshold.
        if (cost > 1708940598196L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        // Only the resource id is returned; no inflation happens in this method.
        int r = R.layout.yg_sdk_native_ad_style_24;  // 返回原生广告布局资源ID
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940598196L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 获取广告图标视图
     * 图标视图返回null
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // A null return means this style supplies no icon view, so callers must not assume one
        // exists.
        ImageView r = null;  // 图标视图为空
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940598196L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 获取广告标题视图
     * 标题视图返回null
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title is not exposed as a separate view in this style.
        TextView r = null;  // 标题视图为空
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940598196L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 获取广告描述视图
     * 描述视图返回null
     */
    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView r = null;  // 描述视图为空
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940598196L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 获取广告根视图
     * @return 广告容器，即广告的根视图
     */
    @NonNull
    @Override
    public View getAdRootView() {
        long start = System.currentTimeMillis();
        // Unlike the other getters, this returns the inherited container itself. It meets the
        // @NonNull contract only as long as that field was given a non-null container.
        View r = inflatedContainer;  // 返回广告容器作为根视图
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940598196L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 获取广告行动号召按钮视图
     * 该视图返回null
     */
    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        // No call-to-action view is exposed, so any click binding has to rely on the root or image
        // view.
        TextView r = null;  // 行动号召按钮为空
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940598196L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 获取广告关闭按钮视图
     * 该视图返回null
     */
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // With no close view, this class offers no dismiss control of its own.
        View r = null;  // 关闭按钮为空
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940598196L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 获取广告Logo视图
     * 该视图返回null
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView r = null;  // Logo视图为空
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940598196L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 获取广告图片视图
     * 从父类容器中查找ID为iv_ad_icon的ImageView，作为广告的主图片
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // findViewById returns null when iv_ad_icon is not in the container, and the cast throws
        // ClassCastException if that view is not an ImageView. This icon-named view serves as the
        // main image, while getIconView returns null.
        ImageView r = (ImageView) inflatedContainer.findViewById(R.id.iv_ad_icon);  // 查找图标ImageView
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940598196L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 获取横幅容器视图
     * 横幅容器返回null
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Callers must handle a null ViewGroup here rather than adding banner views to it.
        ViewGroup r = null;  // 横幅容器为空
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708940598196L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
