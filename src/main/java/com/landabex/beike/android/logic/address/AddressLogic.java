/*
 * Contract for address operations. Every method returns void, so callers learn outcomes some other
 * way; in AddressLogicImpl they arrive as ExtraMessage events on the bus.
 */
package com.landabex.beike.android.logic.address;

public interface AddressLogic {

    void loadDistricts(long parentId);

    void removeAddress(long addressId);

    void loadAddresses(long userId);

    void createAddress(String consignee, String phone, long districtId, String streetIndex, String detailAddress,
                       double lat, double lng);

    void loadSupportCities(String districtName);

    /**
     * Unlike createAddress, this takes lat and lng as strings.
     */
    void editAddress(long addressId, String consignee, String phone, long districtId, String streetIndex, String detailAddress,
                     String lat, String lng);

    void setDefaultAddress(long addressId);

    void loadDefaultAddress();

}
