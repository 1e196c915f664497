/*
 * Builds debug menu items for editable values by handing each setting to the base factory's
 * createModelItem. An edit setting decides in onChangeValue whether a new value is taken.
 * JumpTestISettingEdit is such a setting with a fixed value, key, title and hint.
 */
package com.yao.guang.debugtools.model.subitem;

import android.content.Context;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugModelItemFactory;

/**
 * Makes the debug menu's edit items: a value under a key that the user can change.
 */
public class DebugModelItemEditFac extends DebugModelItemFactory<DebugModelItemEditFac.DebugModelItemEdit> {

    /**
     * A new factory is made for each call, so items share no factory state.
     */
    public static DebugModelItem createEditItem(DebugModelItemEdit setting) {
        return new DebugModelItemEditFac().createModelItem(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemEdit> buildItem(DebugModelItemEdit setting) {
        // Creates the bare item; this method leaves its setting unset.
        return new DebugModelItem<>();
    }

    public abstract static class DebugModelItemEdit implements IDebugModelItemSetting {

        /** Takes a value the user entered; false when it is refused. */
        public abstract boolean onChangeValue(Context context, String newVal);

        public abstract static class JumpTestISettingEdit extends DebugModelItemEdit {

            public final String value;
            public final String key;
            public final String title;
            public final String hint;

            /**
             * All four fields are final, so a later onChangeValue cannot update value on this
             * object.
             */
            public JumpTestISettingEdit(String value, String key, String title, String hint) {
                this.value = value;
                this.key = key;
                this.title = title;
                this.hint = hint;
            }

            @Override
            public String getTitle() {
                return title;
            }
        }
    }
}
