/*
 * Shows a garment deal detail screen. A pull-to-refresh list's inner ListView gets a header view
 * inflated from its own layout and a GarmentAdapter. initViews sets up these views once, and the
 * title bar gets a title and a back button.
 */
package com.landabex.beike.android.ui.deal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.BaseActivity;
import com.landabex.beike.android.ui.deal.adapter.GarmentAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 服装订单详情页面
 * 
 */
public class GarmentDealDetailsActivity extends BaseActivity {
    private PullToRefreshListView pullList; // 中间布局
    private ListView listView;
    private View headView;
    private GarmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /** 初始化界面 **/
    private void initViews() {
        pullList = (PullToRefreshListView) findViewById(R.id.list);
        // The header and adapter go on the inner ListView that the pull-to-refresh wrapper
        // exposes.
        listView = pullList.getListView();
        adapter = new GarmentAdapter(getApplicationContext());
        headView = LayoutInflater.from(getActivityContext()).inflate(R.layout.garment_deal_details_head, null);
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(headView);
        listView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.garment_deal_details_main;
    }

    @Override
    public boolean initTitleBar() {
        setTitleText(R.string.deal_7);
        setLeftButton(R.drawable.icon_back_white_selector, new GarmentBackClickListener(this));
        return true;
    }

}
