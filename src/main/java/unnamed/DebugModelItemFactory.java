/*
 * Builds debug model items: a subclass creates the item in buildItem, then createModelItem
 * attaches that same setting to it.
 */
package unnamed;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugModelItemFactory<T extends IDebugModelItemSetting> {

    public DebugModelItem createModelItem(T setting){
        DebugModelItem<T> item = buildItem(setting);
        item.setIDebugModelItemSetting(setting);
        return item;
    }

    public abstract DebugModelItem<T> buildItem(T setting);
}
