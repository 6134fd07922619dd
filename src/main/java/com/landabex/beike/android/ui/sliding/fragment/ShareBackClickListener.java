/*
 * Finishes the activity that holds the share fragment when the attached view is clicked.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

class ShareBackClickListener implements View.OnClickListener {
    final MainShareFragment fragment;

    ShareBackClickListener(MainShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
