/*
 * Stand-in for the Baidu search SDK's input suggestions (a map service): the names of the places
 * of PlaceTable in the city that hold the typed text, answered on the main looper.
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> keys = new ArrayList<SuggestionResult.SuggestionInfo>();
        for (PoiInfo poi : PlaceTable.search(option.city, option.keyword, 10)) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = poi.name;
            keys.add(info);
        }
        final SuggestionResult result = new SuggestionResult(keys.isEmpty() ? null : keys);
        PlaceTable.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
