/*
 * Receives Baidu location results for CityLocator and stores usable fixes. It then broadcasts the
 * outcome as an AddressMessage on the default EventBus.
 */
package com.landabex.beike.android.ui.address;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.landabex.beike.android.logic.message2.AddressMessage;
import com.landabex.beike.framework.component.log.Logger;

import de.greenrobot.event.EventBus;

public class CityLocationListener implements BDLocationListener {

    final CityLocator outer;

    public CityLocationListener(CityLocator locator) {
        outer = locator;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        Logger.debug("onReceiveLocation");
        // Clearing locating and stopping the client before anything else lets the next startLocate
        // issue a fresh request, whatever type of result came back.
        synchronized (this) {
            outer.locating = false;
            outer.client.stop();
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                Logger.debug("GPS");
                outer.storeLocation(location);
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                Logger.debug("Network");
                outer.storeLocation(location);
            } else {
                // Offline results are not stored. They still fall through to post whatever
                // getLocation holds, which may be an earlier persisted position.
                if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    Logger.debug("Offline");
                } else {
                    Logger.debug("exception");
                    // Any other type counts as failure. The persisted position is removed, a
                    // message carrying null is posted, and the return skips the final post.
                    outer.onLocateFailed();
                    EventBus.getDefault().post(new AddressMessage(null));
                    return;
                }
            }
            EventBus.getDefault().post(new AddressMessage(outer.getLocation()));
        }
    }
}
