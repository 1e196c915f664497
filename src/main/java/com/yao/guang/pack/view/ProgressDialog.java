package com.yao.guang.pack.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A dialog that shows a spinning progress bar while something runs.
 */
public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context);
        // Only a spinner, with no message and no progress value.
        setView(new ProgressBar(context));
    }
}
