/*
 * Debounced click handler that calls MainSettingFragment.profilePasswordLayout(). Through
 * ButterKnife's DebouncingOnClickListener, clicks are ignored until its posted re-enable runs, so
 * rapid taps produce a single call.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingPasswordClickListener extends DebouncingOnClickListener {
    final MainSettingFragment$$ViewBinder binder;
    final MainSettingFragment fragment;

    SettingPasswordClickListener(MainSettingFragment$$ViewBinder binder, MainSettingFragment settingFragment) {
        this.binder = binder;
        fragment = settingFragment;
    }

    @Override
    public void doClick(
            View v
    ) {
        fragment.profilePasswordLayout();
    }
}
