/*
 * Forwards clicks on the bound view to the activity's customerCall; extending ButterKnife's
 * DebouncingOnClickListener means a burst of rapid taps produces one call rather than several.
 */
package com.landabex.beike.android.ui.market;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomerCallClickListener extends DebouncingOnClickListener {
    final SelectPaymentActivity$$ViewBinder binder;
    final SelectPaymentActivity activity;

    CustomerCallClickListener(SelectPaymentActivity$$ViewBinder unsafeBinder, SelectPaymentActivity unsafeActivity) {
        this.binder = unsafeBinder;
        this.activity = unsafeActivity;
    }

    @Override
    public void doClick(View v) {
        this.activity.customerCall();
    }
}
