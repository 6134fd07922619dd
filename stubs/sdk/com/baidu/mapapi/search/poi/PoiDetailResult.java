/*
 * Stand-in for the Baidu search SDK's place detail result (a map service); the stand-in never
 * gives one.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
