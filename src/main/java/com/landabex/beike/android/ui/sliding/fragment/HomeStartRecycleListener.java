/*
 * Passes a debounced click on to the home fragment's startRecycle method; the ButterKnife base
 * class calls doClick only for clicks it has not filtered out as repeats.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeStartRecycleListener extends DebouncingOnClickListener {
    final MainHomeFragment$$ViewBinder binder;
    final MainHomeFragment fragment;

    HomeStartRecycleListener(MainHomeFragment$$ViewBinder binder, MainHomeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.startRecycle();
    }
}
