package com.gardevik.base.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gardevik.base.R;

/**
 * Title row of the same list; its view type is its layout id.
 */
public class EnvironmentConfigHeader implements MultiItemEntity {
    private String title;

    @Override
    public int getItemType() {
        return R.layout.recycle_item_environment_config_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
