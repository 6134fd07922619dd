/*
 * Reports a close request back to DealManager as an event. Failure posts the ErrorInfo and success
 * posts the server result, each under its own message code.
 */
package com.landabex.beike.android.logic.deal;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;

class DealCloseCallback extends ServiceCallback {

    final DealManager manager;
    DealCloseCallback(DealManager manager){
        this.manager = manager;
    }

    @Override
    public void onError(ErrorInfo ei) {
        manager.postEvent(new ExtraMessage(352321544, ei));
    }

    @Override
    public void onSuccess(Object result) {
        manager.postEvent(new ExtraMessage(352321543, result));
    }
}
