/*
 * Shows the user's own deals in a pull-to-refresh list, loaded one page at a time. requestDeals
 * asks DealActions for the current page, and the result comes back as ExtraMessage events: a list
 * payload is rendered through showDeals, and a failure rolls the page back. DealRefreshListener
 * resets page to 1 on pull-down and increments it on pull-up, then calls requestDeals. Some
 * FlagMessage and ExtraMessage codes restart loading from page 1.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;
import android.widget.ListView;

import com.landabex.common.list.adapter.CodeListAdapter;
import com.landabex.common.list.adapter.ListItem;
import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.message2.FlagMessage;
import com.landabex.beike.android.logic.deal.DealActions;
import com.landabex.beike.android.logic.deal.DealManager;
import com.landabex.beike.android.ui.basic.TitleBarFragment;
import com.landabex.beike.android.ui.deal.item.DealFinishItem;
import com.landabex.beike.android.ui.deal.item.DealOpenItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belsario.protocol.DealBrief;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 交易列表
 */
public class DealFragment extends TitleBarFragment {

    private PullToRefreshListView refreshList;

    private ListView listView;

    private View emptyView;

    private CodeListAdapter dealAdapter;

    private List<ListItem> items = new ArrayList<>();

    private List<DealBrief> deals = new ArrayList<>();

    private DealActions dealService = new DealManager();

    /**
     * The page to request next. DealRefreshListener writes it before each request, and
     * rollbackPage undoes an increment.
     */
    int page = 1;

    private void showDeals(List<DealBrief> deals) {
        // Page 1 replaces everything shown; later pages append to the existing rows.
        if (page == 1) {
            this.deals.clear();
            items.clear();
        }
        refreshList.onRefreshComplete();

        if (deals != null ) {
            // A page shorter than 20 is taken as the last one, so pull-up is switched off; e.g. 13
            // deals leaves only pull-down, while 20 keeps both directions.
            if (20 > deals.size()) {
                refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                refreshList.setMode(PullToRefreshBase.Mode.BOTH);
            }
            addDeals(deals);
        }
    }

    private void addDeals(List<DealBrief> deals) {

        for (DealBrief deal : deals) {
            Date d = new Date(deal.getCreate_time());
            // Statuses 0 and 4 become finished rows and 1, 2, 3 and 5 become open rows; any other
            // status adds no row, but the deal is still kept in deals.
            switch (deal.getStatus()) {
                case 0:
                case 4:
                    items.add(new DealFinishItem(getHostContext(), deal));
                    break;
                case 1:
                case 2:
                case 3:
                case 5:
                    items.add(new DealOpenItem(getHostContext(), deal));
                    break;
                default:
                    break;
            }
            this.deals.add(deal);
        }

        // The whole accumulated item list is handed to the adapter on every page.
        dealAdapter.setItems(items);
    }

    final void requestDeals() {
        dealService.ownDeals(page);
    }

    /**
     * Undoes a pull-up's page++ so the failed page is requested again next time; page never drops
     * below 1.
     */
    private void rollbackPage() {
        if (page > 1) {
            page--;
        }

        refreshList.onRefreshComplete();
    }

    @Override
    protected void onContentReady(View v) {
        refreshList = (PullToRefreshListView) v.findViewById(R.id.deal_list);
        listView = refreshList.getRefreshableView();
        refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        emptyView = v.findViewById(R.id.deal_null_view);
        listView.setEmptyView(emptyView);
        // One row layout per item type, open and finished.
        dealAdapter = new CodeListAdapter(listView, new int[]{
                R.layout.list_item_data_deal_open,
                R.layout.list_item_data_deal_finish
        }, items);
        listView.setAdapter(dealAdapter);
        refreshList.setOnRefreshListener(new DealRefreshListener(this));
        // The first page is requested as soon as the views exist.
        requestDeals();
    }

    @SuppressWarnings("unused")
    public void onEvent(FlagMessage flag) {
        switch (flag.code) {
            case 1002:
                // This flag code reloads from the first page.
                page = 1;
                requestDeals();
                break;
            default:
                break;
        }
    }

    @SuppressWarnings({"unused", "unchecked"})
    @Override
    public void onEvent(ExtraMessage message) {
        switch (message.code) {
            case 352321537:

                // A missing or non-list payload is treated the same as a failed load.
                if (message.data == null || !(message.data instanceof List)) {
                    rollbackPage();
                    break;
                }

                showDeals((List<DealBrief>) message.data);
                break;
            case 352321538:

                rollbackPage();
                break;
            case 352321539:

                // This code restarts loading from page 1.
                page = 1;
                requestDeals();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isTitleBarVisible() {
        // The title and close button are set here as a side effect, and the title bar is always
        // shown.
        setTitleRes(R.string.deal);
        setLeftButton(R.drawable.icon_close_white_selector, false, new DealBackClickListener(this));
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deal;
    }

}
