/*
 * Specializes the native ad provider for splash placements and reports the SPLASH source type.
 * When the request supplies a container view, wrapListener wraps the ad in a SplashStyleView built
 * on that container instead of using the parent's wrapper, and keeps that view. wrapListener and
 * destroy share the splashView field. An earlier view's animator is released before the field is
 * replaced, and destroy releases it after the parent's cleanup.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class GdtNativeSplashAdLoader extends GdtNativeAdProvider {

    /**
     * Latest splash view created by wrapListener; it is null until a container is supplied, and
     * null again after destroy.
     */
    private SplashStyleView splashView;

    public GdtNativeSplashAdLoader(Context context, AdNetworkAdapter task, PositionConfigBean.PositionConfigItem item, AdCallback callback, RequestConfig config, String positionId) {
        super(context, task, item, callback, config, positionId);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Parent cleanup runs first; then the animator is released and the reference is cleared,
        // so a second destroy skips the splash branch.
        super.destroy();
        if (this.splashView != null) {
            this.splashView.releaseAnimator();
            this.splashView = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597727L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public NativeAdLayout wrapListener(NativeAdLayout adView) {
        long startTime = System.currentTimeMillis();
        // A missing requestConfig is treated like a missing container, so the parent's wrapping is
        // used.
        ViewGroup container = this.requestConfig == null ? null : this.requestConfig.getContainer();
        if (container == null) {
            NativeAdLayout result = super.wrapListener(adView);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940597727L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return result;
        }

        // The returned view is built only from the context and the container; adView is not passed
        // to it on this path.
        SplashStyleView view = new SplashStyleView(this.context, container);
        // Releases the earlier view's animator before the field is overwritten, because after that
        // this class holds no reference to it.
        if (this.splashView != null) {
            this.splashView.releaseAnimator();
        }

        this.splashView = view;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597727L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return view;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940597727L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return type;
    }
}
