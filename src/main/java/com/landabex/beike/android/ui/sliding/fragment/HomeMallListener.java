/*
 * Passes a debounced click on to the home fragment's homeToMall method; the ButterKnife base class
 * drops clicks that come too soon after the previous one.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeMallListener extends DebouncingOnClickListener {
    final MainHomeFragment$$ViewBinder binder;
    final MainHomeFragment fragment;

    HomeMallListener(MainHomeFragment$$ViewBinder binder, MainHomeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.homeToMall();
    }
}
