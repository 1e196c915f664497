/*
 * Wraps one Baidu feed item so the content module can read it through InfoData: each getter
 * forwards to the wrapped SDK object, sometimes under another method name, and clicks and
 * impressions are passed on with the shown view. getType is always BAIDU, and getInfoType derives
 * the kind from the SDK's type string.
 */
package com.yao.guang.content.baidu;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.yao.guang.content.base.ContentType;
import com.yao.guang.content.base.info.InfoData;
import com.yao.guang.content.base.info.InfoType;

import java.util.List;

/**
 * An item of Baidu's content feed: the SDK's data, read as the content module's InfoData.
 */
public class BaiduInfoData implements InfoData {

    /**
     * Set once by the constructor and never replaced; each getter calls it anew rather than
     * storing the result.
     */
    private final IBasicCPUData mNative;

    public BaiduInfoData(IBasicCPUData mNative) {
        this.mNative = mNative;
    }

    /**
     * Gives callers the raw SDK object for calls InfoData does not cover.
     */
    public IBasicCPUData getmNative() {
        return mNative;
    }

    @Override
    public ContentType getType() {
        return ContentType.BAIDU;
    }

    /** From the SDK's item type: "video", "ad", "hotkey", else an article. */
    @Override
    public InfoType getInfoType() {
        // Matching is exact and case-sensitive, so "Video" falls to NEWS; a null type throws
        // NullPointerException from the string switch.
        switch (mNative.getType()) {
            case "video":
                return InfoType.VIDEO;
            case "ad":
                return InfoType.AD;
            case "hotkey":
                return InfoType.HOT;
            default:
                return InfoType.NEWS;
        }
    }

    @Override
    public String getTitle() {
        return mNative.getTitle();
    }

    @Override
    public String getAuthor() {
        return mNative.getAuthor();
    }

    @Override
    public String getLabel() {
        return mNative.getLabel();
    }

    @Override
    public String getUpdateTime() {
        return mNative.getUpdateTime();
    }

    @Override
    public int getCommentCount() {
        return mNative.getCommentCounts();
    }

    @Override
    public List<String> getImages() {
        return mNative.getImageUrls();
    }

    @Override
    public List<String> getSmallImages() {
        return mNative.getSmallImageUrls();
    }

    @Override
    public String getVideoThumbImage() {
        return mNative.getThumbUrl();
    }

    @Override
    public int getVideoDuration() {
        return mNative.getDuration();
    }

    @Override
    public int getVideoPlayCount() {
        return mNative.getPlayCounts();
    }

    @Override
    public String getHotTitle() {
        // The SDK's hot word is returned as the hot title.
        return mNative.getHotWord();
    }

    @Override
    public String getHotImage() {
        return mNative.getHotImage();
    }

    @Override
    public long getHotCount() {
        return mNative.getHotCount();
    }

    @Override
    public boolean isAppDownload() {
        // The app fields below are forwarded whether or not this is true.
        return mNative.isDownloadApp();
    }

    @Override
    public String getAppPackageName() {
        return mNative.getAppPackageName();
    }

    @Override
    public String getAppBrandName() {
        return mNative.getBrandName();
    }

    @Override
    public String getAppPublisher() {
        return mNative.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return mNative.getAppVersion();
    }

    @Override
    public String getAppPrivacyUrl() {
        return mNative.getAppPrivacyLink();
    }

    @Override
    public String getAppPermissionUrl() {
        return mNative.getAppPermissionLink();
    }

    @Override
    public void onClick(View view) {
        // Hands the clicked view to the SDK's handleClick, which does the click handling itself;
        // nothing is recorded here.
        mNative.handleClick(view);
    }

    @Override
    public void onImpression(View view) {
        // Forwards the view unchanged to the SDK's impression call; this class keeps no count of
        // impressions.
        mNative.onImpression(view);
    }
}
