/*
 * Completes the MallService.info request that fetchUser(code) makes. The code is not kept, so the
 * events from two overlapping fetches cannot be told apart.
 */
package com.landabex.beike.android.logic.mall;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.User;

/**
 * Result of fetchUser: posts the User under GET_USER_INFO_SUCCESS or the ErrorInfo under
 * GET_USER_INFO_ERROR.
 */
class UserCallback extends ServiceCallback<User> {
    /**
     * The only reference kept; both outcomes are posted through its postEvent.
     */
    final AwardServiceImpl service;

    UserCallback(AwardServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onSuccess(User user) {
        service.postEvent(new ExtraMessage(AwardService.GET_USER_INFO_SUCCESS, user));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        service.postEvent(new ExtraMessage(AwardService.GET_USER_INFO_ERROR, errorInfo));
    }
}
