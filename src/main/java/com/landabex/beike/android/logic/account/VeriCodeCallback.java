/*
 * Reports the SMS-code request as a bare code, GET_VERI_CODE_SUCCESS or GET_VERI_CODE_ERROR. The
 * response body and the ErrorInfo are both dropped, so listeners get no detail.
 */
package com.landabex.beike.android.logic.account;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;

class VeriCodeCallback extends ServiceCallback {

    final AuthServiceImpl service;

    VeriCodeCallback(AuthServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object o) {
        service.postCode(AuthService.GET_VERI_CODE_SUCCESS);
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        service.postCode(AuthService.GET_VERI_CODE_ERROR);
    }
}
