/*
 * Serializable value object for one place, holding a display name, full address text, distance,
 * coordinates and city; SearchView builds it from each POI result and hands lat, lng, address and
 * name back to the caller.
 */
package com.dradenor.hyx.feature.common;

import java.io.Serializable;

/**
 * 地址信息：名称、详细地址、距离（米）、经纬度、城市
 */
public class Address implements Serializable {
    private String name;
    private String address;
    /**
     * Whole metres, copied from the POI's distance.
     */
    private int distance;
    private double lat;
    private double lng;
    private String city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
