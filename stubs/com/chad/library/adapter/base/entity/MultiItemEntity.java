/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (JitPack only; the served 3.x
 * moved it to another package): a list row that tells its view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
