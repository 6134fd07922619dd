/*
 * Passes the DealBrief list from an ownDeals request to DealManager as a posted event, or the
 * ErrorInfo under another code on failure.
 */
package com.landabex.beike.android.logic.deal;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.DealBrief;

import java.util.List;

class DealListCallback extends ServiceCallback<List<DealBrief>> {

    final DealManager manager;

    DealListCallback(DealManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(ErrorInfo error) {
        manager.postEvent(new ExtraMessage(352321538, error));
    }

    @Override
    public void onSuccess(List<DealBrief> error) {
        ExtraMessage extra = new ExtraMessage(352321537, error);
        manager.postEvent(extra);
    }

}
