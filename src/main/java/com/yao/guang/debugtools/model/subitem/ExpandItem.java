package com.yao.guang.debugtools.model.subitem;

import java.util.Collections;
import java.util.List;

/**
 * An entry of an ExpandDialog's list: its title, and the entries shown under it.
 */
public abstract class ExpandItem {

    public abstract String getTitle();

    /**
     * Empty by default, for an entry with nothing under it; groups override this.
     */
    public List<? extends ExpandItem> getSubItems() {
        return Collections.emptyList();
    }
}
