/*
 * Shows a confirm dialog and runs one of two callbacks depending on the button.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.answer.R;

/**
 * Asks before the privacy consent is revoked: cancel keeps it, confirm revokes it.
 */
public final class RevokePrivacyPolicyDialog {

    private RevokePrivacyPolicyDialog() {
    }

    public static void show(Activity activity, Runnable onCancel, Runnable onConfirm) {
        // The builder stays cancelable, so pressing back closes the dialog without running either
        // runnable.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.h3b_privacy_revoke)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .show();
    }
}
