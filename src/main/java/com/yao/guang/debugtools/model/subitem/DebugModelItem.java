package com.yao.guang.debugtools.model.subitem;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;

/**
 * An item of a debug menu group, made by a DebugModelItemFactory from its setting.
 */
public class DebugModelItem<T extends IDebugModelItemSetting> extends ExpandItem {

    private T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getIDebugModelItemSetting() {
        return setting;
    }

    @Override
    public String getTitle() {
        // Throws NullPointerException until a setting has been set.
        return setting.getTitle();
    }
}
