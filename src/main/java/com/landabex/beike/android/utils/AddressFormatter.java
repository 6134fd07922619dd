package com.landabex.beike.android.utils;

import com.belsario.protocol.Address;

/**
 * One-line text of a pickup address, as the address lists show it.
 */
public class AddressFormatter {

    /** City, district and detail joined, leaving out the parts the address lacks. */
    public static String formatAddress(Address address) {
        StringBuilder sb = new StringBuilder();
        if (address.getCity() != null && address.getCity().getName() != null) {
            sb.append(address.getCity().getName());
        }
        if (address.getDistrict() != null && address.getDistrict().getName() != null) {
            sb.append(address.getDistrict().getName());
        }
        if (address.getDetail() != null) {
            sb.append(address.getDetail());
        }
        return sb.toString();
    }
}
