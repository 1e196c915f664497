package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeInteractionStyle2View extends BaseInteractionView {
    @Override
    public TextView getDescView() {
        long currentTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getViewType() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.banner_container_inner);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    @Override
    public TextView getButtonView() {
        long currentTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public View getCloseView() {
        long currentTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getCountdownTextView() {
        long currentTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getTitleView() {
        long currentTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @NonNull
    @Override
    public View getActionView() {
        long currentTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getAdImageView() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public ImageView getLittleIconView() {
        long currentTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_2;
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1708940598188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    public NativeInteractionStyle2View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }
}
