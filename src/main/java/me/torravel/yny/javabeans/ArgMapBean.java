package me.torravel.yny.javabeans;

import java.io.Serializable;

/**
 * One preset district drawn on the map, built locally rather than parsed. Serializable because
 * it travels in a marker's extra Bundle.
 */
public class ArgMapBean implements Serializable {

    private int id;
    private String areaName;
    private int countNum;
    private double lat;
    private double lng;
    private int imgRes;

    public ArgMapBean(int id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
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

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}
