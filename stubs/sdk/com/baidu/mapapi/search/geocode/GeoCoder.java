/*
 * Stand-in for the Baidu search SDK's geocoder (a map service): a point gets the address of the
 * nearest place of PlaceTable and the places of that city, nearest first; a point away from every
 * place gets "not found". Answers on the main looper.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PlaceTable;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        String[] place = option.location == null ? null : PlaceTable.nearest(option.location);
        if (place == null) {
            result.error = ReverseGeoCodeResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = PlaceTable.addressOf(place);
            result.poiList = PlaceTable.nearby(place[1], option.location);
        }
        PlaceTable.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
