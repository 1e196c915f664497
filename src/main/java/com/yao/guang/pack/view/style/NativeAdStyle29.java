/*
 * Binds a native ad into the yg_sdk_native_ad_style_29 layout by telling the base renderer which
 * views hold the title, description, icon, image, call-to-action, close button and banner
 * container. The four extra setters add the advertised app's version, developer, privacy link and
 * permission link. Every lookup runs against inflatedContainer, so it must already hold this
 * layout when these methods are called.
 */
package com.yao.guang.pack.view.style;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

import unnamed.BannerImageRenderer;
import unnamed.NativeBannerRender;

/**
 * Feed style 57: a native ad with the advertised app's details (version, developer, privacy policy
 * and permission list), which a network fills in before the ad is shown.
 */
public class NativeAdStyle29 extends NativeBannerRender {

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public TextView getTitleView() {
        return inflatedContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescView() {
        return inflatedContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getIconView() {
        // The icon role is filled by the view with id iv_tag, while getImageView below returns
        // iv_ad_icon.
        return inflatedContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getImageView() {
        return inflatedContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ImageView getLogoView() {
        // This layout has no logo view, so the base class gets null here.
        return null;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        // The whole container is reported as the ad's root view.
        return inflatedContainer;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return inflatedContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getCallToActionView() {
        return inflatedContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseView() {
        return inflatedContainer.findViewById(R.id.close_btn);
    }

    @Override
    public void initListener() {
        // The banner container is handed to a BannerImageRenderer that is set as the listener, so
        // fl_ad_img must exist in the layout for it to have a target.
        setListener(new BannerImageRenderer(getBannerContainer()));
    }

    public void setVersionName(String versionName) {
        ((TextView) inflatedContainer.findViewById(R.id.tv_app_version)).setText(versionName);
    }

    public void setAuthorName(String authorName) {
        ((TextView) inflatedContainer.findViewById(R.id.tv_app_author)).setText(authorName);
    }

    /**
     * Shows the privacy link only when a url is given, and opens that url on click.
     */
    public void setPrivacyAgreement(String url) {
        openOnClick(inflatedContainer.findViewById(R.id.tv_app_privacy), url);
    }

    public void setPermissionsUrl(String url) {
        openOnClick(inflatedContainer.findViewById(R.id.tv_app_permissions), url);
    }

    private static void openOnClick(View link, String url) {
        // An empty or null url hides the link, so its click cannot fire for a missing address; the
        // listener is still attached.
        link.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        link.setOnClickListener(v -> {
            // The view's context may not be an Activity, and starting an activity from any other
            // context needs the new-task flag. If no app handles ACTION_VIEW for the url,
            // startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        });
    }
}
