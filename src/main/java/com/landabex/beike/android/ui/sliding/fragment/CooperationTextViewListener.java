/*
 * Passes a debounced click on to the fragment's text_viewEvent method; clicks that the ButterKnife
 * base class treats as too close to the previous one never reach doClick.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CooperationTextViewListener extends DebouncingOnClickListener {
    final MainCooperationFragment$$ViewBinder binder;
    final MainCooperationFragment fragment;

    CooperationTextViewListener(MainCooperationFragment$$ViewBinder binder, MainCooperationFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.text_viewEvent();
    }
}
