/*
 * Stand-in for the Baidu map SDK's marker image (a map service): the drawable it names.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
