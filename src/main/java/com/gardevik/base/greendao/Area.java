/*
 * A plain entity that AreaDao builds through the eight-argument constructor and reads through the
 * getters. Equality and hashing use only the server id. An Area loaded from the table therefore
 * matches one built from server data in lists and sets, even when _id or checked differ.
 */
package com.gardevik.base.greendao;

import java.util.List;

/**
 * A district or business area of a city, as the area filters list it. Rows of table "Area" (AreaDao); sub (the children from the server) and leftName
 * are not stored.
 */
public class Area {
    /**
     * The local row key, null until the row is first inserted. id is a separate field, the
     * server's identifier.
     */
    private Long _id;
    private String id;
    private String city_id;
    private String fid;
    private String name;
    /**
     * A Boolean rather than boolean, so a NULL column reads back as null.
     */
    private Boolean checked;
    private String lon;
    private String lat;
    private List<Area> sub;
    private String leftName;

    /**
     * Used by callers that fill the fields through setters.
     */
    public Area() {
    }

    public Area(Long _id, String id, String city_id, String fid, String name, Boolean checked, String lon, String lat) {
        this._id = _id;
        this.id = id;
        this.city_id = city_id;
        this.fid = fid;
        this.name = name;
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

    public List<Area> getSub() {
        return sub;
    }

    public void setSub(List<Area> sub) {
        this.sub = sub;
    }

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    /** Two areas are equal when their ids are; the other fields and the checked state are ignored. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Area && java.util.Objects.equals(id, ((Area) o).id);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: areas with the same id hash alike. A null id hashes to 0, and
        // two areas with null ids are equal.
        return id != null ? id.hashCode() : 0;
    }
}
