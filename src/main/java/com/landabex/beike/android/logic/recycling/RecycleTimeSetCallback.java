/*
 * Posts the timetable reply through its RecyclingServiceImpl: 369098771 with the List of
 * RecycleTimeSet on success, 369098772 with the ErrorInfo on failure. The id and date that were
 * requested are not attached.
 */
package com.landabex.beike.android.logic.recycling;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.RecycleTimeSet;

import java.util.List;

class RecycleTimeSetCallback extends ServiceCallback<List<RecycleTimeSet>>{

	final RecyclingServiceImpl owner;
	
	RecycleTimeSetCallback(RecyclingServiceImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onError(ErrorInfo error) {
		owner.postEvent(new ExtraMessage(369098772, error));
	}

	@Override
	public void onSuccess(List<RecycleTimeSet> data) {
		owner.postEvent(new ExtraMessage(369098771, data));
	}

}
