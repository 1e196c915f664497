/*
 * Supplies the views of a news-feed native ad layout to NativeBannerRender. The text views, button
 * and banner container are looked up by id in the inherited inflatedContainer. The icon, logo and
 * close views are null. The ad root view is the call-to-action button itself, and initListener
 * attaches a BannerImageRenderer to the banner container. Each lookup runs again on every call;
 * nothing is cached.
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
 * 新闻流原生广告视图持有者
 * 负责绑定和管理新闻流广告的展示
 */
public class NewsAdViewHolder extends NativeBannerRender {

    /**
     * 构造方法
     *
     * @param ctx      上下文
     * @param inflatedContainer 根视图
     */
    public NewsAdViewHolder(Context ctx, ViewGroup inflatedContainer) {
        // Both arguments go to the superclass, which holds the inflatedContainer that every lookup
        // below searches.
        super(ctx, inflatedContainer);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        // The title is shown in the view with id news_info. If that id is not in the inflated
        // layout, findViewById returns null.
        TextView view = inflatedContainer.findViewById(R.id.news_info);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();

        // The description is shown in the view with id news_title.
        TextView view = inflatedContainer.findViewById(R.id.news_title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The layout has no icon view, so no view is returned.
        return null;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();

        // The root view and the call-to-action view are the same TextView, found again by id on
        // each call.
        View view = getCallToActionView();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is provided.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // The same container is looked up again when initListener sets up the image renderer.
        ViewGroup container = inflatedContainer.findViewById(R.id.news_single_img);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();

        // The call-to-action button has id tv_btn. getAdRootView also returns this view.
        TextView view = inflatedContainer.findViewById(R.id.tv_btn);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initListener() {
        long startTime = System.currentTimeMillis();

        // 为横幅容器添加图片渲染器
        setListener(new BannerImageRenderer(getBannerContainer(), true));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close view is provided for this style.
        return null;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();

        // Every id looked up above must exist in this layout.
        int res = R.layout.yg_sdk_native_ad_style_12;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598193L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
