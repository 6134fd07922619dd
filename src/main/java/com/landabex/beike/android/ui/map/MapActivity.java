/*
 * Screen for picking a location on a Baidu map and returning it to the caller. Moving the map
 * reverse-geocodes its centre into a nearby POI list through GeoCodeResultListener. Typing in the
 * search box posts a delayed suggestion lookup, handled by SearchTextWatcher, onHandleMessage and
 * SuggestionResultListener. A search action or a tapped suggestion runs a keyword POI search in
 * the selected city, handled by PoiSearchResultListener. The helper classes read and write this
 * activity's package-level fields directly, and tapping a row in either POI list puts that place
 * into the result intent and finishes.
 */
package com.landabex.beike.android.ui.map;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.message2.AddressMessage;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.ui.address.CityLocator;
import com.landabex.beike.android.ui.address.LocationInfo;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.utils.KeyboardUtils;
import com.landabex.beike.framework.component.log.Logger;

public class MapActivity extends TitleBarActivity {
    ListView suggestionListView;
    ListView poiListView;
    AutoCompleteTextView placeSearchEdit;
    /**
     * Holds the last keyword sent to searchByName or picked from the suggestions. The text watcher
     * posts no suggestion lookup while the box text equals it.
     */
    String searchKeyword;
    /**
     * These two flags are shared with SearchTextWatcher. lengthLimitReached blocks a second
     * truncation right after the watcher rewrites over-long text. While skipNextTextChange is
     * false, the watcher consumes one text change and resets it.
     */
    boolean lengthLimitReached = true;
    boolean skipNextTextChange = true;

    /**
     * The three adapters hold nearby POIs around the map centre, keyword-search POIs, and
     * suggestion strings; each one is filled by a single result listener.
     */
    ItemAdapter<PoiInfo> poiAdapter = new PoiListAdapter(this, this, R.layout.address_district_item);

    ItemAdapter<PoiInfo> districtPoiAdapter = new DistrictPoiAdapter(this, this, R.layout.address_district_item_1);

    ItemAdapter<String> suggestionAdapter = new SuggestionAdapter(this, this, R.layout.address_suggestion_item);


    private MapView mapView;
    private BaiduMap baiduMap;
    private PoiSearch poiSearch;
    private GeoCoder geoCoder;
    private SuggestionSearch suggestionSearch;

    /**
     * These listeners hold this activity and are attached to the Baidu search clients in
     * initTitleBar, once those clients exist.
     */
    private OnGetPoiSearchResultListener poiSearchListener = new PoiSearchResultListener(this);
    private OnGetGeoCoderResultListener geoCodeListener = new GeoCodeResultListener(this);
    private OnGetSuggestionResultListener suggestionListener = new SuggestionResultListener(this);

    private void centerMapAt(LatLng latLng) {
        // The target and zoom 18 are applied in one update, so the map recentres and zooms
        // together. The nearby list is then refreshed for the new point.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18).build());
        baiduMap.setMapStatus(mapStatusUpdate);
        reverseGeocode(latLng);
    }

    /**
     * This call is asynchronous: the answer arrives at GeoCodeResultListener, which replaces
     * poiAdapter's contents. MapStatusListener also calls it after each map move ends.
     */
    void reverseGeocode(LatLng latLng) {
        ReverseGeoCodeOption geoCodeOption = new ReverseGeoCodeOption();
        geoCodeOption.location(latLng);
        geoCoder.reverseGeoCode(geoCodeOption);
    }

    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            // delayed suggestion search posted by the search text watcher
            case 335544333:
                String key = (String) msg.obj;
                // An empty key clears the suggestion list instead of sending a query.
                if (!TextUtils.isEmpty(key)) {
                    Logger.debug("suggestion search: " + key);
                    requestSuggestions(key);
                } else {
                    suggestionAdapter.clear();
                    suggestionAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public boolean returnToMain() {
        setTitle(R.string.select_address_4);
        setBackButton();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.map_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Sets up the map, the three lists with their adapters and click listeners, the three search
     * clients with their result listeners, and the search box with its action and text listeners.
     * It then starts city location.
     */
    private void initTitleBar() {
        mapView = (MapView) findViewById(R.id.bmapView);
        // The map height is three quarters of the screen width: a width of 1080 gives 1080 / 4 * 3
        // = 810. The integer division happens first, so a width not divisible by 4 is rounded down
        // before scaling.
        mapView.setLayoutParams(new FrameLayout.LayoutParams(AppEnvironment.getScreenWidth(), AppEnvironment.getScreenWidth() / 4 * 3));
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setTrafficEnabled(false);

        mapView.showZoomControls(false);
        mapView.showScaleControl(false);

        // Hides the map view's child at index 1 when it is an image or zoom control; this depends
        // on the map view's child order.
        View zoom = mapView.getChildAt(1);
        if (zoom != null && (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            zoom.setVisibility(View.INVISIBLE);
        }


        final ListView nearbyPoiListView = (ListView) findViewById(R.id.poi_list);
        nearbyPoiListView.setAdapter(poiAdapter);
        nearbyPoiListView.setOnItemClickListener(new PoiItemClickListener(this));

        suggestionListView = (ListView) findViewById(R.id.suggestions_listview);
        suggestionListView.setAdapter(suggestionAdapter);
        suggestionListView.setOnItemClickListener(new SuggestionItemClickListener(this));

        poiListView = (ListView) findViewById(R.id.search_poi_listview);
        poiListView.setAdapter(districtPoiAdapter);
        poiListView.setOnItemClickListener(new DistrictPoiItemClickListener(this));

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);

        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);

        baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
        placeSearchEdit = (AutoCompleteTextView) findViewById(R.id.place_search_auto_edit);
        placeSearchEdit.setOnEditorActionListener(new EditorActionListener(this));
        placeSearchEdit.addTextChangedListener(new SearchTextWatcher(this));

        CityLocator.getInstance().startLocate();
    }

    final void searchByName(String query) {
        searchKeyword = query;

        // Both searches use CityLocator's selected city, so results are limited to that city.
        String cityName = CityLocator.getInstance().getSelectedCity();
        Logger.debug("doSearchByNameFromBaidu cityName: " + cityName);

        PoiCitySearchOption searchOption = new PoiCitySearchOption();
        searchOption.city(cityName);
        searchOption.keyword(query);
        // Asks for at most 20 POIs per page; only the first page is ever requested.
        searchOption.pageCapacity(20);
        poiSearch.searchInCity(searchOption);

        KeyboardUtils.hideKeyboard(this, placeSearchEdit);
    }

    private void requestSuggestions(String key) {
        String cityName = CityLocator.getInstance().getSelectedCity();
        Logger.debug("doSuggestionSearch cityName: " + cityName);

        SuggestionSearchOption searchOption = new SuggestionSearchOption();
        searchOption.city(cityName);
        searchOption.keyword(key);
        suggestionSearch.requestSuggestion(searchOption);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view is driven through the activity lifecycle here, in onResume and in
        // onDestroy.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Expects a LocationInfo in the message data. It centres the map there, which also
     * reverse-geocodes nearby POIs, and adds a checked marker at that point. A message with null
     * data is ignored, and each call adds another marker without removing earlier ones.
     */
    public void onEvent(AddressMessage message) {
        if (null != message.data) {
            LocationInfo locationInfo = (LocationInfo) message.data;
            double longitude = locationInfo.getLongitude();
            double latitude = locationInfo.getLatitude();

            // LatLng takes latitude first, the reverse of the order the values were read above.
            LatLng latLng = new LatLng(latitude, longitude);

            centerMapAt(latLng);

            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_checkbox_checked);
            MarkerOptions options = new MarkerOptions().position(latLng).icon(descriptor);
            baiduMap.addOverlay(options);
        }
    }
}
