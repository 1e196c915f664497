/*
 * A native ad view for a lock screen: it names one layout resource and finds each ad element
 * inside the inflated container by its view id. Every getter looks up its view again on each call
 * instead of caching it. The view getters and initListener use inflatedContainer, so it must
 * already hold the inflated layout before they are called. initListener builds the listener from
 * the banner container lookup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class LockerNativeStyleView extends NativeBannerRender {

    /**
     * Passes both arguments to the superclass constructor unchanged and adds no state of its own.
     */
    public LockerNativeStyleView(Context context, ViewGroup listViewGroup) {
        super(context, listViewGroup);
    }

    @Override
    public ImageView getLogoView() {
        long begin = System.currentTimeMillis();
        long end=System.currentTimeMillis()-begin;
        if (end>1708940598201l){ System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{})); }
        // This style supplies no logo view, so callers always receive null here.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long begin = System.currentTimeMillis();
        // The icon comes from the view with id ad_tag. findViewById returns null if no such id
        // exists, and the cast throws if that view is not an ImageView.
        ImageView ivIcon = (ImageView) inflatedContainer.findViewById(R.id.ad_tag);
        long end=System.currentTimeMillis()-begin;
        if (end>1708940598201l){ System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{})); }
        return ivIcon;
    }

    @Override
    public ImageView getImageView() {
        long begin = System.currentTimeMillis();
        // The image view is looked up by the id icon, so it is a different view from the one
        // getIconView returns.
        ImageView ivIcon = (ImageView) inflatedContainer.findViewById(R.id.icon);
        long end=System.currentTimeMillis()-begin;
        if (end>1708940598201l){ System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{})); }
        return ivIcon;
    }

    @Override
    public TextView getTitleView() {
        long begin = System.currentTimeMillis();
        TextView textView = (TextView) inflatedContainer.findViewById(R.id.title);
        long end=System.currentTimeMillis()-begin;
        if (end>1708940598201l){ System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{})); }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long begin = System.currentTimeMillis();
        // The description comes from the view with id des, and the cast requires it to be a
        // TextView.
        TextView textView = (TextView) inflatedContainer.findViewById(R.id.des);
        long end=System.currentTimeMillis()-begin;
        if (end>1708940598201l){ System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{})); }
        return textView;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long begin = System.currentTimeMillis();
        // The root view is the call-to-action TextView itself, so getAdRootView and
        // getCallToActionView return the same object.
        TextView callToActionView = getCallToActionView();
        long end=System.currentTimeMillis()-begin;
        if (end>1708940598201l){ System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{})); }
        return callToActionView;
    }

    @Override
    public TextView getCallToActionView() {
        long begin = System.currentTimeMillis();
        // The button is looked up by id btn on every call. The cast fails if that view is not a
        // TextView.
        TextView btn = (TextView) inflatedContainer.findViewById(R.id.btn);
        long end=System.currentTimeMillis()-begin;
        if (end>1708940598201l){ System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{})); }
        return btn;
    }

    @Override
    public int getLayoutResId() {
        long begin = System.currentTimeMillis();
        // The ids used by the other getters are all looked up in the container inflated from this
        // layout.
        int yg_sdk_native_ad_style_locker2 = R.layout.yg_sdk_native_ad_style_locker2;
        long end=System.currentTimeMillis()-begin;
        if (end>1708940598201l){ System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{})); }
        return yg_sdk_native_ad_style_locker2;
    }

    @Override
    public View getCloseView() {
        long begin = System.currentTimeMillis();
        // The close control is returned as a plain View, so any view type under close_btn is
        // accepted.
        View view = inflatedContainer.findViewById(R.id.close_btn);
        long end=System.currentTimeMillis()-begin;
        if (end>1708940598201l){ System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{})); }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long begin = System.currentTimeMillis();
        // The cast requires banner_container to be a ViewGroup, because the banner renderer
        // receives it as its container.
        ViewGroup container = (ViewGroup) inflatedContainer.findViewById(R.id.banner_container);
        long end=System.currentTimeMillis()-begin;
        if (end>1708940598201l){ System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{})); }
        return container;
    }

    @Override
    public void initListener() {
        long begin = System.currentTimeMillis();
        // The container is looked up at the moment this runs, so the layout must be inflated
        // before initListener is called.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long end=System.currentTimeMillis()-begin;
        if (end>1708940598201l){ System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{})); }
    }
}
