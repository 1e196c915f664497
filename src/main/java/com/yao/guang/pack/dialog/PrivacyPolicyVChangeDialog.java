package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.answer.R;

/**
 * Tells the user that the privacy policy changed, with the server's text of the change.
 */
public final class PrivacyPolicyVChangeDialog {

    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String content) {
        // Cancelable, and OK has no listener: closing the dialog either way has no further effect.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.h3b_privacy_changed)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
