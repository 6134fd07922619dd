/*
 * Lists phone brands in a grid and opens the series screen for the tapped brand. On creation the
 * grid is bound to a brand adapter. When the swipe and active checks pass, a brand load is
 * requested from the recycling logic and a loading dialog is shown. The logic's reply arrives as a
 * message whose list payload replaces the adapter contents. A tap sends the brand's id and name as
 * extras on the custom series action, which MobileSeriesActivity reads back.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.recycling.MobileRecyclingLogic;
import com.landabex.beike.android.ui.basic.BaseActivity;
import com.landabex.beike.android.ui.basic.adapter.BaseListAdapter;
import com.landabex.beike.android.ui.basic.view.SeperatorGridView;
import com.belsario.protocol.MobileBrand;

import java.util.List;

public class MobileBrandActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Created at field initialisation, so it exists before onCreate binds it to the grid.
     */
    private BaseListAdapter<MobileBrand> brandAdapter = new BrandAdapter(this, this, R.layout.brand_item);

    private SeperatorGridView brandGridView;
    private MobileRecyclingLogic brandLogic;

    /**
     * Shows the given brands in the grid.
     */
    private synchronized void showBrands(List<MobileBrand> brands) {
        // Clearing before adding makes each reply replace the grid rather than append to it.
        brandAdapter.clear();
        brandAdapter.addAll(brands);
        brandAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the brand.
     */
    private void requestBrandList() {
        // If either check is false, no request is made and no loading dialog is shown.
        if (isSwipeable() && isActive()) {
            brandLogic.loadBrands();
            showLoading(R.string.dialog_loading);
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The loading dialog is dismissed for every message, including codes not handled below.
        dismissLoading();
        switch (msg.what) {
            case 369098763: {
                // A null or non-list payload is ignored, leaving the current brands in place.
                if (msg.obj != null && msg.obj instanceof List) {
                    @SuppressWarnings("unchecked")
                    List<MobileBrand> brands = (List<MobileBrand>) msg.obj;
                    showBrands(brands);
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
        // brandLogic is assigned only here, and requestBrandList calls through it.
        brandLogic = (MobileRecyclingLogic) getLogic(MobileRecyclingLogic.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.brand_select_main;
    }

    @Override
    public boolean setupTitleBar() {
        setTitle(R.string.mobile_brand_title);
        setLeftButton(R.drawable.icon_back_white_selector, new BrandBackListener(this));
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        brandGridView = (SeperatorGridView) findViewById(R.id.brand_gridview);

        brandGridView.setAdapter(brandAdapter);
        brandGridView.setOnItemClickListener(this);

        requestBrandList();
    }

    /**
     * Navigates to brand series selection when item in brand list is clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobileBrand brand = brandAdapter.getItem(position);
        long brandId = brand.getId();
        String brandName = brand.getName();
        Intent intent = new Intent("com.landabex.beike.android.MOBILE_SERIES_ACTION");
        // These keys must match what MobileSeriesActivity reads: extra_brand_id as a long and
        // extra_brand_name as a string.
        intent.putExtra("extra_brand_id", brandId);
        intent.putExtra("extra_brand_name", brandName);
        startActivity(intent);
    }

}
