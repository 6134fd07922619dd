/*
 * Opens BeanDetailActivity from MarketFragment. It is attached to the goto_bean_detail view, while
 * BeanDetailHeadClickListener opens the same screen from the pinned head view.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.content.Intent;
import android.view.View;

import com.landabex.beike.android.ui.market.BeanDetailActivity;

class BeanDetailClickListener implements View.OnClickListener {
    final MarketFragment owner;

    BeanDetailClickListener(final MarketFragment instance) {
        owner = instance;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(owner.getHostContext(), BeanDetailActivity.class));
    }
}
