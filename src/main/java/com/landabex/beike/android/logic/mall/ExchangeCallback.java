/*
 * Reports the outcome of exchange(): the server's ExchangeResult is posted under
 * AWARD_EXCHANGE_SUCCESS and the ErrorInfo under AWARD_EXCHANGE_ERROR. The later charge status
 * update is a separate call, updateChargeStatus, with its own callback.
 */
package com.landabex.beike.android.logic.mall;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.ExchangeResult;

class ExchangeCallback extends ServiceCallback<ExchangeResult> {
    final AwardServiceImpl service;

    ExchangeCallback(AwardServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onSuccess(ExchangeResult exchangeResult) {
        service.postEvent(new ExtraMessage(AwardService.AWARD_EXCHANGE_SUCCESS, exchangeResult));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        service.postEvent(new ExtraMessage(AwardService.AWARD_EXCHANGE_ERROR, errorInfo));
    }
}
