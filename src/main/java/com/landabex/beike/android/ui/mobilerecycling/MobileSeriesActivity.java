/*
 * Shows a brand's phone series in a single-choice list beside a model list. The brand id and name
 * come from the launching intent. onCreate reads the extras, sets the title to the brand name,
 * binds the series adapter and asks the recycling logic to load series for that brand; the reply
 * message carries a list of series. When the first series has an id, all series are listed, the
 * first is checked and its models are shown. Otherwise the series list is hidden and only the
 * first entry's models are shown. Tapping a series shows its models.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.recycling.MobileRecyclingLogic;
import com.landabex.beike.android.ui.basic.BaseActivity;
import com.landabex.beike.android.ui.basic.adapter.SeriesAdapter;
import com.landabex.beike.android.ui.mobilerecycling.view.MobileSeriesList;
import com.belsario.protocol.MobileSet;
import com.belsario.protocol.ProductModel;

import java.util.List;

public class MobileSeriesActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView mobileListView;
    private MobileSeriesList seriesList;
    private SeriesAdapter seriesAdapter;
    private MobileRecyclingLogic seriesLogic;

    /**
     * Defaults to -1 when the intent has no brand id; that value is still passed to loadSeries.
     */
    private long brandId;
    private String brandName;

    /**
     * Shows the mobile series information.
     */
    private void showSeries(int position, List<MobileSet> mobileSets) {
        // An empty list changes nothing, leaving previous series and models on screen.
        if (mobileSets.size() > 0) {
            MobileSet mobileSet = mobileSets.get(0);
            // Only the first entry's id chooses between list mode and models-only mode; later
            // entries are not checked.
            if (null != mobileSet && null != mobileSet.getId()) {
                // position indexes into mobileSets, so it must be below the list size; the only
                // caller in this class passes 0.
                showModels(mobileSets.get(position).getModels());
                seriesAdapter.clear();
                seriesAdapter.addAll(mobileSets);
                seriesAdapter.notifyDataSetChanged();

                // With single choice mode set in onCreate, checking the row highlights the series
                // whose models are shown.
                mobileListView.setItemChecked(position, true);
                mobileListView.setVisibility(View.VISIBLE);
            } else {
                seriesAdapter.clear();
                seriesAdapter.notifyDataSetChanged();
                mobileListView.setVisibility(View.GONE);
                showModels(mobileSet.getModels());
            }
        }
    }

    /**
     * Shows the mobile model information.
     */
    private void showModels(List<ProductModel> models) {
        seriesList.setModels(models);
        // The handler is passed again each time the models change, not once at creation.
        seriesList.setHandler(getHandler());
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 369098765: {
                if (msg.obj != null && msg.obj instanceof List) {
                    @SuppressWarnings("unchecked")
                    List<MobileSet> mobileSets = (List<MobileSet>) msg.obj;
                    showSeries(0, mobileSets);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        seriesLogic = (MobileRecyclingLogic) getLogic(MobileRecyclingLogic.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.series_main;
    }

    @Override
    public boolean setupTitleBar() {
        setTitle(R.string.select_phone);
        setLeftButton(R.drawable.icon_back_white_selector, new SeriesBackListener(this));
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gets brand id from Intents.
        brandId = getIntent().getLongExtra("extra_brand_id", -1L);
        brandName = getIntent().getStringExtra("extra_brand_name");
        setTitle(brandName);
        mobileListView = (ListView) findViewById(R.id.series_mobile_list);
        seriesList = (MobileSeriesList) findViewById(R.id.series_list);
        mobileListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        seriesAdapter = new SeriesAdapter(this, getHandler(), R.layout.mobile_series_item);
        mobileListView.setAdapter(seriesAdapter);
        mobileListView.setOnItemClickListener(this);
        // Runs after the list and adapter are set up, since the reply fills them.
        seriesLogic.loadSeries(brandId);
    }

    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The checked row follows the tap through the list's single choice mode; only the models
        // need updating here.
        MobileSet mobileSet = (MobileSet) seriesAdapter.getItem(position);
        showModels(mobileSet.getModels());
    }
}
