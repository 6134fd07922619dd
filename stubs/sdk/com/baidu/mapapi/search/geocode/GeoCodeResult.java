/*
 * Stand-in for the Baidu search SDK's geocoding result (a map service); the stand-in never gives
 * one.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
