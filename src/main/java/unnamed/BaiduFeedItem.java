/*
 * Wraps one BaiduInfoData record so it can act both as an entry in a multi-type list adapter and
 * as InfoData. Almost every method forwards straight to the wrapped record. getItemType reads the
 * record's native ad data to pick one of three layout types: video first, then by the number of
 * images. onClick forwards the click to the record and then reports it through the Sensors
 * tracking helper.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.content.baidu.BaiduInfoData;
import com.yao.guang.content.base.ContentType;
import com.yao.guang.content.base.info.InfoData;
import com.yao.guang.content.base.info.InfoType;

import java.util.List;

/**
 * The three TYPE_ constants below are the only values getItemType returns.
 */
public class BaiduFeedItem implements MultiItemEntity, InfoData {
    //三张图，纯文本
    public static final int TYPE_MULTI_IMAGE = 0;
    //视频
    public static final int TYPE_VIDEO = 1;
    //单张图+文字
    public static final int TYPE_SINGLE_IMAGE = 2;

    /**
     * Set once in the constructor and never replaced; every getter reads from it.
     */
    private final BaiduInfoData baiduData;

    public BaiduFeedItem(BaiduInfoData baiduData) {
        this.baiduData = baiduData;
    }

    public List<String> getImages() {
        return baiduData.getImages();
    }

    public InfoType getInfoType() {
        return baiduData.getInfoType();
    }

    public String getAppPermissionUrl() {
        return baiduData.getAppPermissionUrl();
    }

    public BaiduInfoData getBaiduData() {
        return baiduData;
    }

    public int getVideoDuration() {
        return baiduData.getVideoDuration();
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        // The click goes to the wrapped record first, then the tracking helper records the same
        // view click.
        baiduData.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public String getAppPackageName() {
        return baiduData.getAppPackageName();
    }

    public String getLabel() {
        return baiduData.getLabel();
    }

    public String getAuthor() {
        return baiduData.getAuthor();
    }

    public int getVideoPlayCount() {
        return baiduData.getVideoPlayCount();
    }

    @Override
    public int getItemType() {
        // getmNative() and its getType() must not return null here, or the equals call below
        // throws a NullPointerException.
        IBasicCPUData data = baiduData.getmNative();
        String type = data.getType();
        // Video is chosen when the type matches the first string outright, or matches the second
        // only when a video URL is present (TextUtils.isEmpty treats null and "" as empty).
        if (type.equals(StringDecoder.decode(new byte[]{}
                                       ,new byte[]{}
                                      )) || (type.equals(StringDecoder.decode(new byte[]{}
																  ,new byte[]{}
																 )) && !TextUtils.isEmpty(data.getVUrl()))) {
            //是视频
            return TYPE_VIDEO;
        }
        List<String> images = data.getImageUrls();
        List<String> sup = data.getSmallImageUrls();
        // The small and full image lists are checked together and either one is enough: 3 small
        // images and a null full list gives TYPE_MULTI_IMAGE.
        if ((sup != null && sup.size() >= 3) || (images != null && images.size() >= 3)) {
            return TYPE_MULTI_IMAGE;
        }
        // Reached only when neither list has 3 or more: small list of 2 and full list of 1 gives
        // TYPE_SINGLE_IMAGE.
        if ((sup != null && sup.size() == 1) || (images != null && images.size() == 1)) {
            return TYPE_SINGLE_IMAGE;
        }
        // Exactly two images, empty lists, or both lists null all fall back to the multi-image
        // layout.
        return TYPE_MULTI_IMAGE;
    }

    public String getHotTitle() {
        return baiduData.getHotTitle();
    }

    public String getAppBrandName() {
        return baiduData.getAppBrandName();
    }

    public String getAppPublisher() {
        return baiduData.getAppPublisher();
    }

    public String getAppVersion() {
        return baiduData.getAppVersion();
    }

    public String getVideoThumbImage() {
        return baiduData.getVideoThumbImage();
    }

    public long getHotCount() {
        return baiduData.getHotCount();
    }

    /**
     * Unlike onClick, the impression is forwarded with no tracking call.
     */
    public void onImpression(View view) {
        baiduData.onImpression(view);
    }

    public String getTitle() {
        return baiduData.getTitle();
    }

    public boolean isAppDownload() {
        return baiduData.isAppDownload();
    }

    public List<String> getSmallImages() {
        return baiduData.getSmallImages();
    }

    public int getCommentCount() {
        return baiduData.getCommentCount();
    }

    public String getUpdateTime() {
        return baiduData.getUpdateTime();
    }

    public ContentType getType() {
        return baiduData.getType();
    }

    public String getHotImage() {
        return baiduData.getHotImage();
    }

    public String getAppPrivacyUrl() {
        return baiduData.getAppPrivacyUrl();
    }

}
