package com.yao.guang.debugtools.model.subitem;

import android.content.Context;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugModelItemFactory;

/**
 * Makes the debug items that edit a text value.
 */
public class DebugModelItemEditFac extends DebugModelItemFactory<DebugModelItemEditFac.DebugModelItemEdit> {

    public static DebugModelItem createEditItem(DebugModelItemEdit setting) {
        return new DebugModelItemEditFac().createModelItem(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemEdit> buildItem(DebugModelItemEdit setting) {
        return new DebugModelItem<>();
    }

    /** A text value to edit: its current value, and what to do with a new one. */
    public interface DebugModelItemEdit extends IDebugModelItemSetting {

        String defaultValue();

        String showTitle();

        boolean onChangeValue(Context context, String newVal);

        /** An edit item stored under a key, with a title and a hint. */
        abstract class JumpTestISettingEdit implements DebugModelItemEdit {
            private final String defaultValue;
            private final String key;
            private final String title;
            private final String hint;

            public JumpTestISettingEdit(String defaultValue, String key, String title, String hint) {
                this.defaultValue = defaultValue;
                this.key = key;
                this.title = title;
                this.hint = hint;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String showTitle() {
                return title;
            }
        }
    }
}
