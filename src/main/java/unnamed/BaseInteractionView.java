/*
 * Base for banner-rendered interaction views that send countdown seconds to a single
 * CountdownListener. The constructor installs a CountdownTextUpdater over the title text view when
 * one exists. initListener instead installs a BannerImageRenderer over the banner container,
 * styled by getImageStyle. setListener overwrites the one field, so whichever installer runs last
 * receives every later setCount value.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yao.guang.pack.view.banner_render.ImageStyle;

public abstract class BaseInteractionView extends NativeBannerRender implements AdViewApi {

    /**
     * This is the only listener that setCount forwards to, and it stays null until one of the two
     * installers runs.
     */
    private CountdownListener listener2;

    public BaseInteractionView(Context context, ViewGroup view) {
        super(context, view);
        initTitleView();
    }

    public void setListener(CountdownListener listener2) {
        long start = System.currentTimeMillis();
        
        
        this.listener2 = listener2;
        long l = System.currentTimeMillis() - start;
        if(l > 1708940598183L){
            System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
        }
    }


    /**
     * With no title text view the listener is left as it was, so setCount may do nothing.
     */
    public void initTitleView() {
        long start = System.currentTimeMillis();
        
        
        TextView titleView = getTextView();
        if (titleView != null) {
            setListener(new CountdownTextUpdater(titleView));
        }
        long l = System.currentTimeMillis() - start;
        if(l > 1708940598183L){
            System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
        }
    }

    /**
     * The override is empty, so calls have no effect on this view.
     */
    @Override
    public void setClickable(boolean clickable) {
        long start = System.currentTimeMillis();
        
        
        long l = System.currentTimeMillis() - start;
        if(l > 1708940598183L){
            System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
        }
    }

    /**
     * A null listener makes this a no-op; otherwise the value passes through unchanged, so 5
     * reaches onProgress as 5.
     */
    @Override
    public void setCount(int countSecond) {
        long start = System.currentTimeMillis();
        
        
        if (listener2 != null) {
            listener2.onProgress(countSecond);
        }
        long l = System.currentTimeMillis() - start;
        if(l > 1708940598183L){
            System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
        }
    }

    @Override
    public void initListener() {
        long start = System.currentTimeMillis();
        
        
        BannerImageRenderer listener = new BannerImageRenderer(getBannerContainer());
        int imageStyle = getImageStyle();
        // Zero is the value getImageStyle returns by default, and in that case setImageStyle is
        // not called at all.
        if (imageStyle != 0) {
            listener.setImageStyle(imageStyle);
        }
        setListener(listener);
        long l = System.currentTimeMillis() - start;
        if(l > 1708940598183L){
            System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
        }
    }

    /**
     * Returns 0 here; subclasses override it to pick the ImageStyle value that initListener
     * applies.
     */
    @ImageStyle
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        
        long l = System.currentTimeMillis() - start;
        if(l > 1708940598183L){
            System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
        }
        return 0;
    }

    @Override
    public void setNativeDate(NativeAd<?> object) {
        long start = System.currentTimeMillis();
        
        
        super.setNativeDate(object);
        long l = System.currentTimeMillis() - start;
        if(l > 1708940598183L){
            System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
        }
    }

}
