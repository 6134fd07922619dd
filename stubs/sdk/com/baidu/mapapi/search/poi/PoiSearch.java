/*
 * Stand-in for the Baidu search SDK's place search (a map service): searches the places of
 * PlaceTable in the city by keyword and answers on the main looper; no place found gives a
 * result without places.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = PlaceTable.search(option.city, option.keyword, option.pageCapacity);
        final PoiResult result = new PoiResult(found.isEmpty() ? null : found);
        PlaceTable.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
