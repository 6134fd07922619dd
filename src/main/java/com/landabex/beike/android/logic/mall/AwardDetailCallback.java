/*
 * Passes on the award detail reply from loadAward. The Award goes out under
 * GET_AWARDS_DETAIL_SUCCESS and the ErrorInfo under GET_AWARDS_DETAIL_ERROR, each wrapped in an
 * ExtraMessage that the owning service posts.
 */
package com.landabex.beike.android.logic.mall;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.Award;

class AwardDetailCallback extends ServiceCallback<Award> {
    /**
     * The AwardServiceImpl that made the request and whose postEvent is used.
     */
    final AwardServiceImpl service;

    AwardDetailCallback(AwardServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Award award) {
        service.postEvent(new ExtraMessage(AwardService.GET_AWARDS_DETAIL_SUCCESS, award));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        service.postEvent(new ExtraMessage(AwardService.GET_AWARDS_DETAIL_ERROR, errorInfo));
    }
}
