/*
 * Copies a fb_area's name and coordinates under the given key when it is constructed, so later
 * changes to that fb_area are not seen here. Every field is a String or a Double, so Java
 * serialization can write the whole object.
 */
package com.eldevan.tracker.models.objApplication;

import com.eldevan.tracker.models.objectFirebase.family.fb_area;

import java.io.Serializable;

/**
 * A place alert of a family: its key under areaList, its name and centre.
 */
public class objArea implements Serializable {
    private final String id;
    private final String regionName;
    private final Double latitude;
    private final Double longitude;

    public objArea(String id, fb_area area) {
        this.id = id;
        this.regionName = area.getAreaName();
        this.latitude = area.getLatitude();
        this.longitude = area.getLongitude();
    }

    public String getId() {
        return id;
    }

    public String getRegionName() {
        return regionName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
