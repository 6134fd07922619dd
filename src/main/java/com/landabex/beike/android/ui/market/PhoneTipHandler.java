/*
 * Applies results from background tasks to the activity's views on the thread that owns this
 * handler: what 0 carries text for phone_tip, what 1 carries the raw settings body, and other
 * codes are ignored.
 */
package com.landabex.beike.android.ui.market;

import android.os.Handler;
import android.os.Message;

class PhoneTipHandler extends Handler {
    final SelectPaymentActivity activity;

    PhoneTipHandler(SelectPaymentActivity selectPaymentActivity) {
        this.activity = selectPaymentActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // carrier of the entered phone number
            case 0:
                this.activity.phone_tip.setText((String) msg.obj);
                break;
            // server settings: show the payment ways it lists
            case 1: {
                String setting = (String) msg.obj;
                // Plain substring tests, so "wechat" or "unionpay" anywhere in the body shows that
                // layout (0 is View.VISIBLE); nothing here hides the layouts again.
                if (setting.contains("wechat")) {
                    this.activity.select_pay_way_2_layout.setVisibility(0);
                }
                if (setting.contains("unionpay")) {
                    this.activity.select_pay_way_3_layout.setVisibility(0);
                }
                break;
            }
            default:
        }
    }
}
