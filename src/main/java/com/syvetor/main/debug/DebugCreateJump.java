/*
 * Adds a debug menu item whose edited text is a class name to start as an activity. It is
 * prefilled with the main activity.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * Debug menu: start an activity of the app by its class name.
 */
public class DebugCreateJump {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Open an activity").appendItem(
                DebugModelItemEditFac.createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                        "", "debug_activity", "Activity class", "com.syvetor.main.MainActivity") {
                    @Override
                    public boolean onChangeValue(Context context, String newVal) {
                        // setClassName with a Context resolves the class within this app's
                        // package. A name that matches no declared activity makes startActivity
                        // throw.
                        activity.startActivity(new Intent().setClassName(activity, newVal));
                        return true;
                    }
                }));
    }
}
