/*
 * Debounced click handler for the show-password icon that calls
 * SetPassWordActivity.pass_showOnClick; it keeps the binder reference but never reads it.
 */
package com.landabex.beike.android.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetPassWordShowListener extends DebouncingOnClickListener {
    final SetPassWordActivity$$ViewBinder binder;
    final SetPassWordActivity activity;

    SetPassWordShowListener(SetPassWordActivity$$ViewBinder binder, SetPassWordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.pass_showOnClick();
    }
}
