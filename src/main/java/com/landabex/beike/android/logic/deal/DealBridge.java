/*
 * An AppServiceBase subclass that only holds the DealManager it was created with.
 */
package com.landabex.beike.android.logic.deal;

import com.landabex.beike.android.component.service.app.AppServiceBase;

class DealBridge extends AppServiceBase{
    final DealManager manager;
    DealBridge(DealManager manager) {
        this.manager = manager;
    }
}
