package com.gardevik.homemodule.bean;

import java.io.Serializable;

/**
 * Coordinates are kept as strings, so callers must parse them before any arithmetic and must
 * handle null or non-numeric values themselves. Serializable lets the bean pass through serialized
 * storage or transfer.
 */
public class CompanyAddressBean implements Serializable {

    private String company_address;
    private String company_lat;
    private String company_lon;

    public String getCompany_address() {
        return company_address;
    }

    public String getCompany_lat() {
        return company_lat;
    }

    public String getCompany_lon() {
        return company_lon;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public void setCompany_lat(String company_lat) {
        this.company_lat = company_lat;
    }

    public void setCompany_lon(String company_lon) {
        this.company_lon = company_lon;
    }
}
