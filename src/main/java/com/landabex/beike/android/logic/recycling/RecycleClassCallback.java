/*
 * Reports the recycle class reply through its RecyclingServiceImpl: 369098767 with the List of
 * RecycleClass on success, 369098768 with the ErrorInfo on failure. applianceId is not part of the
 * request; it is held here and put in extra on both paths, so the listener knows which appliance
 * asked.
 */
package com.landabex.beike.android.logic.recycling;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.RecycleClass;

import java.util.List;

class RecycleClassCallback extends ServiceCallback<List<RecycleClass>>{

	final RecyclingServiceImpl outer;
	final long applianceId;
	
	RecycleClassCallback(RecyclingServiceImpl outer, long applianceId){
		this.outer = outer;
		this.applianceId = applianceId;
	}
	
	@Override
	public void onError(ErrorInfo error) {
		ExtraMessage msg = new ExtraMessage(369098768, error);
		msg.extra = applianceId;
		outer.postEvent(msg);
	}

	@Override
	public void onSuccess(List<RecycleClass> data) {
		ExtraMessage msg = new ExtraMessage(369098767, data);
		msg.extra = applianceId;
		outer.postEvent(msg);		
	}

}
