/*
 * Shows a privacy consent dialog that only its two buttons can close, running the matching
 * callback for the one pressed.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.answer.R;

/**
 * The privacy-policy consent dialog: agree or disagree, it can't be dismissed otherwise.
 */
public class PrivacyPolicyDialog {

    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds and shows a new dialog. Back and outside touches are ignored, so one of the
     * two runnables runs once a button is pressed.
     */
    public void show(Runnable onAgree, Runnable onDisagree) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.h3b_privacy_title)
                .setMessage(R.string.h3b_privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.h3b_privacy_agree, (dialog, which) -> onAgree.run())
                .setNegativeButton(R.string.h3b_privacy_disagree, (dialog, which) -> onDisagree.run())
                .show();
    }
}
