/*
 * Completes loadAwards. On success it caches the returned list in AwardCache under the request's
 * classId, then posts the same list under GET_AWARDS_SUCCESS. On failure it posts the ErrorInfo
 * under GET_AWARDS_ERROR and leaves the cache untouched.
 */
package com.landabex.beike.android.logic.mall;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.ui.market.cache.AwardCache;
import com.belsario.protocol.Award;

import java.util.List;

class AwardsCallback extends ServiceCallback<List<Award>> {
    final AwardServiceImpl service;
    final long classId;

    AwardsCallback(AwardServiceImpl service, long classId) {
        this.service = service;
        this.classId = classId;
    }

    @Override
    public void onSuccess(List<Award> awards) {

        // The cache is filled before the event, so listeners that read AwardCache find the new
        // list.
        AwardCache.getInstance().cacheAwards(classId, awards);

        service.postEvent(new ExtraMessage(AwardService.GET_AWARDS_SUCCESS, awards));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        service.postEvent(new ExtraMessage(AwardService.GET_AWARDS_ERROR, errorInfo));
    }
}
