/*
 * Finishes the activity that holds the code fragment when the attached view is clicked.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

class MainCodeBackClickListener implements View.OnClickListener {
    final MainCodeFragment fragment;

    MainCodeBackClickListener(MainCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
