/*
 * Passes a debounced click on to the share fragment's copyCode method; the ButterKnife base class
 * calls doClick only for clicks it has not filtered out as repeats.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareCopyCodeListener extends DebouncingOnClickListener {
    final MainShareFragment$$ViewBinder binder;
    final MainShareFragment fragment;

    ShareCopyCodeListener(MainShareFragment$$ViewBinder binder, MainShareFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.copyCode();
    }
}
