package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionStyle3View extends BaseInteractionView {

    public InteractionStyle3View(Context context, ViewGroup relativtSizeLayout) {
        super(context, relativtSizeLayout);
    }

    @Override
    public int getLayoutId() {
        long a = System.currentTimeMillis();
        int s = R.layout.yg_sdk_interction_style_3;
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public TextView getTitle() {
        long a = System.currentTimeMillis();
        TextView title = rootView.findViewById(R.id.title);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getDescription() {
        long a = System.currentTimeMillis();
        TextView des = rootView.findViewById(R.id.des);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return des;
    }

    @Override
    public TextView getCountdownText() {
        long a = System.currentTimeMillis();
        TextView countdownText = rootView.findViewById(R.id.native_interction_countdown_text);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownText;
    }


    @Override
    public android.widget.ImageView getAdTag() {

        long a = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getButton() {
        long a = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.btn);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {

        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getButtonText() {
        long a = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.btn);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getStyleType() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public ImageView getLittleIcon() {
        long a = System.currentTimeMillis();
        ImageView littleIconIv = rootView.findViewById(R.id.little_icon);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return littleIconIv;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long a = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.banner_container);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public View getCloseButton() {
        long a = System.currentTimeMillis();
        View closeBtn = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long b = System.currentTimeMillis();
        if ((b - a) > 1708940598188L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

}
