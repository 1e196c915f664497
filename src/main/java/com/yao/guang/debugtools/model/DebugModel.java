/*
 * Groups debug menu items under a title as one expandable entry, each group getting an id from a
 * process-wide counter. Items are appended in order through chained calls, and one list serves
 * both as its items and as the entries shown under it.
 */
package com.yao.guang.debugtools.model;

import android.content.Context;

import com.yao.guang.debugtools.model.subitem.DebugModelItem;
import com.yao.guang.debugtools.model.subitem.ExpandItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One group of the debug menu: a title and its items, under an id of its own.
 */
public class DebugModel extends ExpandItem {

    /**
     * Shared by every group, so ids are unique within one process run, start at 1 and are not kept
     * across restarts.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong();

    private final long id = NEXT_ID.incrementAndGet();
    private final String title;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(String title) {
        this.title = title;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title);
    }

    /**
     * Returns the group itself so calls can be chained; a duplicate item is added again.
     */
    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    public List<DebugModelItem> getItems() {
        return items;
    }

    public long getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public List<DebugModelItem> getSubItems() {
        return items;
    }
}
