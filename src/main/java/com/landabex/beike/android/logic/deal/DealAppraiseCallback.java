/*
 * Turns the outcome of an appraise request into an event on DealManager. An error posts its
 * ErrorInfo under one message code; success posts only another code, with no result.
 */
package com.landabex.beike.android.logic.deal;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;

class DealAppraiseCallback extends ServiceCallback {

    final DealManager manager;

    DealAppraiseCallback(DealManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(ErrorInfo ei) {
        manager.postEvent(new ExtraMessage(352321542, ei));

    }

    @Override
    public void onSuccess(Object result) {
        manager.postEvent(new ExtraMessage(352321541));
    }
}
