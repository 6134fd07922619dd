/*
 * Handles a tap on the home location drop-down. It calls ToastUtil.showToast with a fixed key,
 * then leaves the work to the fragment's onLocationClick.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import com.landabex.beike.android.utils.ToastUtil;

class HomeDropDownClickListener implements View.OnClickListener {
    final MainHomeFragment fragment;

    HomeDropDownClickListener(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showToast(this.fragment.getHostContext(), "HomePage_DropDown_Click");
        fragment.onLocationClick();
    }
}
