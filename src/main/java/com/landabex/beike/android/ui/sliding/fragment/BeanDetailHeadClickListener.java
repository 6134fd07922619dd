/*
 * Opens BeanDetailActivity when MarketFragment's pinned head view is tapped;
 * BeanDetailClickListener opens the same screen from the goto_bean_detail view.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.content.Intent;
import android.view.View;

import com.landabex.beike.android.ui.market.BeanDetailActivity;

class BeanDetailHeadClickListener implements View.OnClickListener {
    final MarketFragment owner;

    BeanDetailHeadClickListener(final MarketFragment instance) {
        owner = instance;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(owner.getHostContext(), BeanDetailActivity.class));
    }
}
