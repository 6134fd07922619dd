/*
 * Base class for deal list rows. It keeps the Context and DealBrief given to its constructor,
 * which subclasses read while binding views. On a row click it shows a toast and opens
 * DealDetailActivity for the deal's id. Subclasses supply the layout and binding, and getGiftNames
 * builds the gift text they show.
 */
package com.landabex.beike.android.ui.deal.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.landabex.common.list.adapter.BaseListItem;
import com.landabex.common.list.adapter.ViewHolder;
import com.landabex.beike.android.ui.deal.DealDetailActivity;
import com.landabex.beike.android.utils.ToastUtil;
import com.belsario.protocol.DealBrief;
import com.belsario.protocol.Gift;

import java.util.List;

public abstract class BaseDealItem extends BaseListItem {

    Context context;

    DealBrief brief;

    public BaseDealItem(Context context, DealBrief brief) {
        super();
        this.brief = brief;
        this.context = context;
    }

    @Override
    public void onItemClick(Context context) {
        // The toast uses the context stored at construction, while the activity starts from the
        // context passed to this call.
        ToastUtil.showToast(BaseDealItem.this.context, "MyOrder_Order_Click");
        Intent intent = new Intent(context, DealDetailActivity.class);
        intent.putExtra("deal_id", brief.getId());
        context.startActivity(intent);
    }

    @Override
    public void bindView(ViewHolder holder, int position, View getView, ViewGroup parent) {
        super.bindView(holder, position, getView, parent);
    }

    protected Context getContext() {
        return context;
    }

    /**
     * 获取礼品名称(多个),每个名称前加一个空格
     */
    protected String getGiftNames() {
        // Gifts named A and B give " A B"; a null or empty list gives "", which callers test to
        // hide the gift line.
        String name = "";
        List<Gift> gifts = brief.getGifts();
        if (gifts != null && gifts.size() > 0) {
            for (Gift gift : gifts) {
                name += " " + gift.getName();
            }
        }
        return name;
    }
}
