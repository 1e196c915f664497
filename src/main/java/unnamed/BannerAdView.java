/*
 * Fits a native banner ad into a list-item layout. It names the layout resource, returns
 * inflatedContainer as the ad's root, and looks up the title, image container and close button
 * inside it by id. The description, icon, logo, call-to-action and image slots are all reported as
 * null. initListener attaches a BannerImageRenderer to the image container, so that container is
 * looked up whenever listeners are set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class BannerAdView extends NativeBannerRender {
    public BannerAdView(Context context, ViewGroup viewGroup) {
		super(context, viewGroup);
		
    }

	/**
	 * Returns the layout resource id; the getters below search inflatedContainer for the title,
	 * image_container and close_btn ids.
	 */
	@Override
	public int getLayoutResId() {
		long t = System.currentTimeMillis();

		//模板列表广告容器布局
		int ret = R.layout.yg_sdk_video_home_list_ad_item;

		long costTime = System.currentTimeMillis() - t;
		if (costTime > 1708940598201L) {
					System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return ret;

	}
	
	@NonNull
	@Override
	public View getAdRootView() {
		long t = System.currentTimeMillis();

		View ret = inflatedContainer;

		long costTime = System.currentTimeMillis() - t;
		if (costTime > 1708940598201L) {
					System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return ret;

	}

	/**
	 * findViewById returns null when no view has the id, and casting null is allowed, so a missing
	 * title yields null; a view of another type there throws ClassCastException.
	 */
	@Override
	public TextView getTitleView() {
		long t = System.currentTimeMillis();

		TextView ret = (TextView) inflatedContainer.findViewById(R.id.title);

		long costTime = System.currentTimeMillis() - t;
		if (costTime > 1708940598201L) {
					System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return ret;

	}
	
	/**
	 * This layout supplies no description view; getIconView, getLogoView, getCallToActionView and
	 * getImageView likewise return null.
	 */
	@Override
	public TextView getDescView() {
		long t = System.currentTimeMillis();

		long costTime = System.currentTimeMillis() - t;
		if (costTime > 1708940598201L) {
					System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return null;
	}
	
	@Override
	public ImageView getIconView() {
		long t = System.currentTimeMillis();

		long costTime = System.currentTimeMillis() - t;
		if (costTime > 1708940598201L) {
					System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return null;
	}
	
	@Override
	public ImageView getLogoView() {
		long t = System.currentTimeMillis();

		long costTime = System.currentTimeMillis() - t;
		if (costTime > 1708940598201L) {
					System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return null;
	}

	@Override
	public TextView getCallToActionView() {
		long t = System.currentTimeMillis();

		long costTime = System.currentTimeMillis() - t;
		if (costTime > 1708940598201L) {
					System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return null;
	}
	
	@Override
	public ImageView getImageView() {
		long t = System.currentTimeMillis();

		long costTime = System.currentTimeMillis() - t;
		if (costTime > 1708940598201L) {
					System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return null;
	}
	
	/**
	 * Builds the listener from getBannerContainer(), so image_container is looked up again on each
	 * call; with no such view the renderer receives null.
	 */
	@Override
	public void initListener() {
		long t = System.currentTimeMillis();

		setListener(new BannerImageRenderer(getBannerContainer()));
		
		long costTime = System.currentTimeMillis() - t;
		if (costTime > 1708940598200L) {
					System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * Cast to ViewGroup, so the image_container id must name a container rather than a leaf view,
	 * or a ClassCastException follows.
	 */
	@Override
	public ViewGroup getBannerContainer() {
		long t = System.currentTimeMillis();

		ViewGroup ret = (ViewGroup) inflatedContainer.findViewById(R.id.image_container);

		long costTime = System.currentTimeMillis() - t;
		if (costTime > 1708940598201L) {
					System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return ret;

	}

	/**
	 * Returned as a plain View, so a close_btn view of any type is accepted.
	 */
	@Override
	public View getCloseView() {
		long t = System.currentTimeMillis();

		View ret = inflatedContainer.findViewById(R.id.close_btn);

		long costTime = System.currentTimeMillis() - t;
		if (costTime > 1708940598201L) {
					System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return ret;

	}

}
