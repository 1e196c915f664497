package com.syvetor.basis.componentprovider;

import android.content.Context;

import unnamed.ActiveRunnable;
import unnamed.HandlerUtils;

/** Runs a page's component action: hands it on to the main thread. */
public class ActionProvider {

    public void runAction(Context context, ActiveRunnable action) {
        // The context is not used; only the action is posted to the main thread.
        HandlerUtils.postToMain(action::onActive);
    }
}
