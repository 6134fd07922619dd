/*
 * Lets the user search places in the currently selected city through the Baidu map SDK, using two
 * lists that share one spot on screen. One list shows keyword suggestions while the user types;
 * the other shows POI results after a search. handleMessage takes message 335544333, which carries
 * the input text: a non-empty word requests suggestions, and an empty one switches back to the POI
 * list. The search button runs searchByName, a city POI search of up to 20 results per page.
 * Results come back to SuggestionResultListener and PoiSearchResultListener, and both search
 * instances are released in onDestroy.
 */
package com.landabex.beike.android.ui.address;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.utils.KeyboardUtils;
import com.landabex.beike.framework.component.log.Logger;

public class DistrictSearchActivity extends TitleBarActivity implements View.OnClickListener {
    /**
     * Holds the keyword of the latest searchByName call; suggestion requests do not change it.
     */
    String currentKeyword;

    boolean suggestionsEnabled = true;
    boolean communityEnabled = true;


    AutoCompleteTextView searchInput;
    private Button searchButton;
    private ListView communityList;
    private ListView suggestionList;

    private PoiSearch poiSearch;
    private SuggestionSearch suggestionSearch;

    ItemAdapter<String> suggestionAdapter = new SuggestionAdapter(this, this, R.layout.address_suggestion_item);
    ItemAdapter<PoiInfo> communityAdapter = new PoiAdapter(this, this, R.layout.address_district_item);

    /**
     * Exactly one of the two lists is visible at a time: true shows POI results and hides
     * suggestions, and false does the reverse.
     */
    private void showCommunityList(boolean show) {
        suggestionList.setVisibility(show ? View.GONE : View.VISIBLE);
        communityList.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private AdapterView.OnItemClickListener suggestionClickListener = new SuggestionItemClickListener(this);
    private AdapterView.OnItemClickListener communityClickListener = new PoiItemClickListener(this);

    private OnGetSuggestionResultListener suggestionResultListener = new SuggestionResultListener(this);
    private OnGetPoiSearchResultListener poiResultListener = new PoiSearchResultListener(this);


    /**
     * 百度，按城市搜索关键字
     */
    final void searchByName(String key) {
        // Recorded before the request is sent, so it already names this search when the result
        // arrives.
        currentKeyword = key;
        String city = CityLocator.getInstance().getSelectedCity();
        Logger.debug("doSearchByNameFromBaidu cityName: " + city);
        PoiCitySearchOption option = new PoiCitySearchOption()
                .city(city)
                .keyword(key)
                .pageCapacity(20);
        // The result is delivered to poiResultListener, which initSearchServices registers. The
        // keyboard is then hidden from searchInput.
        poiSearch.searchInCity(option);
        KeyboardUtils.hideKeyboard(this, searchInput);
    }

    private void requestSuggestion(String key) {
        String city = CityLocator.getInstance().getSelectedCity();
        Logger.debug("doSuggestionSearch cityName: " + city);
        SuggestionSearchOption option = new SuggestionSearchOption()
                .city(city)
                .keyword(key);
        // Suggestions use the same selected city as POI searches. It is read afresh on each call,
        // so a city change applies to the next request.
        suggestionSearch.requestSuggestion(option);
    }

    private void initTitleBar() {
        communityList = (ListView) findViewById(R.id.place_communitylist);
        suggestionList = (ListView) findViewById(R.id.suggestions_listview);

        communityList.setAdapter(communityAdapter);
        communityList.setOnItemClickListener(communityClickListener);

        suggestionList.setAdapter(suggestionAdapter);
        suggestionList.setOnItemClickListener(suggestionClickListener);

        searchInput = (AutoCompleteTextView) findViewById(R.id.place_search_auto_edit);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        searchButton = (Button) findViewById(R.id.place_search_btn);
        searchButton.setOnClickListener(this);
    }

    private void initSearchServices() {
        // Must run before the user can start a search, because searchByName and requestSuggestion
        // call these instances directly. onCreate calls it right after the views are set up.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiResultListener);
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(suggestionResultListener);
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 335544333: // search input changed
                String word = (String) msg.obj;
                // An empty input clears the suggestions and shows the POI list again.
                // communityAdapter is not cleared, so the last search results reappear.
                if (!TextUtils.isEmpty(word)) {
                    Logger.debug("suggestion search: " + word);
                    requestSuggestion(word);
                } else {
                    showCommunityList(true);
                    suggestionAdapter.clear();
                    suggestionAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected boolean requiresLogin() {
        return false;
    }

    @Override
    public boolean returnToMain() {
        setTitle(R.string.select_address_2);
        setBackButton();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.address_district_search_main;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.place_search_btn:
                // The raw input text is used as the keyword, so an empty field still sends a
                // search.
                searchByName(searchInput.getText().toString());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initSearchServices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both search instances are released here; no search may be started after this point.
        poiSearch.destroy();
        suggestionSearch.destroy();
    }
}
