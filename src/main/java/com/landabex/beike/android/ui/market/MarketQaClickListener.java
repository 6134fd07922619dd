/*
 * Opens a web page on click. It builds a SinglePageWebActivity intent from BeanDetailActivity's
 * host context and ServerConfig's market QA URL, then starts it from that activity.
 */
package com.landabex.beike.android.ui.market;

import android.content.Intent;
import android.view.View;

import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;

class MarketQaClickListener implements View.OnClickListener {
    final BeanDetailActivity activity;

    MarketQaClickListener(BeanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = SinglePageWebActivity.createIntent(activity.getHostContext(), null, ServerConfig.getMarketQaUrl(), true, false);
        activity.startActivity(intent);
    }
}
