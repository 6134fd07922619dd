/*
 * Opens the deal's assessment page in SinglePageWebActivity. After a toast, it asks ServerConfig
 * for the URL built from the deal id and starts the web screen with R.string.deal_assesment as its
 * title.
 */
package com.landabex.beike.android.ui.deal;

import android.content.Intent;
import android.view.View;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;
import com.landabex.beike.android.utils.ToastUtil;

class AssessLetterClickListener implements View.OnClickListener {
    final DealDetailActivity activity;

    AssessLetterClickListener(DealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ToastUtil.showToast(activity.getHostContext(), "OrderDetail_Letter_Click");
        // activity.deal must already be loaded, because the URL is built from its id.
        String url = ServerConfig.getAssesment(activity.deal.getId());
        final Intent intent = SinglePageWebActivity.createIntent(activity.getHostContext(), activity.getString(
        		R.string.deal_assesment), url, true, false);
        activity.startActivity(intent);
    }
}
