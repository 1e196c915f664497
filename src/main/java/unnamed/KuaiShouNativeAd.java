/*
 * Adapts a KsNativeAd SDK object to the NativeAd base, mapping its getters onto SDK fields and
 * forwarding the SDK's click and show events to the base class notifications. bindViews registers
 * the views with the SDK; onViewPrepared calls it with the single click view only when a
 * reflective lookup on NativeAd for a decoded method taking (ViewGroup, List) fails. getImageUrls
 * lazily caches image URLs in the inherited labels field.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.yao.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手原生广告封装
 */
public class KuaiShouNativeAd extends NativeAd<KsNativeAd> {

	public KuaiShouNativeAd(KsNativeAd ksNativeAd, AdCallback adComponent) {
		super(ksNativeAd, adComponent);
	}

	@Override
	public String getTitle() {
		return adObject.getAppIconUrl();
	}

	/**
	 * 获取图片地址（支持多图）
	 * 
	 * @return List<String>
	 */
	@Override
	public List<String> getImageUrls() {
		// Built only on the first call; later calls return the same list even if the SDK's images
		// change, and a null SDK list yields an empty list.
		if (labels == null) {
			labels = new ArrayList<>();
			List<KsImage> imageList = adObject.getImageList();
			if (imageList != null) {
				for (KsImage ksImage : imageList) {
					labels.add(ksImage.getImageUrl());
				}
			}
		}
		return labels;
	}

	@Override
	public void bindViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
		// Nothing is registered when the ad is null or the view list is null or empty.
		if (adObject != null && list != null && list.size() > 0) {
			// With no container passed, the first view is used when it is itself a ViewGroup,
			// otherwise its parent; with no parent the SDK receives a null container.
			if (viewGroup == null) {
				View view = list.get(0);
				if (view instanceof ViewGroup) {
					viewGroup = (ViewGroup) view;
				} else if (view.getParent() != null) {
					viewGroup = (ViewGroup) view.getParent();
				} else {
					viewGroup = null;
				}
			}
			// SDK click and show callbacks are forwarded to the base class's async notifications,
			// which is how this ad reports interaction upward.
			adObject.registerViewForInteraction(viewGroup, list, new KsNativeAd.AdInteractionListener() {
				@Override
				public void onAdClicked(View view, KsNativeAd ad) {
					notifyClickedAsync();
				}

				@Override
				public void onAdShow(KsNativeAd ad) {
					notifyShownAsync();
				}

				@Override
				public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
					return false;
				}

				@Override
				public void onDownloadTipsDialogShow() {

				}

				@Override
				public void onDownloadTipsDialogDismiss() {

				}
			});
		}
	}

	@Override
	public void onViewPrepared(@NonNull ViewGroup viewGroup, @NonNull View clickView) {
		// 通过反射检查父类是否声明了多视图绑定方法
		Class<NativeAd> renderClass = NativeAd.class;
		boolean method = false;
		try {
			// getDeclaredMethod searches only methods declared directly on NativeAd, not inherited
			// ones or overrides in this subclass.
			renderClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
			method = true;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		if (!method) {
			// 未找到时，仅用传入的单个视图进行绑定
			LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
			List<View> viewList = new ArrayList<>();
			viewList.add(clickView);
			bindViews(viewGroup, viewList);
		}
	}

	@Override
	public int getIconResId() {
		return R.drawable.ygsdk_kuaishou_ad_tag;
	}

	/**
	 * 获取行动描述，为空时使用默认文本
	 * 
	 * @return String
	 */
	@Override
	public String getBody() {
		String description = adObject.getActionDescription();
		// A null or empty action description is replaced by a decoded default text.
		if (TextUtils.isEmpty(description)) {
			description = StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		return description;
	}

	@Override
	public String getAdvertiser() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	/**
	 * 获取广告来源
	 * 
	 * @return String
	 */
	@Override
	public String getAdTag() {
		return this.adObject.getAdSource();
	}

	/**
	 * Exposes the raw SDK object for callers that need SDK calls not covered by NativeAd.
	 */
	public KsNativeAd getNativeAd() {
		return this.adObject;
	}

	@Override
	public View getMediaView() {
		KSAdVideoPlayConfigImpl playConfig = new KSAdVideoPlayConfigImpl();
		// The video view starts muted and is created with the application context from
		// AppBootstrap, not the caller's activity.
		playConfig.setVideoSoundEnable(false);
		return this.adObject.getVideoView(AppBootstrap.getApplication(), playConfig);
	}

	@Override
	public boolean hasVideo() {
		return this.adObject.getInteractionType() == 1;
	}

	@Override
	public void registerView() {
	}

	@Override
	public String getHeadline() {
		return this.adObject.getAppName();
	}

	@Override
	public String getDescription() {
		return this.adObject.getAdDescription();
	}
}
