/*
 * Closes the screen holding the cooperation fragment when the attached view is clicked, by calling
 * finish on the fragment's activity.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

class CooperationBackClickListener implements View.OnClickListener {
    final MainCooperationFragment fragment;

    CooperationBackClickListener(MainCooperationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
