/*
 * Requests the home data through a HomeService proxy built on each call. HomeCallback then posts
 * the result back through this object's postEvent.
 */
package com.landabex.beike.android.logic.home;

import com.landabex.beike.android.logic.BaseLogic;
import com.landabex.beike.android.logic.adpater.ServiceGenerator;
import com.belsario.protocol.ProtocolService.HomeService;

public class HomeLogicImpl extends BaseLogic implements HomeLogic {

    @Override
    public void loadHomeData() {
        HomeService service = ServiceGenerator.createService(HomeService.class);

        // Returns at once; the outcome is only ever visible as an event.
        service.getHomeData(new HomeCallback(this));

    }
}
