/*
 * Passes a debounced click on to the share fragment's lookRuleOnclick method; clicks that the
 * ButterKnife base class sees as too close together never reach doClick.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareLookRuleListener extends DebouncingOnClickListener {
    final MainShareFragment$$ViewBinder binder;
    final MainShareFragment fragment;

    ShareLookRuleListener(MainShareFragment$$ViewBinder binder, MainShareFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.lookRuleOnclick();
    }
}
