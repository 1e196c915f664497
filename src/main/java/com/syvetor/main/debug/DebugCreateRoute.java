/*
 * Adds a debug menu item that sends whatever path the tester enters to ARouter for navigation.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * Debug menu: open a route path the tester enters (ARouter).
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Open a route").appendItem(
                DebugModelItemEditFac.createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                        "", "debug_route", "Route path", "/group/path") {
                    @Override
                    public boolean onChangeValue(Context context, String newVal) {
                        // The path is passed to ARouter unchecked, with the activity as the
                        // context to navigate from.
                        ARouter.getInstance().build(newVal).navigation(activity);
                        return true;
                    }
                }));
    }
}
