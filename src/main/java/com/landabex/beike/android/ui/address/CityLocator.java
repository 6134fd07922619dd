/*
 * Process-wide singleton that wraps the Baidu LocationClient. It keeps the last located position,
 * plus the user's chosen city name and id, in AppPrefs. startLocate starts one request, and
 * CityLocationListener receives the fix, clears the locating flag, stops the client and then calls
 * storeLocation or onLocateFailed. The position is persisted as JSON under "persistentLocation"
 * and reloaded lazily by getLocation. The chosen city name and id are read and written only
 * through the prefs.
 */
package com.landabex.beike.android.ui.address;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.android.utils.JsonUtil;

import java.util.List;

public class CityLocator {

    private static CityLocator instance;

    /**
     * Creates the single instance lazily under a class lock. The second null check stops two
     * threads that both passed the first one from creating two instances.
     */
    public static CityLocator getInstance() {
        if (instance == null) {
            synchronized (CityLocator.class) {
                if (instance == null) {
                    instance = new CityLocator();
                }
            }
        }
        return instance;
    }

    /**
     * Field initializers run before this constructor body, so client and locationListener already
     * exist when the listener is registered and the options are applied.
     */
    private CityLocator() {
        client.registerLocationListener(locationListener);
        configureClient();
    }

    private BDLocationListener locationListener = new CityLocationListener(this);
    private Context context = AppEnvironment.getAppContext();
    LocationClient client = new LocationClient(context);
    private LocationInfo location;
    private List<PoiInfo> poiList;
    boolean locating;

    void storeLocation(BDLocation bdLocation) {
        // Reuses the current LocationInfo object when there is one, so a caller still holding it
        // from getLocation sees the new values.
        LocationInfo info = location != null ? location : new LocationInfo();
        info.latitude = bdLocation.getLatitude();
        info.longitude = bdLocation.getLongitude();
        info.address = bdLocation.getAddrStr();
        info.province = bdLocation.getProvince();
        info.city = bdLocation.getCity();
        info.cityCode = bdLocation.getCityCode();
        info.district = bdLocation.getDistrict();
        // The street name and number are joined without a separator. For example, "Wensan Road"
        // and "12" give "Wensan Road12".
        info.street = bdLocation.getStreet() + bdLocation.getStreetNumber();

        Log.e("evil", JsonUtil.toJson(bdLocation));
        saveLocation(info);
    }

    private void saveLocation(LocationInfo info) {
        this.location = info;
        // LocationInfo.toString yields JSON, and loadPersistedLocation parses the same key back.
        AppPrefs.putString("persistentLocation", location.toString());
    }

    private void configureClient() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setScanSpan(1);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        client.setLocOption(option);
    }

    /**
     * Shows a failure toast and drops only the persisted position and poiList. The in-memory
     * location field is left as it was, so getLocation can still return the previous fix.
     */
    final void onLocateFailed() {
        Toast.makeText(context, R.string.address_tips_locaion_fail,Toast.LENGTH_SHORT).show();
        AppPrefs.remove("persistentLocation");
        poiList = null;
    }

    private LocationInfo loadPersistedLocation() {
        return LocationInfo.fromJson(AppPrefs.getString2("persistentLocation"));
    }

    public void setCityId(long cityId) {
        AppPrefs.put("key_city_id", cityId);
    }

    public void setSelectedCity(String city) {
        AppPrefs.putString("key_select_city", city);
    }

    /**
     * Reads the persisted JSON only while no fix has been stored in this process.
     */
    public synchronized LocationInfo getLocation() {
        if (location == null) {
            location = loadPersistedLocation();
        }
        return location;
    }

    /**
     * Does nothing while a request is running. The flag is cleared by CityLocationListener when
     * any result arrives.
     */
    public void startLocate() {
        if (!isLocating()) {
            client.start();
            client.requestLocation();
            locating = true;
        }
    }

    public synchronized boolean isLocating() {
        return locating;
    }

    public String getSelectedCity() {
        String city = AppPrefs.getString2("key_select_city");
        // An unset or empty saved name yields the fixed default city name.
        return TextUtils.isEmpty(city) ? "杭州" : city;
    }

    public long getCityId() {
        long id = AppPrefs.getLong2("key_city_id");
        // Any negative stored id maps to 1; for example, -1 returns 1.
        return id < 0 ? 1 : id;
    }
}
