/*
 * Adds a debug menu item that shows whether the SDK log is on and lets a tester set it. It uses
 * the application context from AppContextProvider, which must already be set up.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AppContextProvider;
import unnamed.LogUtil;

/**
 * Debug menu: switches, here the SDK's log output ("true" or "false").
 */
public class FunctionSwitch {

    public static DebugModel getDebugModel() {
        return DebugModel.newDebugModel(AppContextProvider.getInstance().getContextInfo().getApplication(), "Switches").appendItem(
                DebugModelItemEditFac.createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                        String.valueOf(LogUtil.isEnabled()), "debug_log", "Log output", "true or false") {
                    @Override
                    public boolean onChangeValue(Context context, String newVal) {
                        // parseBoolean is true only for "true", ignoring case; any other text,
                        // e.g. "yes" or "1", turns logging off.
                        LogUtil.setEnabled(Boolean.parseBoolean(newVal));
                        return true;
                    }
                }));
    }
}
