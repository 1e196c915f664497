package com.yao.guang.debugtools.model.subitem;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;

/**
 * One item of a debug page, shown from its setting.
 */
public class DebugModelItem<T extends IDebugModelItemSetting> {

    private T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getIDebugModelItemSetting() {
        return setting;
    }
}
