/*
 * Stand-in for the Baidu search SDK's suggestion listener (a map service).
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
