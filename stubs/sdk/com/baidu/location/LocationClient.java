/*
 * Stand-in for the Baidu location SDK's client (a device service). While started, each request
 * gives one fix of the device's position (PlaceTable) to every listener on the main looper: a
 * network fix with the address of the nearest place, or a server error when the device has no
 * position or stands away from every place.
 */
package com.baidu.location;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        final BDLocation fix = locate(PlaceTable.devicePosition());
        PlaceTable.answer(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
        return 0;
    }

    private BDLocation locate(LatLng at) {
        BDLocation fix = new BDLocation();
        String[] place = at == null ? null : PlaceTable.nearest(at);
        if (place == null) {
            fix.locType = BDLocation.TypeServerError;
            return fix;
        }
        fix.locType = BDLocation.TypeNetWorkLocation;
        fix.latitude = at.latitude;
        fix.longitude = at.longitude;
        if (option == null || option.needAddress) {
            fix.province = place[0];
            fix.city = place[1];
            fix.district = place[2];
            fix.street = place[3].replaceAll("[0-9]+号$", "");
            fix.streetNumber = place[3].substring(fix.street.length());
            fix.addrStr = PlaceTable.addressOf(place);
        }
        return fix;
    }
}
