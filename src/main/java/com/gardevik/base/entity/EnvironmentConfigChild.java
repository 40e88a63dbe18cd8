package com.gardevik.base.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gardevik.base.R;

import java.util.List;

/**
 * Row item for a multi-type list; the layout resource id doubles as the view type.
 */
public class EnvironmentConfigChild implements MultiItemEntity {

    private int id;

    private String name;

    private boolean lock;

    /**
     * Presumably an index into buttons; nothing here checks the range.
     */
    private int checkedButton;

    private List<String> buttons;

    public List<String> getButtons() {
        return buttons;
    }

    public int getCheckedButton() {
        return checkedButton;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return R.layout.recycle_item_environment_config_content;
    }

    public String getName() {
        return name;
    }

    public boolean isLock() {
        return lock;
    }

    public void setButtons(List<String> buttons) {
        this.buttons = buttons;
    }

    public void setCheckedButton(int checkedButton) {
        this.checkedButton = checkedButton;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setName(String name) {
        this.name = name;
    }
}
