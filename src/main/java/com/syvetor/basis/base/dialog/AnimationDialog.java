package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog in the given style (its window animation comes from the style) that shows the layout
 * {@link #getLayoutResource()} and then calls {@link #init()}.
 */
public abstract class AnimationDialog extends AppCompatDialog {

    public AnimationDialog(Context context, int theme) {
        super(context, theme);
    }

    protected abstract int getLayoutResource();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first so the window is set up before the content.
        super.onCreate(savedInstanceState);
        // The layout is set before init() so that subclasses can find their views there.
        setContentView(getLayoutResource());
        init();
    }
}
