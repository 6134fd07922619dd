package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

class DealBackClickListener implements View.OnClickListener {
    final DealFragment owner;

    DealBackClickListener(final DealFragment instance) {
        owner = instance;
    }

    @Override
    public void onClick(View v) {
        // Finishes the host activity rather than just leaving this fragment.
        owner.getActivity().finish();
    }
}
