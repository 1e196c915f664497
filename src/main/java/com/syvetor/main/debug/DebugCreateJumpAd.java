/*
 * Adds a debug menu item that stores an ad position id in the MediaStoreSettings store under a
 * fixed key.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.MediaStoreSettings;

/**
 * Debug menu: the ad position a tester wants to try, kept for the ad code to read.
 */
public class DebugCreateJumpAd {

    /**
     * The same key is used both to read the prefill and to write the edit, so the field shows the
     * last saved id.
     */
    private static final String KEY_AD_POSITION = "debug_ad_position";

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Try an ad position").appendItem(
                DebugModelItemEditFac.createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                        MediaStoreSettings.getInstance().get(KEY_AD_POSITION, ""), KEY_AD_POSITION, "Ad position id", "position id") {
                    @Override
                    public boolean onChangeValue(Context context, String newVal) {
                        // Saved exactly as typed, without checking; clearing the field stores an
                        // empty string.
                        MediaStoreSettings.getInstance().put(KEY_AD_POSITION, newVal);
                        return true;
                    }
                }));
    }
}
