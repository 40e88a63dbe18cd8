package com.gardevik.homemodule.bean;

import java.util.List;

/**
 * Holds the popup list together with an index into it and a flag telling whether the dialog was
 * really dismissed.
 */
public class ShowFlowDialogBean {

    private List<HomePopupItemEntity> data;
    /**
     * The code never bounds-checks this index against data; readers must check it before indexing.
     */
    private int position;
    private boolean isRealDismiss;

    public ShowFlowDialogBean(List<HomePopupItemEntity> data, int position, boolean isRealDismiss) {
        this.data = data;
        this.position = position;
        this.isRealDismiss = isRealDismiss;
    }

    public List<HomePopupItemEntity> getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public boolean isRealDismiss() {
        return isRealDismiss;
    }

    public void setData(List<HomePopupItemEntity> data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRealDismiss(boolean realDismiss) {
        isRealDismiss = realDismiss;
    }
}
