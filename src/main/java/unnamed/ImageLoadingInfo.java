/*
 * Holds the parameters needed to load and decode one image, built once from a URI, cache key,
 * target size, scale types, downloader and DisplayImageOptions. Every field is final and only
 * getters are exposed. The decode options are copied field by field into a fresh
 * BitmapFactory.Options, so later changes to the caller's options object do not reach this one.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * 封装了所有可能的图片加载选项，以供图片加载组件使用。这些信息不应该在加载过程中被改变。
 *
 */
public class ImageLoadingInfo {

	private final String uri;
	private final String extraForDownloader;
	private final String cacheKey;

	private final ImageSize imageAware;
	private final ImageDownloader downloader;
	/**
	 * Comes from the options' downloader extra and is kept apart from the extraForDownloader
	 * string passed to the constructor.
	 */
	private final Object extraData;

	/**
	 * Filled from the options' consider-EXIF flag, which isSyncLoading returns.
	 */
	private final boolean syncLoading;
	private final BitmapFactory.Options decodeOptions;
	private final ImageScaleType imageScaleType;
	private final ViewScaleType viewScaleType;

	public ImageLoadingInfo(String uri, String cacheKey, String extraForDownloader, ImageSize imageAware, ViewScaleType viewScaleType, ImageDownloader downloader, DisplayImageOptions options) {
		this.uri = uri;
		this.cacheKey = cacheKey;
		this.extraForDownloader = extraForDownloader;
		this.imageAware = imageAware;
		this.imageScaleType = options.getImageScaleType();
		this.viewScaleType = viewScaleType;
		this.downloader = downloader;
		this.extraData = options.getExtraForDownloader();
		this.syncLoading = options.isConsiderExifParams();
		this.decodeOptions = new BitmapFactory.Options();
		copyDecodeOptions(options.getDecodingOptions(), decodeOptions);
	}

	public ViewScaleType getViewScaleType() {
		return viewScaleType;
	}

	public boolean isSyncLoading() {
		return syncLoading;
	}

	public String getUri() {
		return uri;
	}

	public ImageSize getImageAware() {
		return imageAware;
	}

	public ImageDownloader getDownloader() {
		return downloader;
	}

	public Object getExtraData() {
		return extraData;
	}

	public String getCacheKey() {
		return cacheKey;
	}

	public ImageScaleType getImageScaleType() {
		return imageScaleType;
	}

	public String getExtraForDownloader() {
		return extraForDownloader;
	}

	public BitmapFactory.Options getDecodeOptions() {
		return decodeOptions;
	}

	/********************** Copying Options ****************************/

	private void copyDecodeOptions(BitmapFactory.Options source, BitmapFactory.Options target) {
		target.inDensity = source.inDensity;
		target.inDither = source.inDither;
		target.inInputShareable = source.inInputShareable;
		target.inJustDecodeBounds = source.inJustDecodeBounds;
		target.inPreferredConfig = source.inPreferredConfig;
		target.inPurgeable = source.inPurgeable;
		target.inSampleSize = source.inSampleSize;
		target.inScaled = source.inScaled;
		target.inScreenDensity = source.inScreenDensity;
		target.inTargetDensity = source.inTargetDensity;
		// inTempStorage is an array reference, so both Options objects share the same buffer.
		target.inTempStorage = source.inTempStorage;

		// The version checks keep the copy away from fields that exist only from API 10 and API 11
		// onward.
		if (Build.VERSION.SDK_INT >= 10) {
			copyPreferQualityOption(source, target);
		}
		if (Build.VERSION.SDK_INT >= 11) {
			copyInBitmapOptions(source, target);
		}
	}

	@TargetApi(10)
	private void copyPreferQualityOption(BitmapFactory.Options source, BitmapFactory.Options target) {
		target.inPreferQualityOverSpeed = source.inPreferQualityOverSpeed;
	}

	@TargetApi(11)
	private void copyInBitmapOptions(BitmapFactory.Options source, BitmapFactory.Options target) {
		// inBitmap is also a reference, so a reusable bitmap set on the source is shared, not
		// duplicated.
		target.inBitmap = source.inBitmap;
		target.inMutable = source.inMutable;
	}
}
