package com.landabex.beike.android.ui.address.sort;

import com.landabex.beike.android.ui.address.CityLocator;
import com.belsario.protocol.Address;

import java.util.Comparator;

/**
 * Orders addresses by how far the rhs city id is from the current city id; lhs is never read.
 */
public class CurrentCityComparator implements Comparator {

    public int compareDistance(Address src, Address tar) {
        // An rhs with no address or no city always gives -1.
        if (null == tar || null == tar.getCity()) {
            return -1;
        }

        long cityId = CityLocator.getInstance().getCityId();
        // Example: current id 1, rhs city id 4 gives -3. The long difference is cast to int.
        return -(int) (Math.abs(tar.getCity().getId() - cityId));
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareDistance((Address) lhs, (Address) rhs);
    }
}
