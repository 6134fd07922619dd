/*
 * Part of the Baidu map/location/search stand-in (a device and a map service): the small table of
 * places that the stand-in's location, reverse geocoding, place search and suggestions answer from,
 * and where the device stands. Coordinates are bd09ll. Answers are posted on the main looper, so
 * every request ends in its listener call, as with the real SDK.
 */
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PlaceTable {

    /** province, city, district, street, name, latitude, longitude */
    private static final String[][] ROWS = {
            {"浙江省", "杭州市", "西湖区", "万塘路252号", "万塘大厦", "30.2831", "120.1339"},
            {"浙江省", "杭州市", "西湖区", "黄龙路1号", "黄龙体育中心", "30.2741", "120.1368"},
            {"浙江省", "杭州市", "西湖区", "浙大路38号", "浙江大学玉泉校区", "30.2693", "120.1297"},
            {"浙江省", "杭州市", "西湖区", "文三路259号", "文三数码大厦", "30.2803", "120.1362"},
            {"浙江省", "杭州市", "拱墅区", "莫干山路100号", "大关公园", "30.3144", "120.1539"},
            {"浙江省", "杭州市", "滨江区", "江南大道228号", "星光大道", "30.2108", "120.2176"},
            {"上海市", "上海市", "浦东新区", "世纪大道1号", "东方明珠", "31.2455", "121.5066"},
            {"上海市", "上海市", "徐汇区", "肇嘉浜路889号", "徐家汇公园", "31.1955", "121.4456"},
    };

    /** Farther than this (in degrees) from every place, a point has no address. */
    private static final double REACH = 0.5;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Where the device stands; null: no fix can be had. */
    private static LatLng device = position(ROWS[0]);

    private PlaceTable() {
    }

    /** Moves the device (a test's own call); null makes every locate fail. */
    public static void setDevicePosition(LatLng position) {
        device = position;
    }

    public static LatLng devicePosition() {
        return device;
    }

    /** Hands an answer to its listener on the main looper. */
    public static void answer(Runnable answer) {
        MAIN.post(answer);
    }

    private static LatLng position(String[] row) {
        return new LatLng(Double.parseDouble(row[5]), Double.parseDouble(row[6]));
    }

    private static double distance(String[] row, LatLng at) {
        LatLng p = position(row);
        return Math.hypot(p.latitude - at.latitude, p.longitude - at.longitude);
    }

    /** The place nearest to the point, or null when none is within reach. */
    public static String[] nearest(LatLng at) {
        String[] best = null;
        for (String[] row : ROWS) {
            if (distance(row, at) <= REACH && (best == null || distance(row, at) < distance(best, at))) {
                best = row;
            }
        }
        return best;
    }

    /** The full address text of a place: province, city, district and street. */
    public static String addressOf(String[] row) {
        return (row[0].equals(row[1]) ? "" : row[0]) + row[1] + row[2] + row[3];
    }

    /** Places of the given city, nearest to the point first. */
    public static List<PoiInfo> nearby(String city, final LatLng at) {
        List<String[]> rows = new ArrayList<String[]>();
        for (String[] row : ROWS) {
            if (row[1].equals(city)) {
                int i = 0;
                while (i < rows.size() && distance(rows.get(i), at) <= distance(row, at)) {
                    i++;
                }
                rows.add(i, row);
            }
        }
        List<PoiInfo> out = new ArrayList<PoiInfo>();
        for (String[] row : rows) {
            out.add(poi(row));
        }
        return out;
    }

    /** Places of a city (a name such as "杭州" or "杭州市") whose name or address holds the keyword. */
    public static List<PoiInfo> search(String city, String keyword, int max) {
        List<PoiInfo> out = new ArrayList<PoiInfo>();
        for (String[] row : ROWS) {
            if (out.size() < max && city != null && keyword != null && !keyword.isEmpty()
                    && row[1].startsWith(city) && (row[4].contains(keyword) || (row[2] + row[3]).contains(keyword))) {
                out.add(poi(row));
            }
        }
        return out;
    }

    private static PoiInfo poi(String[] row) {
        PoiInfo poi = new PoiInfo();
        poi.name = row[4];
        poi.address = row[2] + row[3];
        poi.location = position(row);
        poi.type = PoiInfo.POITYPE.POINT;
        return poi;
    }
}
