/*
 * Builds a read-only debug section listing the package name, and the version name with the version
 * code in brackets, each as an edit item that refuses changes.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * Debug menu: what build is running (package, version), shown and not editable.
 */
public class InformationDisplay {

    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "App information")
                .appendItem(shown("Package", AppUtils.getAppPackageName()))
                .appendItem(shown("Version", AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")"));
    }

    /**
     * The title serves as both the item's key and its label, and the value serves as both its
     * starting text and its hint.
     */
    private static DebugModelItem shown(String title, String value) {
        return DebugModelItemEditFac.createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                value, title, title, value) {
            @Override
            public boolean onChangeValue(Context context, String newVal) {
                // Returning false reports every edit as not taken, and nothing is stored.
                return false;
            }
        });
    }
}
