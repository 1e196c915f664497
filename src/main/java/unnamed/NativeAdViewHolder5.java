package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdViewHolder5 extends BaseInteractionView {

    public NativeAdViewHolder5(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long a = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598188L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long a = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.des);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598189L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownView() {
        long a = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598188L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long a = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598189L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getButtonView() {
        long a = System.currentTimeMillis();
        View btn = rootView.findViewById(R.id.btn);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598189L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return btn;
    }

    @Override
    public ImageView getBannerView() {
        long a = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.banner_2);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598189L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long a = System.currentTimeMillis();
        ViewGroup frameLayout = rootView.findViewById(R.id.banner_container);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598188L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return frameLayout;
    }

    @Override
    public TextView getActionButton() {
        long a = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.btn);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598189L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tv;
    }

    @Override
    public View getCloseButton() {
        long a = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598188L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public int getViewType() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1708940598189L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return 1;
    }

    @Override
    public ImageView getIconView() {
        long a = System.currentTimeMillis();
        ImageView img = rootView.findViewById(R.id.little_icon);
        long b = System.currentTimeMillis();
        if (b - a > 1708940598188L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return img;
    }

    @Override
    public int getLayoutResId() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1708940598189L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return R.layout.yg_sdk_interction_style_4;
    }

    @Override
    public void setNativeDate(NativeAdRenderer<?> nativeAdRenderer) {
        long a = System.currentTimeMillis();
        super.setNativeDate(nativeAdRenderer);
        ImageView imageView = getBannerView();
        if (imageView != null) {
            new BannerImageLoader(imageView).load(nativeAdRenderer);
        }
        long b = System.currentTimeMillis();
        if (b - a > 1708940598189L){
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
