/*
 * Receives the Deal returned for a detail request and posts it to DealManager as an event. On
 * failure it posts the ErrorInfo under a different message code, so the two outcomes can be told
 * apart.
 */
package com.landabex.beike.android.logic.deal;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.Deal;

class DealDetailCallback extends ServiceCallback<Deal> {

    final DealManager manager;

    DealDetailCallback(DealManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(ErrorInfo ei) {
        manager.postEvent(new ExtraMessage(352321540, ei));
    }

    @Override
    public void onSuccess(Deal brief) {
        manager.postEvent(new ExtraMessage(352321539, brief));
    }
}
