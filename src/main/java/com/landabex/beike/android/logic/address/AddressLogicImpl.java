/*
 * Implements the address operations as asynchronous remote calls. Each method creates a fresh
 * AddressService proxy through ServiceGenerator, calls one endpoint and passes a callback bound to
 * this instance. The callback then posts an ExtraMessage through BaseLogic's postEvent or
 * postCode. Each operation has its own pair of success and failure codes, so subscribers tell
 * replies apart by code and not by caller.
 */
package com.landabex.beike.android.logic.address;

import com.landabex.beike.android.logic.BaseLogic;
import com.landabex.beike.android.logic.adpater.ServiceGenerator;
import com.belsario.protocol.ProtocolService;

public class AddressLogicImpl extends BaseLogic implements AddressLogic {

    @Override
    public void loadDistricts(long parentId) {
        ProtocolService.AddressService service = ServiceGenerator.createService(ProtocolService.AddressService.class);
        // The reply is handled by DistrictListCallback, which posts the districts on success and
        // only a code on failure.
        service.getDistricts(parentId, new DistrictListCallback(this));
    }

    @Override
    public void removeAddress(long addressId) {
        ProtocolService.AddressService service = ServiceGenerator.createService(ProtocolService.AddressService.class);
        // The addressId is also handed to the callback, because the success event reports which
        // address was removed without reading the response body.
        service.remove_v2(addressId, new RemoveAddressCallback(this, addressId));
    }

    @Override
    public void loadAddresses(long userId) {
        ProtocolService.AddressService service = ServiceGenerator.createService(ProtocolService.AddressService.class);
        // AddressListCallback posts the list or the ErrorInfo.
        service.index(userId, new AddressListCallback(this));
    }

    @Override
    public void createAddress(String consignee, String phone, long districtId, String streetIndex, String detailAddress,
                              double lat, double lng) {
        ProtocolService.AddressService service = ServiceGenerator.createService(ProtocolService.AddressService.class);
        // A failure here posts a bare code, so subscribers get no error details for this call.
        service.create(consignee, phone, districtId, streetIndex, detailAddress, lat, lng, new CreateAddressCallback(this));
    }

    @Override
    public void loadSupportCities(String districtName) {
        ProtocolService.AddressService service = ServiceGenerator.createService(ProtocolService.AddressService.class);
        // CityListCallback posts the matching cities or the ErrorInfo.
        service.getSupportCity(districtName, new CityListCallback(this));
    }

    @Override
    public void editAddress(long addressId, String consignee, String phone,
                            long districtId, String streetIndex, String detailAddress,
                            String lat, String lng) {
        ProtocolService.AddressService service = ServiceGenerator.createService(ProtocolService.AddressService.class);
        // Like createAddress, a failure posts only a code.
        service.edit(addressId, consignee, phone, districtId, streetIndex, detailAddress, lat, lng, new EditAddressCallback(this));
    }

    @Override
    public void setDefaultAddress(long addressId) {
        ProtocolService.AddressService service = ServiceGenerator.createService(ProtocolService.AddressService.class);
        // The id goes to the callback so the success event can name the new default without
        // reading the response body.
        service.setDefault(addressId, new SetDefaultCallback(this, addressId));
    }

    @Override
    public void loadDefaultAddress() {
        ProtocolService.AddressService service = ServiceGenerator.createService(ProtocolService.AddressService.class);
        // DefaultAddressCallback posts the default Address or the ErrorInfo.
        service.getDefault(new DefaultAddressCallback(this));
    }
}
