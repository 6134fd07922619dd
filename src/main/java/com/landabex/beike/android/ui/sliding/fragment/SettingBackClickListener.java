/*
 * Finishes the activity that holds the settings fragment when the attached view is clicked.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener {
    final MainSettingFragment fragment;

    SettingBackClickListener(MainSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().finish();
    }
}
