package unnamed;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * Class for computing sample sizes and scale ratios for decoding images. Sizes are limited by the maximum
 * texture size reported by OpenGL (at least 2048).
 * With powerOf2SampleSize image height and width = 1/2^sampleSize (1/2, 1/4, 1/8, 1/16, 1/32 etc).
 * For non-power-of-2 sampleSize image height and width = 1/sampleSize (1/2, 1/3, 1/4, 1/5 etc).
 */
public final class SampleSizeUtils {
    private static final int MIN_MAX_TEXTURE_SIZE = 2048;
    private static ImageSize maxTextureSize;

    static {
        int[] maxTextureSizeArr = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSizeArr, 0);
        int maxWidth = Math.max(maxTextureSizeArr[0], MIN_MAX_TEXTURE_SIZE);
        maxTextureSize = new ImageSize(maxWidth, maxWidth);
    }

    private SampleSizeUtils() {
    }

    /**
     * Computes minimum sample size for downsampling image with <b>originImageSize</b> size so that it fits into
     * the maximum texture size.
     * @param originImageSize Original image size
     */
    public static int computeMinSampleSize(ImageSize originImageSize) {
        int originImageWidth = originImageSize.getWidth();
        int originImageHeight = originImageSize.getHeight();
        int maxWidth = maxTextureSize.getWidth();
        int maxHeight = maxTextureSize.getHeight();

        int widthScale = (int) Math.ceil((float) originImageWidth / maxWidth);
        int heightScale = (int) Math.ceil((float) originImageHeight / maxHeight);

        return Math.max(widthScale, heightScale);
    }

    /**
     * Computes the scale ratio of the image after fitting <b>srcSize</b> into <b>targetSize</b>; returns 1 if
     * no scaling is applied.
     */
    public static float computeScaleRatio(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType,
                                   boolean powerOf2Scale) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int destWidth = targetSize.getWidth();
        int destHeight = targetSize.getHeight();

        float widthScale = (float) srcWidth / destWidth;
        float heightScale = (float) srcHeight / destHeight;

        int scaledWidth;
        int scaledHeight;
        if (viewScaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale
                || viewScaleType == ViewScaleType.CROP && widthScale < heightScale) {
            scaledWidth = destWidth;
            scaledHeight = (int) (srcHeight / widthScale);
        } else {
            scaledWidth = (int) (srcWidth / heightScale);
            scaledHeight = destHeight;
        }
        if (!powerOf2Scale && scaledWidth < srcWidth && scaledHeight < srcHeight
                || powerOf2Scale && (scaledWidth != srcWidth && scaledHeight != srcHeight)) {
            return (float) scaledWidth / srcWidth;
        }
        return 1;
    }

    /**
     * <p>
     * Computes sample size for downscaling image size <b>srcSize</b> to view size <b>targetSize</b>. This sample size
     * is used during decoding image to bitmap to save device memory.
     *
     * @param srcSize Original image size
     * @param targetSize Target size of bitmap
     * @param viewScaleType {@link ViewScaleType} which can be used for scaling bitmap
     * @param powerOf2Scale  Whether <b>sampleSize</b> must be a power of 2
     * @return Computed sample size
     */
    public static int computeSampleSize(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType,
                                 boolean powerOf2Scale) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();

        int scale = 1;
        switch (viewScaleType) {
            case FIT_INSIDE:
                if (powerOf2Scale) {
                    int halfWidth = srcWidth / 2;
                    int halfHeight = srcHeight / 2;
                    while ((halfWidth / scale) > targetWidth || (halfHeight / scale) > targetHeight) {
                        scale *= 2;
                    }
                } else {
                    scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            case CROP:
                if (powerOf2Scale) {
                    int halfWidth = srcWidth / 2;
                    int halfHeight = srcHeight / 2;
                    while ((halfWidth / scale) > targetWidth && (halfHeight / scale) > targetHeight) {
                        scale *= 2;
                    }
                } else {
                    scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            default:
                break;
        }
        return adjustSampleSize(srcWidth, srcHeight, scale  > 0 ? scale : 1, powerOf2Scale);
    }

    /**
     * Computes image target size from the size of the view. A dimension the view doesn't report (zero or less)
     * is taken from <b>maxImageSize</b>.
     *
     * @param imageAware {@link ImageAware Image aware view} for which target size is determined.
     * @param maxImageSize Size used for dimensions the view doesn't report.
     * @return Computed {@link ImageSize target size} for incoming parameters.
     */
    public static ImageSize resolveTargetSize(ImageAware imageAware, ImageSize maxImageSize) {
        int width = imageAware.getWidth();
        if (width <= 0) width = maxImageSize.getWidth();

        int height = imageAware.getHeight();
        if (height <= 0) height = maxImageSize.getHeight();

        return new ImageSize(width, height);
    }

    private static int adjustSampleSize(int srcWidth, int srcHeight, int sampleSize, boolean powerOf2Scale) {
        int maxWidth = maxTextureSize.getWidth();
        int maxHeight = maxTextureSize.getHeight();
        while ((srcWidth / sampleSize) > maxWidth || (srcHeight / sampleSize) > maxHeight) {
            if (powerOf2Scale) {
                sampleSize *= 2;
            } else {
                sampleSize++;
            }
        }
        return sampleSize;
    }
}
