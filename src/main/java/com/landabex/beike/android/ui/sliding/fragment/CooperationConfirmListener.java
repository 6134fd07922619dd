/*
 * Passes a debounced click on to the fragment's confirm_btnEvent method; the ButterKnife base
 * class calls doClick only for clicks it has not filtered out as quick repeats.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CooperationConfirmListener extends DebouncingOnClickListener {
    final MainCooperationFragment$$ViewBinder binder;
    final MainCooperationFragment fragment;

    CooperationConfirmListener(MainCooperationFragment$$ViewBinder binder, MainCooperationFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.confirm_btnEvent();
    }
}
