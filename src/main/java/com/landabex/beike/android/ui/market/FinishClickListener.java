/*
 * Closes MarketDetailActivity on any click by calling its finish. This is a plain listener with no
 * repeat-click filtering.
 */
package com.landabex.beike.android.ui.market;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MarketDetailActivity activity;

    FinishClickListener(MarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
