/*
 * Passes a debounced click on to the share fragment's shareQQ method; the ButterKnife base class
 * calls doClick only for clicks it does not filter out as quick repeats.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareQQListener extends DebouncingOnClickListener {
    final MainShareFragment$$ViewBinder binder;
    final MainShareFragment fragment;

    ShareQQListener(MainShareFragment$$ViewBinder mainShareFragment$$ViewBinder, MainShareFragment fragment) {
        this.binder = mainShareFragment$$ViewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.shareQQ();
    }
}
