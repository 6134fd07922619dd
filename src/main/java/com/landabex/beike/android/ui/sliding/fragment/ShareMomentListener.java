/*
 * Passes a debounced click on to the share fragment's shareMoment method; the ButterKnife base
 * class drops clicks that come too soon after the previous one.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareMomentListener extends DebouncingOnClickListener {
    final MainShareFragment$$ViewBinder binder;
    final MainShareFragment fragment;

    ShareMomentListener(MainShareFragment$$ViewBinder binder, MainShareFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.shareMoment();
    }
}
