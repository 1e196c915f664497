/*
 * Feed-ad loader that reports itself as a splash source. When the request config supplies a
 * container, it wraps the ad in a SplashStyleView built on that container instead of using the
 * parent's wrapper. The latest such view is kept in bannerView so that its animator can be
 * released when the view is replaced or the loader is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class CsjFeedSplashAdLoader extends CsjFeedAdLoader {
  public SplashStyleView bannerView;

  public CsjFeedSplashAdLoader(Context context, AdNetworkAdapter adConfig, PositionConfigBean.PositionConfigItem config, AdCallback adCallback, RequestConfig configBuilder, String requestId) {
    super(context, adConfig, config, adCallback, configBuilder, requestId);
  }

  @Override
  public void destroy() {
    long _st = System.currentTimeMillis();
    super.destroy();
    // super.destroy() runs first. The view's animator is then released and the reference cleared,
    // so a destroyed loader keeps no view.
    if (this.bannerView != null) {
      this.bannerView.releaseAnimator();
      this.bannerView = null;
    }
    long _cost = System.currentTimeMillis() - _st;
    if (_cost > 1708940598429L) {
      System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public NativeAdLayout wrapView(NativeAdLayout oldView) {
    long _st = System.currentTimeMillis();
    // A null requestConfig, or a config with no container, falls back to the parent wrapping and
    // leaves bannerView untouched.
    ViewGroup container = requestConfig == null ? null : requestConfig.getContainer();
    if (container == null) {
      NativeAdLayout view = super.wrapView(oldView);
      long _cost = System.currentTimeMillis() - _st;
      if (_cost > 1708940598429L) {
        System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return view;
    }

    // In this branch oldView is ignored and a fresh view is built on the supplied container.
    SplashStyleView bannerView = new SplashStyleView(this.context, container);
    // The previous view's animator must be released here, because destroy only sees whichever view
    // is stored last.
    if (this.bannerView != null) {
      this.bannerView.releaseAnimator();
    }
    this.bannerView = bannerView;
    long _cost = System.currentTimeMillis() - _st;
    if (_cost > 1708940598429L) {
      System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return bannerView;
  }

  @Override
  public AdSourceType getAdSourceType() {
    long _st = System.currentTimeMillis();
    // Always SPLASH, even though the loader derives from the feed loader.
    AdSourceType type = AdSourceType.SPLASH;
    long _cost = System.currentTimeMillis() - _st;
    if (_cost > 1708940598429L) {
      System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return type;
  }
}
