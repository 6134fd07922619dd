/*
 * Passes on the Carousel list that loadSchemes requests for one award. Success posts the list
 * under GET_AWARD_IMGS_SUCCESS and failure posts the ErrorInfo under GET_AWARD_IMGS_ERROR. Unlike
 * AwardsCallback, nothing is cached.
 */
package com.landabex.beike.android.logic.mall;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.Carousel;

import java.util.List;

class AwardImagesCallback extends ServiceCallback<List<Carousel>> {
    final AwardServiceImpl service;

    AwardImagesCallback(AwardServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onSuccess(List<Carousel> images) {
        service.postEvent(new ExtraMessage(AwardService.GET_AWARD_IMGS_SUCCESS, images));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        service.postEvent(new ExtraMessage(AwardService.GET_AWARD_IMGS_ERROR, errorInfo));
    }
}
