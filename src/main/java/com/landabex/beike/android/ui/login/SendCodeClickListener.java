/*
 * Debounced click handler that forwards a tap on its bound view to SMSLoginActivity.sendCode().
 * The debouncing base class suppresses rapid repeat taps, so one burst of taps sends one request.
 */
package com.landabex.beike.android.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class SendCodeClickListener extends DebouncingOnClickListener {
        final SMSLoginActivity$$ViewBinder viewBinder;
        final SMSLoginActivity activity;

        SendCodeClickListener(SMSLoginActivity$$ViewBinder viewBinder, SMSLoginActivity activity) {
            this.viewBinder = viewBinder;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.sendCode();
        }
    }
