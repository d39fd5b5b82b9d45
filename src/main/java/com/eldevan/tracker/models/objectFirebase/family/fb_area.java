/*
 * Holds a place alert as a plain bean that the database mapper fills through its no-argument
 * constructor and setters.
 */
package com.eldevan.tracker.models.objectFirebase.family;

/**
 * A place alert as stored at &lt;familyId&gt;/areaList/&lt;key&gt;: centre, radius in metres and
 * the name the user gave it.
 */
public class fb_area {
    /**
     * Boxed Doubles, so a node without coordinates yields null here, unlike radius, which reads 0.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Whole metres only; a fractional radius cannot be kept.
     */
    private int radius;
    private String areaName;

    public fb_area() {
    }

    public fb_area(Double latitude, Double longitude, int radius, String areaName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.areaName = areaName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
