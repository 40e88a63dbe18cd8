package com.gardevik.homemodule.bean;

import java.util.List;

/**
 * Wrapper for the marker list of the map view; marker_list is null when the key is absent.
 */
public class MapDetailBean {

    private List<MarkListBean> marker_list;

    public List<MarkListBean> getMarker_list() {
        return marker_list;
    }

    public void setMarker_list(List<MarkListBean> marker_list) {
        this.marker_list = marker_list;
    }


}
