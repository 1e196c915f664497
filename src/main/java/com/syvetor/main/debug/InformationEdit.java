/*
 * Adds a debug menu item for a test ad price kept in MediaStoreSettings; getPrice reads the same
 * key back for other code.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.MediaStoreSettings;

/**
 * Debug menu: values a tester sets by hand, here the price reported for a test ad (AdReportManager).
 */
public class InformationEdit {

    /**
     * Shared by the edit item and getPrice, so a saved value is what both see.
     */
    private static final String KEY_PRICE = "debug_ad_price";

    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Edit").appendItem(getDebugItem(activity));
    }

    public static DebugModelItem getDebugItem(Activity activity) {
        return DebugModelItemEditFac.createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                getPrice(), KEY_PRICE, "Test ad price (ecpm)", "empty for none") {
            @Override
            public boolean onChangeValue(Context context, String newVal) {
                // Stored as raw text; it is not parsed or checked as a number here.
                MediaStoreSettings.getInstance().put(KEY_PRICE, newVal);
                return true;
            }
        });
    }

    /**
     * An empty string means no price has been set.
     */
    public static String getPrice() {
        return MediaStoreSettings.getInstance().get(KEY_PRICE, "");
    }
}
