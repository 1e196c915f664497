/*
 * Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api, which no public Maven registry serves.
 * Only the members the project calls. It serves no ads: it answers each request through the listener given.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/** One item of the content feed. */
public interface IBasicCPUData {
    String getType();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getVUrl();

    String getTitle();

    String getAuthor();

    String getLabel();

    String getUpdateTime();

    int getCommentCounts();

    int getPlayCounts();

    int getDuration();

    String getThumbUrl();

    String getHotWord();

    String getHotImage();

    long getHotCount();

    boolean isDownloadApp();

    String getAppPackageName();

    String getBrandName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPrivacyLink();

    String getAppPermissionLink();

    void handleClick(View view);

    void onImpression(View view);
}
