/*
 * Holds one subway line or station row for the subway filters. The nine fields the nine-argument
 * constructor takes are the stored columns, while sub, leftName and position only live in memory.
 * Identity rests on id alone, so a list lookup or contains check matches a row by id whatever its
 * name, coordinates or checked state.
 */
package com.gardevik.base.greendao;

import java.util.List;

/**
 * A subway line or station, as the subway filters list it. Rows of table "Sub" (SubDao); sub (the children from the server), leftName
 * and position (its index in the list it was picked from) are not stored.
 */
public class Sub {
    /**
     * _id and id are separate fields: _id is the table's row key, and id is the value that
     * equality compares.
     */
    private Long _id;
    private String id;
    private String city_id;
    private String fid;
    private String name;
    private String area_id;
    /**
     * checked is a boxed Boolean, so it may be null, and a caller unboxing it needs a null check.
     */
    private Boolean checked;
    private String lon;
    private String lat;
    private List<Sub> sub;
    private String leftName;
    /**
     * position defaults to 0, so an unset position can't be told apart from the first index.
     */
    private int position;

    public Sub() {
    }

    /**
     * Only the stored columns are set here, so sub, leftName and position keep null, null and 0.
     */
    public Sub(Long _id, String id, String city_id, String fid, String name, String area_id, Boolean checked, String lon, String lat) {
        this._id = _id;
        this.id = id;
        this.city_id = city_id;
        this.fid = fid;
        this.name = name;
        this.area_id = area_id;
        this.checked = checked;
        this.lon = lon;
        this.lat = lat;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public List<Sub> getSub() {
        return sub;
    }

    public void setSub(List<Sub> sub) {
        this.sub = sub;
    }

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Two subs are equal when their ids are; the other fields and the checked state are ignored. */
    @Override
    public boolean equals(Object o) {
        // Two subs with null ids compare equal, since Objects.equals(null, null) is true.
        return o instanceof Sub && java.util.Objects.equals(id, ((Sub) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which keeps hashCode consistent with equals for the null case.
        return id != null ? id.hashCode() : 0;
    }
}
