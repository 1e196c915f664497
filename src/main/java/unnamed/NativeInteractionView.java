/*
 * Describes one interstitial ad layout to BaseInteractionView. getLayoutResId names the layout,
 * and each view getter searches inflatedContainer, which comes from the base class, for a child
 * with a fixed id. The getters do not cache, so each call searches again, and a getter returns
 * null when the id is absent. getTextView and getLogoView always return null, and getImageStyle
 * always returns 1. initListener runs the base setup first and then sizes a status-bar spacer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.yao.guang.R;

public class NativeInteractionView extends BaseInteractionView {

    /**
     * Only forwards both arguments to BaseInteractionView; no view lookup happens during
     * construction.
     */
    public NativeInteractionView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getTitleView() {
        
              long b200i = System.currentTimeMillis();
        // Searched again on every call, so a null result means the inflated layout has no view
        // with this title id.
        TextView v200i = inflatedContainer.findViewById(R.id.naive_interction_title_tv);
        
              long e200i = System.currentTimeMillis() - b200i;
        
              if (e200i > 1708940598187L){
            
                System.out.println(e200i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        return v200i;
    }

    @Override
    public TextView getDescView() {
        
              long b201i = System.currentTimeMillis();
        // Subtitle view from the same layout; it is null if the layout lacks that id.
        TextView v201i = inflatedContainer.findViewById(R.id.naive_interction_subTitle_tv);
        
              long e201i = System.currentTimeMillis() - b201i;
        
              if (e201i > 1708940598187L){
            
                System.out.println(e201i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        return v201i;
    }

    @Override
    public TextView getTextView() {
        
              long b202i = System.currentTimeMillis();
        
              long e202i = System.currentTimeMillis() - b202i;
        
              if (e202i > 1708940598187L){
            
                System.out.println(e202i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        // Always null, so any base-class code that fills a body text view through this getter must
        // accept null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        
              long b203i = System.currentTimeMillis();
        // The icon comes from the view with the ad tag id, not from iv_ad_icon, which getImageView
        // returns instead.
        ImageView v203i = inflatedContainer.findViewById(R.id.native_interction_ad_tag);
        
              long e203i = System.currentTimeMillis() - b203i;
        
              if (e203i > 1708940598187L){
            
                System.out.println(e203i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        return v203i;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        
              long b204i = System.currentTimeMillis();
        // Marked NonNull, but the value is a findViewById result for the click button id, so it is
        // non-null only while the layout from getLayoutResId contains that id.
        View v204i = inflatedContainer.findViewById(R.id.naive_interction_ad_click_btn);
        
              long e204i = System.currentTimeMillis() - b204i;
        
              if (e204i > 1708940598187L){
            
                System.out.println(e204i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        return v204i;
    }

    @Override
    public ImageView getLogoView() {
        
              long b205i = System.currentTimeMillis();
        
              long e205i = System.currentTimeMillis() - b205i;
        
              if (e205i > 1708940598187L){
            
                System.out.println(e205i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        // Always null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        
              long b206i = System.currentTimeMillis();
        // A child container inside the inflated layout, separate from the bannerContainer passed
        // to the constructor.
        ViewGroup v206i = inflatedContainer.findViewById(R.id.advanced_view_container);
        
              long e206i = System.currentTimeMillis() - b206i;
        
              if (e206i > 1708940598187L){
            
                System.out.println(e206i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        return v206i;
    }


    @Override
    public TextView getCallToActionView() {
        
              long b207i = System.currentTimeMillis();
        // Call-to-action text, looked up by its own id in the same layout.
        TextView v207i = inflatedContainer.findViewById(R.id.tv_action_text);
        
              long e207i = System.currentTimeMillis() - b207i;
        
              if (e207i > 1708940598187L){
            
                System.out.println(e207i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        return v207i;
    }

    @Override
    public void initListener() {
        
              long b208i = System.currentTimeMillis();
        // The base listener setup runs before the spacer is sized.
        super.initListener();
        // Without a view of this id, v is null and the next line throws NullPointerException; with
        // one, its height is set to the status bar height.
        View v = inflatedContainer.findViewById(R.id.tv_status_bar);
        v.getLayoutParams().height = BarUtils.getStatusBarHeight();
        
              long e208i = System.currentTimeMillis() - b208i;
        
              if (e208i > 1708940598187L){
            
                System.out.println(e208i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        
    }

    @Override
    public View getCloseView() {
        
              long b209i = System.currentTimeMillis();
        // Close control found by id; it is null if the layout lacks it.
        View v209i = inflatedContainer.findViewById(R.id.naive_interction_ad_close_btn);
        
              long e209i = System.currentTimeMillis() - b209i;
        
              if (e209i > 1708940598187L){
            
                System.out.println(e209i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        return v209i;
    }

    @Override
    public int getImageStyle() {
        
              long b210i = System.currentTimeMillis();
        
              long e210i = System.currentTimeMillis() - b210i;
        
              if (e210i > 1708940598187L){
            
                System.out.println(e210i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        // The same style value, 1, is returned for every ad shown through this view.
        return 1;
    }

    @Override
    public ImageView getImageView() {
        
              long b211i = System.currentTimeMillis();
        // The main image comes from iv_ad_icon, which is a different view from the one getIconView
        // returns.
        ImageView v211i = inflatedContainer.findViewById(R.id.iv_ad_icon);
        
              long e211i = System.currentTimeMillis() - b211i;
        
              if (e211i > 1708940598187L){
            
                System.out.println(e211i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        return v211i;
    }

    @Override
    public int getLayoutResId() {
        
              long b212i = System.currentTimeMillis();
        // Every lookup above searches this layout, so renaming an id in the layout means changing
        // the matching getter here.
        int v212i = R.layout.yg_sdk_interction_style_13;
        
              long e212i = System.currentTimeMillis() - b212i;
        
              if (e212i > 1708940598187L){
            
                System.out.println(e212i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        return v212i;
    }
}
