/*
 * Passes on the reply to getBanner(type): the Carousel list goes out under
 * GET_AWARDS_BANNER_SUCCESS, the ErrorInfo under GET_AWARDS_BANNER_ERROR. The type is not kept, so
 * an event does not say which banner type it belongs to.
 */
package com.landabex.beike.android.logic.mall;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.Carousel;

import java.util.List;

class BannerCallback extends ServiceCallback<List<Carousel>> {
    final AwardServiceImpl service;

    BannerCallback(AwardServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onSuccess(List<Carousel> carousels) {
        service.postEvent(new ExtraMessage(AwardService.GET_AWARDS_BANNER_SUCCESS, carousels));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        service.postEvent(new ExtraMessage(AwardService.GET_AWARDS_BANNER_ERROR, errorInfo));
    }
}
