/*
 * Makes the scheme CheckedTextViews act as a single choice. A click stores the clicked view's tag
 * as the selected AwardPayScheme, unchecks every view in schemeViews, checks the clicked one and
 * then calls updateBeanState.
 */
package com.landabex.beike.android.ui.market;

import android.view.View;
import android.widget.CheckedTextView;

import com.belsario.protocol.AwardPayScheme;

class PaySchemeClickListener implements View.OnClickListener {
    final MarketDetailActivity activity;

    PaySchemeClickListener(MarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a CheckedTextView whose tag is an AwardPayScheme, or these
        // casts throw.
        CheckedTextView ct = (CheckedTextView) v;
        activity.selectedScheme = (AwardPayScheme) ct.getTag();
        for (CheckedTextView schemeView : activity.schemeViews) {
            schemeView.setChecked(false);
        }
        // This runs after the loop clears every view, so the clicked view ends up as the only
        // checked one.
        ct.setChecked(true);
        activity.updateBeanState();
    }
}
