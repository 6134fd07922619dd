/*
 * Passes on the reply to updateChargeStatus: the untyped response object under
 * AWARD_EXCHANGEDCALLBACK_SUCCESS, or the ErrorInfo under AWARD_EXCHANGEDCALLBACK_ERROR.
 */
package com.landabex.beike.android.logic.mall;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;

class ExchangedCallback extends ServiceCallback {
    final AwardServiceImpl service;

    ExchangedCallback(AwardServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object o) {
        // The body is passed on as a plain Object, without a cast.
        service.postEvent(new ExtraMessage(AwardService.AWARD_EXCHANGEDCALLBACK_SUCCESS, o));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        service.postEvent(new ExtraMessage(AwardService.AWARD_EXCHANGEDCALLBACK_ERROR, errorInfo));
    }
}
