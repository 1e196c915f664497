/*
 * Builds its content in code: a FrameLayout holding a centred spinner with a centred image stacked
 * over it. setImageUrl switches between the two, and Glide loads the URL into the image.
 */
package com.syvetor.basis.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

/** The web page's loading dialog: a spinner, or the page's own loading image when it gives one. */
public class LoadingV2Dialog extends Dialog {

    private final ImageView image;
    private final ProgressBar spinner;

    public LoadingV2Dialog(Activity activity) {
        super(activity);
        FrameLayout root = new FrameLayout(activity);
        spinner = new ProgressBar(activity);
        image = new ImageView(activity);
        // -2 is WRAP_CONTENT; the image is added after the spinner, so it draws on top of it.
        root.addView(spinner, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        root.addView(image, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        setContentView(root);
    }

    public void setImageUrl(String url) {
        // Both null and "" count as having no image.
        boolean hasImage = !TextUtils.isEmpty(url);
        spinner.setVisibility(hasImage ? ImageView.GONE : ImageView.VISIBLE);
        if (hasImage) {
            Glide.with(image).load(url).into(image);
        } else {
            // Drops any earlier loaded picture so that it does not stay on screen once the spinner
            // returns.
            image.setImageDrawable(null);
        }
    }
}
