// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): an item of a
// multi-type list tells its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
