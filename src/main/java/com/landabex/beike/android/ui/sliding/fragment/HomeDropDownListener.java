/*
 * Calls the home fragment's onLocationClick on each click, without the ToastUtil call that
 * HomeDropDownClickListener makes.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

class HomeDropDownListener implements View.OnClickListener {
    final MainHomeFragment fragment;

    HomeDropDownListener(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onLocationClick();
    }
}
