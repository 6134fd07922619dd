/*
 * Finishes the activity that hosts MarketFragment when the title bar's left close button is
 * tapped.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MarketFragment owner;

    BackClickListener(final MarketFragment instance) {
        owner = instance;
    }

    @Override
    public void onClick(View v) {
        owner.getActivity().finish();
    }
}
