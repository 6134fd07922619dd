/*
 * Passes on the award classification list from getClassifications as GET_CLASSIFICATION_SUCCESS,
 * or the ErrorInfo as GET_CLASSIFICATION_ERROR. AwardServiceImpl creates a fresh instance for each
 * request.
 */
package com.landabex.beike.android.logic.mall;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.AwardClassification;

import java.util.List;

class ClassificationsCallback extends ServiceCallback<List<AwardClassification>> {
    /**
     * The only state this class keeps: the service that posts the events.
     */
    final AwardServiceImpl service;

    ClassificationsCallback(AwardServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onSuccess(List<AwardClassification> awardClassifications) {
        service.postEvent(new ExtraMessage(AwardService.GET_CLASSIFICATION_SUCCESS, awardClassifications));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        service.postEvent(new ExtraMessage(AwardService.GET_CLASSIFICATION_ERROR, errorInfo));
    }
}
