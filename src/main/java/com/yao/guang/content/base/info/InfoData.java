package com.yao.guang.content.base.info;

import android.view.View;

import com.yao.guang.content.base.ContentType;

import java.util.List;

/**
 * One item of a content feed: its kind, texts, images, video, the advertised app, and its click and impression.
 */
public interface InfoData {
    /**
     * The platform the item came from; getInfoType gives its kind.
     */
    ContentType getType();

    InfoType getInfoType();

    String getTitle();

    String getAuthor();

    String getLabel();

    String getUpdateTime();

    int getCommentCount();

    List<String> getImages();

    List<String> getSmallImages();

    String getVideoThumbImage();

    int getVideoDuration();

    int getVideoPlayCount();

    String getHotTitle();

    String getHotImage();

    long getHotCount();

    boolean isAppDownload();

    String getAppPackageName();

    String getAppBrandName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    /**
     * Called with the view that shows this item, when it is clicked and when it is shown.
     */
    void onClick(View view);

    void onImpression(View view);
}
