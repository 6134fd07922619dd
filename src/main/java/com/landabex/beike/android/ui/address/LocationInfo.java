/*
 * Plain holder for one located position, filled field by field by CityLocator.storeLocation.
 * toString and fromJson convert it to and from JSON through JsonUtil, and that JSON is how
 * CityLocator persists it in AppPrefs.
 */
package com.landabex.beike.android.ui.address;

import com.landabex.beike.android.utils.JsonUtil;

public class LocationInfo {

    double longitude;
    double latitude;
    String address;
    String province;
    String city;
    String cityCode;
    String district;
    String street;

    public static LocationInfo fromJson(String json) {
        return JsonUtil.fromJson(json, LocationInfo.class);
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getCity() {
        return city;
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }
}
