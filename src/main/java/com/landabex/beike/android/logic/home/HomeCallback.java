/*
 * Passes the home-data reply to HomeLogicImpl's listeners: the HomeData under HOME_SUCCESS or the
 * ErrorInfo under HOME_ERROR. Nothing is cached or checked on the way.
 */
package com.landabex.beike.android.logic.home;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.HomeData;

class HomeCallback extends ServiceCallback<HomeData> {

    final HomeLogicImpl logic;

    HomeCallback(HomeLogicImpl logic) {
        this.logic = logic;
    }

    @Override
    public void onSuccess(HomeData homeData) {
        logic.postEvent(new ExtraMessage(HomeLogic.HOME_SUCCESS, homeData));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        logic.postEvent(new ExtraMessage(HomeLogic.HOME_ERROR, errorInfo));
    }
}
