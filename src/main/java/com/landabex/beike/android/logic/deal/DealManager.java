/*
 * Carries out deal requests by creating a DealService proxy through ServiceGenerator for each call
 * and handing it a callback bound to this manager. Calls return at once. The callback later posts
 * a success or error event through postEvent. Because the service is created per call, each
 * request uses the environment and endpoint current at that time.
 */
package com.landabex.beike.android.logic.deal;

import com.landabex.beike.android.component.service.app.AppServiceBase;
import com.landabex.beike.android.logic.BaseLogic;
import com.landabex.beike.android.logic.adpater.ServiceGenerator;
import com.belsario.protocol.ProtocolService.DealService;

public class DealManager extends BaseLogic implements DealActions{
    AppServiceBase service = new DealBridge(this);

    @Override
    public void detail2(long id) {
        DealService dealService = ServiceGenerator.createService(DealService.class);
        dealService.detail(id, new DealDetailCallback(this));
    }

    @Override
    public void appraise2(long id, int action, String text) {
        DealService dealService = ServiceGenerator.createService(DealService.class);
        dealService.appraise(id, action, text, new DealAppraiseCallback(this));
    }

    @Override
    public void ownDeals(int since) {
        DealService dealService = ServiceGenerator.createService(DealService.class);
        dealService.ownDeals_v2(since, new DealListCallback(this));
    }

    @Override
    public void close2(long id) {
        DealService dealService = ServiceGenerator.createService(DealService.class);
        dealService.close(id, new DealCloseCallback(this));
    }
}
