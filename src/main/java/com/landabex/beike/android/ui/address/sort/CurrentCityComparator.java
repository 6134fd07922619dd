package com.landabex.beike.android.ui.address.sort;

import com.landabex.beike.android.ui.address.CityLocator;
import com.belsario.protocol.Address;

import java.util.Comparator;

/**
 * Orders addresses by how far their city id is from the current city id, nearest first.
 */
public class CurrentCityComparator implements Comparator {

    public int compareDistance(Address src, Address tar) {
        boolean srcMissing = null == src || null == src.getCity();
        boolean tarMissing = null == tar || null == tar.getCity();
        // An address that is missing or has no city sorts after one that has a city.
        if (srcMissing || tarMissing) {
            return srcMissing == tarMissing ? 0 : (tarMissing ? -1 : 1);
        }

        long cityId = CityLocator.getInstance().getCityId();
        // Example: current id 1, lhs city id 2 and rhs city id 4 gives a negative result.
        return Long.compare(Math.abs(src.getCity().getId() - cityId),
                Math.abs(tar.getCity().getId() - cityId));
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareDistance((Address) lhs, (Address) rhs);
    }
}
